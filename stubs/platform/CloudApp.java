package platform;

/**
 * Stands in for FirebaseApp of Firebase (not served): a named app whose data collection is on
 * by default.
 */
public class CloudApp {
    private final String name;
    private boolean deleted;

    public CloudApp(String name) {
        this.name = name;
    }

    public String getName() {
        checkNotDeleted();
        return name;
    }

    public boolean isDataCollectionDefaultEnabled() {
        checkNotDeleted();
        // Always true, while FirebaseApp reads the stored or manifest setting.
        return true;
    }

    public void delete() {
        deleted = true;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
