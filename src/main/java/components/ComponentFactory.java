/*
 * Builds one component, taking everything it depends on from the given container.
 */
package components;

/** Makes a component from the components it depends on. */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
