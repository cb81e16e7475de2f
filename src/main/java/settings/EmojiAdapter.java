/*
 * Labels each emoji row as its name, two spaces, then its value, e.g. "smile  :)".
 */
package settings;

import com.sytaren.dawnislandk.data.local.entity.Emoji;

/** The emojis: each one's remark and value, with its edit button. */
public final class EmojiAdapter extends EditRowAdapter {
    public EmojiAdapter() {
        super(item -> ((Emoji) item).name + "  " + ((Emoji) item).value);
    }
}
