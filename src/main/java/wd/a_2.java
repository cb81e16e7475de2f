package wd;

/** A Java annotation. */
public interface a_2 {
}
