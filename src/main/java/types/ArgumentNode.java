package types;

/** A type argument: a star projection or a type. */
public interface ArgumentNode {
}
