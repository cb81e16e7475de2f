package colors;

import androidx.core.graphics.ColorUtils;

/** AndroidX ColorUtils.compositeColors under the name the doodle palette (i_2 kind 19) calls. */
public final class ColorMixer {
    private ColorMixer() {
    }

    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
