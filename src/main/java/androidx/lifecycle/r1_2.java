package androidx.lifecycle;

/** ViewModelProvider.Factory under its obfuscated name. */
public interface r1_2 extends ViewModelProvider.Factory {
}
