package escape;

import org.apache.commons.text.StringEscapeUtils;

/** commons-text's Java unescaping under the name ParseResponseLambda uses. */
public final class Escapes {
    private Escapes() {
    }

    public static String unescapeJava(String input) {
        return StringEscapeUtils.unescapeJava(input);
    }
}
