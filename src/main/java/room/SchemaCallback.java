/*
 * Builds Room's open helper from the configuration and the schema's delegate.
 */
package room;

import androidx.room.RoomOpenHelper;

import app.db.DatabaseSchema;

/**
 * Room's RoomOpenHelper for the schema that DatabaseSchema creates and validates; the identity
 * hash is the one DatabaseSchema.createTables stores.
 */
public final class SchemaCallback extends RoomOpenHelper {
    /**
     * Room checks this against the stored hash on open, so change both together.
     */
    public static final String IDENTITY_HASH = "71c3e4359bed4a409a473890a9d05a13";

    public SchemaCallback(Configuration configuration, DatabaseSchema schema) {
        super(configuration.config, schema.delegate(), IDENTITY_HASH);
    }
}
