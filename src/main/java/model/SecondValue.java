package model;

/** What a Pair holds second. */
public interface SecondValue {
}
