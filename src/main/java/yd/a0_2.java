package yd;

/** A compiled Kotlin class. */
public interface a0_2 {
}
