/*
 * Covers a range of text with a grey background and, where the range holds no links or comment
 * references, transparent text, and lets a tap toggle that covering. highlightRange adds the
 * spans; onClick flips highlighted and either removes them or calls highlightRange again on the
 * stored start and end.
 */
package app.renrolin;

import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public final class TextHighlightSpan extends ClickableSpan {
    public final int start;
    public final int end;
    /**
     * Starts true, so the first tap removes the spans and the second adds them back.
     */
    public boolean highlighted;
    public final ForegroundColorSpan foregroundSpan;
    public final BackgroundColorSpan backgroundSpan;
    /**
     * Records that the transparent foreground was added, so a tap removes only a span that was
     * applied.
     */
    public boolean foregroundApplied;

    public TextHighlightSpan(int start, int end) {
        super();
        this.start = start;
        this.end = end;
        this.highlighted = true;
        // Colour 0 is fully transparent ARGB, so covered text is drawn invisibly over the grey
        // background.
        this.foregroundSpan = new ForegroundColorSpan(0);
        this.backgroundSpan = new BackgroundColorSpan(Color.parseColor("#555555"));
    }

    public final void highlightRange(Spannable charSequence, int start, int end) {
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        charSequence.setSpan(this.backgroundSpan, start, end, 33);
        // Transparent text only where the range holds no links or references
        Object[] spans = charSequence.getSpans(start, end, URLSpan.class);
        if (spans.length == 0) {
            spans = charSequence.getSpans(start, end, CommentReferenceSpan.class);
            if (spans.length == 0) {
                this.foregroundApplied = true;
                charSequence.setSpan(this.foregroundSpan, start, end, 33);
            }
        }

    }

    @Override
    public final void onClick(View widget) {
        if (widget instanceof TextView) {
            CharSequence text = ((TextView) widget).getText();
            if (text instanceof Spannable) {
                TextView view = (TextView) widget;
                // XOR with true flips the flag; false after the flip means the covering is on
                // screen and must be removed.
                if (!(this.highlighted ^= true)) {
                    ((Spannable) text).removeSpan(this.backgroundSpan);
                    if (this.foregroundApplied) {
                        ((Spannable) text).removeSpan(this.foregroundSpan);
                    }

                    // Also clears the TextView's own tap highlight colour.
                    view.setHighlightColor(0);
                } else {
                    this.highlightRange((Spannable) text, this.start, this.end);
                }
            }
        }

    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Keeps the text appearance unchanged
    }
}
