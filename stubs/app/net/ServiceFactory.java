/*
 * INTERIM, to be deleted: stands in for the network issue's app.net.ServiceFactory (the ApiService
 * provider) so the injection graph builds; it provides no service. Delete this file when the
 * network branch is merged.
 */
package app.net;

public final class ServiceFactory implements gc.a_2 {
  public static final ServiceFactory INSTANCE = new ServiceFactory();

  private ServiceFactory() {
  }

  @Override public Object get() {
    return null;
  }
}
