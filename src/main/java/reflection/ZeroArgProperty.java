package reflection;

/** A reflected property with receivers as in KProperty0. */
public interface ZeroArgProperty extends CallableElement {
}
