/*
 * Building one registers its observer with the measurement at once, so construction has that side
 * effect. The observer is created with this listener as its owner.
 */
package fiam;

import app.qrcode.Observer;

import handle.ListenerHandle;

import measurement.MeasurementContext;

/**
 * The in-app messaging connector listener: it registers an observer on the measurement at once,
 * on behalf of the listener it calls back.
 */
public final class FiamListener {
    public final MeasurementContext analytics;
    public final ListenerHandle listener;
    public final Observer observer;

    public FiamListener(MeasurementContext analytics, ListenerHandle listener) {
        this.analytics = analytics;
        this.listener = listener;
        this.observer = new Observer(this, 0);
        // Registration comes last, after every field is set, because the observer already holds
        // this object.
        analytics.register(observer);
    }
}
