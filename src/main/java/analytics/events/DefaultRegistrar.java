/*
 * Holds a single shared instance of a stateless EventRegistrar in a public static field.
 */
package analytics.events;

import registry.EventRegistrar;

public final class DefaultRegistrar implements EventRegistrar {

  public static final DefaultRegistrar instance = new DefaultRegistrar();
}
