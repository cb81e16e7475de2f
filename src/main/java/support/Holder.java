/*
 * A mutable slot for the open database's wrapper; kind is fixed at construction.
 */
package support;

/**
 * FrameworkSQLiteOpenHelper's DBRefHolder (kind 19): the wrapper of the open database, kept so
 * that every callback of one helper sees the same wrapper.
 */
public final class Holder {
    public Object value;
    public final int kind;

    public Holder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
