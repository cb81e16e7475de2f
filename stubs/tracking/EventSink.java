package tracking;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the measurement service's event logging: keeps each event it is handed. */
public class EventSink {
    public final List<Object[]> logged = new ArrayList<>();

    public void logEvent(String origin, String name, Bundle params) {
        logged.add(new Object[] {origin, name, params});
    }
}
