package types;

/** A raw Java type. */
public interface RawTypeNode {
}
