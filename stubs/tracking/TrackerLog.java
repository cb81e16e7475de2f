package tracking;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the measurement service's log: each level keeps the messages it is handed. */
public class TrackerLog {
    public final Level warning = new Level();
    public final Level verbose = new Level();
    public final Level error = new Level();

    public static class Level {
        public final List<String> messages = new ArrayList<>();

        public void log(String message) {
            messages.add(message);
        }

        public void logValue(Object value, String message) {
            messages.add(message + ": " + value);
        }

        public void logValues(Object first, Object second, String message) {
            messages.add(message + ": " + first + ", " + second);
        }
    }
}
