package model;

/** The type of a Pair's first value. */
public interface FirstValue {
}
