/*
 * Converts a reply's HTML to styled text in one pass: the HTML becomes spanned text, each marker
 * pair is stripped and its range kept, reference spans go on the finished text, and then the kept
 * ranges get highlight spans while one span over everything sets the spacing.
 */
package commentlist;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import app.renrolin.CommentReferenceSpan;
import app.renrolin.CommentReferenceTarget;
import app.renrolin.ParagraphSpacingSpan;
import app.renrolin.TextHighlightSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A reply's text from the forum's HTML: [h]...[/h] hidden until tapped, each >>No.id a reference
 * to that reply, and paragraphs spaced apart.
 */
public final class CommentText {
    static final Pattern REFERENCE = Pattern.compile(">>No\\.(\\d+)");
    static final String HIDDEN_START = "[h]";
    static final String HIDDEN_END = "[/h]";

    private CommentText() {
    }

    public static SpannableStringBuilder build(String html, CommentReferenceTarget target, int lineSpacing, int paragraphSpacing) {
        SpannableStringBuilder text = new SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        List<int[]> hidden = new ArrayList<>();
        int start;
        while ((start = text.toString().indexOf(HIDDEN_START)) >= 0) {
            int end = text.toString().indexOf(HIDDEN_END, start);
            // An opening marker with no closing one ends the scan, leaving it and any later
            // markers in the text.
            if (end < 0) {
                break;
            }
            // The closing marker goes first so that start still points at the opening one;
            // removing that one then moves the hidden text three characters left.
            text.delete(end, end + HIDDEN_END.length());
            text.delete(start, start + HIDDEN_START.length());
            // Example: "ab[h]cd[/h]e" gives start 2 and end 7, leaves "abcde" and records {2, 4},
            // which covers "cd".
            hidden.add(new int[]{start, end - HIDDEN_START.length()});
        }
        // Matching runs after the markers are gone, so the offsets fit the final text; group 1 is
        // the digits alone, e.g. "123" from ">>No.123".
        Matcher reference = REFERENCE.matcher(text);
        while (reference.find()) {
            text.setSpan(new CommentReferenceSpan(reference.group(1), target), reference.start(), reference.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Hidden text shows as a grey bar (its links stay readable) until a tap reveals it.
        for (int[] range : hidden) {
            TextHighlightSpan span = new TextHighlightSpan(range[0], range[1]);
            text.setSpan(span, range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.highlightRange(text, range[0], range[1]);
        }
        text.setSpan(new ParagraphSpacingSpan(lineSpacing, paragraphSpacing), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return text;
    }
}
