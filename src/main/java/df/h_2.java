package df;

/** A small set keeping insertion order (SmartSet): LinkedHashSet. */
public final class h_2 extends java.util.LinkedHashSet<Object> {
}
