package options;

/** Options a repository reads items with. */
public final class Options {
}
