/*
 * Holds a crash report's signal name, code and fault address.
 */
package report;

/** The signal of a crash report: its name, code and fault address. */
public final class Entry {
    public final String name;
    public final String code;
    public final long address;

    public Entry(String name, String code, Long address) {
        this.name = name;
        this.code = code;
        // Unboxing: a null address throws NullPointerException.
        this.address = address;
    }
}
