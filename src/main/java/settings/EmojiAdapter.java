package settings;

import com.sytaren.dawnislandk.data.local.entity.Emoji;

/** The emojis: each one's remark and value, with its edit button. */
public final class EmojiAdapter extends EditRowAdapter {
    @Override
    protected String label(Object item) {
        Emoji emoji = (Emoji) item;
        return emoji.name + "  " + emoji.value;
    }
}
