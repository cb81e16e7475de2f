package components;

/** Hands out the components of an app's container by their class. */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
