package reflection;

/** A reflected property with receivers as in KProperty2. */
public interface TwoArgProperty extends CallableElement {
}
