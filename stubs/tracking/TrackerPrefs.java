package tracking;

/** Stands in for the measurement service's stored settings: keeps the flags it is handed. */
public class TrackerPrefs {
    public final Flag deferredLinkFlag = new Flag();

    public static class Flag {
        public boolean value;

        public void set(boolean value) {
            // Kept in memory only, never persisted.
            this.value = value;
        }
    }
}
