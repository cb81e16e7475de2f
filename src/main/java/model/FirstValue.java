package model;

/** What a Pair holds first. */
public interface FirstValue {
}
