package a5;

/** Room's StringUtil.newStringBuilder, started with the given text. */
public final class c_2 {
    private c_2() {
    }

    public static StringBuilder p(String text) {
        return androidx.room.util.StringUtil.newStringBuilder().append(text);
    }
}
