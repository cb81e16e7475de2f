package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the measurement client of play-services-measurement (not served): keeps each task
 * it is handed, in order; nothing is sent.
 */
public class n_2 {
    public final List<Object> tasks = new ArrayList<>();

    public void d(Object task) {
        tasks.add(task);
    }
}
