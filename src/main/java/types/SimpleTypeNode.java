package types;

/** A simple (not flexible) type. */
public interface SimpleTypeNode extends TypeRef {
}
