/*
 * Adds space below text lines through LineHeightSpan: lines containing a newline, which end a
 * paragraph, get newlineExtra extra pixels of descent, and other lines get nonNewlineExtra.
 */
package app.renrolin;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import kotlin.text.StringsKt;

public final class ParagraphSpacingSpan implements LineHeightSpan {
    public int newlineDescent;
    public boolean newlineCached;
    public int nonNewlineDescent;
    public boolean nonNewlineCached;
    public int newlineExtra;
    public int nonNewlineExtra;

    public ParagraphSpacingSpan(int spacingNonChangeLineMax, int pxSpacingNewLine) {
        this.nonNewlineExtra = spacingNonChangeLineMax;
        this.newlineExtra = pxSpacingNewLine;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        // Lines with zero or negative height are left untouched.
        if (fm.descent - fm.ascent <= 0) {
            return;
        }
        if (StringsKt.contains(text.subSequence(start, end).toString(), "\n", false)) {
            if (this.newlineCached) {
                fm.descent = this.newlineDescent;
            } else {
                // The first line of each kind fixes its descent, for example descent 10 plus
                // newlineExtra 8 gives 18, and later lines of that kind reuse 18 instead of adding
                // to their own metrics.
                this.newlineDescent = fm.descent + this.newlineExtra;
                fm.descent = this.newlineDescent;
                this.newlineCached = true;
            }
        }

        // Exactly one of the two branches runs per call, since this test is the negation of the
        // one above.
        if (!StringsKt.contains(text.subSequence(start, end).toString(), "\n", false)) {
            if (this.nonNewlineCached) {
                fm.descent = this.nonNewlineDescent;
            } else {
                this.nonNewlineDescent = fm.descent + this.nonNewlineExtra;
                fm.descent = this.nonNewlineDescent;
                this.nonNewlineCached = true;
            }
        }

    }
}
