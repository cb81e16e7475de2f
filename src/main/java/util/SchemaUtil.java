/*
 * Two stateless helpers; neither opens a transaction.
 */
package util;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Small helpers of DatabaseSchema: run several statements, finish a text. */
public final class SchemaUtil {
    private SchemaUtil() {
    }

    /**
     * Runs the statements in order; the first one that throws stops the rest, and the earlier ones
     * stay applied unless the caller holds a transaction.
     */
    public static void execAll(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }

    /**
     * Changes the builder it is given: "v" with 3 and ";" leaves the builder holding "v3;" and
     * returns that text.
     */
    public static String appendAndFinish(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
