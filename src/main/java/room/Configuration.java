/*
 * Copies the context, database file name and open-helper factory out of a Room configuration into
 * final fields, and keeps the configuration too, which SchemaCallback passes on to Room.
 */
package room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/**
 * Room's DatabaseConfiguration seen through this name: the context, the file name (null for a
 * database in memory) and the open-helper factory, with the configuration they come from.
 */
public final class Configuration {
    public final DatabaseConfiguration config;
    public final Context context;
    public final String name;
    public final Object factory;

    public Configuration(DatabaseConfiguration config) {
        this.config = config;
        this.context = config.context;
        this.name = config.name;
        this.factory = config.sqliteOpenHelperFactory;
    }
}
