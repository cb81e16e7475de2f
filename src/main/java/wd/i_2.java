package wd;

/** A Java classifier type: a class or type parameter type. */
public interface i_2 {
}
