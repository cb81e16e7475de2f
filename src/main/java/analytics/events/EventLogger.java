/*
 * Filters analytics events and sends the allowed ones on to the measurement client, and registers
 * listeners per origin. logEvent drops an event whose origin is blocked, or that EventFilter
 * rejects for its params or for its origin, name and extras together. registerListener wraps the
 * caller's handle in a listener chosen by origin, stores it in a concurrent map keyed by origin,
 * and returns a new handle for it.
 */
package analytics.events;

import android.os.Bundle;

import app.qrcode.EventFilter;
import app.qrcode.QrDecodeHelper;

import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.n_2;

import fiam.FiamListener;

import handles.ListenerHandle;

import java.util.concurrent.ConcurrentHashMap;

import measurement.MeasurementContext;

import support.Preconditions;

public final class EventLogger implements EventInterceptor {

  public static volatile EventLogger instance;

  public final MeasurementContext analytics;

  /**
   * Keyed by origin. ConcurrentHashMap rejects null values, so a present key always maps to a
   * listener.
   */
  public final ConcurrentHashMap listeners;

  public EventLogger(MeasurementContext analytics) {
    Preconditions.checkNotNull(analytics);
    this.analytics = analytics;
    this.listeners = new ConcurrentHashMap();
  }

  @Override
  public final void logEvent(String origin, String name, Bundle extras) {
    if (!EventFilter.blockedOrigins.contains(origin)) {
      if (EventFilter.hasValidParams(extras, name)) {
        if (EventFilter.isAllowed(origin, name, extras)) {
          // For origin "clx" and event "_ae", a long "_r" of 1 is written into the caller's own
          // Bundle before it is sent.
          if ("clx".equals(origin) && "_ae".equals(name)) {
            extras.putLong("_r", 1L);
          }
          // The cast requires analytics.client to be an n_2. The event goes to it wrapped in an
          // i_2 built from the client and the three arguments.
          n_2 client = (n_2) analytics.client;
          client.d(new i_2(client, origin, name, extras));
        }
      }
    }
  }

  @Override
  public final ListenerHandle registerListener(String origin, ListenerHandle listener) {
    if (!EventFilter.blockedOrigins.contains(origin)) {
      // An empty origin never counts as registered. It then matches none of the origins below and
      // ends up returning null.
      boolean validListener =
          !origin.isEmpty() && listeners.containsKey(origin) && listeners.get(origin) != null;
      if (!validListener) {
        Object firebaseListener;
        if ("fiam".equals(origin)) {
          firebaseListener = new FiamListener(analytics, listener);
        } else if ("crash".equals(origin)
            || "clx".equals(origin)) {
          firebaseListener = new QrDecodeHelper(analytics, listener);
        } else {
          firebaseListener = null;
        }
        if (firebaseListener != null) {
          listeners.put(origin, firebaseListener);
          // The handle holds this logger, the constant 5 and the origin.
          return new ListenerHandle(this, 5, origin);
        }
      }
    }
    // Null is returned for blocked origins, for origins already in the map, and for origins other
    // than fiam, crash and clx.
    return null;
  }
}
