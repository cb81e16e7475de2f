package model;

/** The type of a Pair's second value. */
public interface SecondValue {
}
