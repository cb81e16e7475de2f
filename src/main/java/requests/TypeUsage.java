package requests;

/** The default type qualifiers that apply to a type, by where it is used. */
public interface TypeUsage {
}
