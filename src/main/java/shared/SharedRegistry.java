package shared;

/** The registry the helpers share; none of its members is called. */
public final class SharedRegistry {
}
