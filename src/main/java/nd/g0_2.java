package nd;

/** A Java type parameter. */
public interface g0_2 {
}
