/*
 * The enums are already stored as ints, so equality is int comparison and the hash is the int
 * itself: hash(3) is 3.
 */
package app.ui;

/** Equality and hash of enums stored as ints (their ordinal plus one, 0 for null). */
public final class Ordinals {
    private Ordinals() {
    }

    public static boolean equal(int first, int second) {
        return first == second;
    }

    public static int hash(int value) {
        return value;
    }
}
