package descriptors;

/** A property descriptor. */
public interface PropertyNode extends DeclarationNode {
}
