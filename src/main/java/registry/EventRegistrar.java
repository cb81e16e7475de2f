package registry;

/** A registrar of analytics event handling; DefaultRegistrar is the shared one. */
public interface EventRegistrar {
}
