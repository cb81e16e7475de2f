/*
 * The static instances map is shared by every client, while cachedTask belongs to each client.
 */
package config;

import java.util.HashMap;

import tasks.PendingTask;

/** The remote config cache: the task of the container last put. */
public class CacheClient {
    public static final HashMap instances = new HashMap();
    public PendingTask cachedTask;
}
