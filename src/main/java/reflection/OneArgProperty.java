package reflection;

/** A reflected property with receivers as in KProperty1. */
public interface OneArgProperty extends CallableElement {
}
