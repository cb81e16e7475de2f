/*
 * Pairs the controller with an executor. Both are fixed at construction and read by callers
 * through public fields.
 */
package feature;

import java.util.concurrent.Executor;

import controller.Controller;

/** Remote config: its cache client and the executor its results are handled on. */
public class Module {
    public final Controller controller;
    public final Executor executor;

    public Module(Controller controller, Executor executor) {
        this.controller = controller;
        this.executor = executor;
    }
}
