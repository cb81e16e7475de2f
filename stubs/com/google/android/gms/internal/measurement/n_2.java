package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import measurement.MeasurementContext;

/**
 * Stands in for the measurement client of play-services-measurement (not served): keeps each task
 * it is handed, in order; nothing is sent.
 */
public class n_2 {
    public final List<Object> tasks = new ArrayList<>();

    public void d(Object task) {
        tasks.add(task);
    }

    private static n_2 client;

    /** The measurement SDK over this client. */
    public final MeasurementContext b = new MeasurementContext(this);

    /** The app's one client, made on the first call; the options are not read. */
    public static synchronized n_2 f(Context context, Bundle options) {
        if (client == null) {
            client = new n_2();
        }
        return client;
    }
}
