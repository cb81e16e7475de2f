package config;

/** A set of remote config values, as the cache client stores it. */
public class ConfigContainer {
}
