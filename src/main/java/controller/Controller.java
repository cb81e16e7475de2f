/*
 * The executor is supplied once at construction and can't be swapped later, since the field is
 * final.
 */
package controller;

import java.util.concurrent.ExecutorService;

import config.CacheClient;

/** The remote config cache client, with the executor its storage work runs on. */
public class Controller extends CacheClient {
    public final ExecutorService executor;

    public Controller(ExecutorService executor) {
        this.executor = executor;
    }
}
