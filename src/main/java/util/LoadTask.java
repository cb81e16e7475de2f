/*
 * Keeps a controller and a key, but call does no work with them and returns null, so a Future made
 * from this task completes with null.
 */
package util;

import java.util.concurrent.Callable;

import controller.Controller;
import controller.Key;

/**
 * Puts a config container into a cache client's store, off the main thread. The client keeps its
 * values in memory only, so nothing is written here; the cache step that follows stores it.
 */
public final class LoadTask implements Callable {
    public final Controller controller;
    public final Key key;

    public LoadTask(Controller controller, Key key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public Object call() {
        return null;
    }
}
