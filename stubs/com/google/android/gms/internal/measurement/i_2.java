package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stands in for the measurement client's log-event task: holds the event it carries. */
public class i_2 {
    public final n_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public i_2(n_2 client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }
}
