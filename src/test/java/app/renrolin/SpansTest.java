/*
 * CommentText.build turns reply markup into a Spanned, which these tests inspect through a
 * LinkifyTextView. Each [h]…[/h] becomes a TextHighlightSpan that hides its text with colour spans
 * and toggles them on tap. An escaped >>No.n becomes a CommentReferenceSpan. A <br /> becomes a
 * line break carrying a ParagraphSpacingSpan that adds more descent to paragraph ends than to
 * wrapped lines.
 */
package app.renrolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.sytaren.dawnislandk.screens.widgets.LinkifyTextView;

import commentlist.CommentText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reply's text as the rows build it: hidden text, references, paragraph spacing. */
@RunWith(RobolectricTestRunner.class)
public class SpansTest {
  @Test
  public void hiddenTextIsRevealedByATapAndHiddenAgain() {
    LinkifyTextView view = new LinkifyTextView(RuntimeEnvironment.getApplication());
    // The text is put on a view so that onClick has a view to act on.
    view.setText(CommentText.build("see [h]secret[/h] and [h]&gt;&gt;No.7[/h]", null, 2, 8));
    Spanned text = (Spanned) view.getText();
    // The [h] markers are removed and the &gt; entities decoded.
    assertEquals("see secret and >>No.7", text.toString());
    TextHighlightSpan[] hidden = text.getSpans(0, text.length(), TextHighlightSpan.class);
    assertEquals(2, hidden.length);
    // Hidden plain text is grey and transparent; a hidden reference only grey.
    assertEquals(2, text.getSpans(0, text.length(), BackgroundColorSpan.class).length);
    assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
    // The reference keeps only the number after No. as its post id.
    assertEquals("7", text.getSpans(0, text.length(), CommentReferenceSpan.class)[0].postId);

    // The first hidden span is the plain text. Tapping it removes both its background and its
    // foreground colour, leaving only the reference's background.
    hidden[0].onClick(view);
    assertEquals(1, text.getSpans(0, text.length(), BackgroundColorSpan.class).length);
    assertEquals(0, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
    // A second tap restores the grey background.
    hidden[0].onClick(view);
    assertEquals(2, text.getSpans(0, text.length(), BackgroundColorSpan.class).length);
  }

  @Test
  public void paragraphsGetMoreSpaceThanWrappedLines() {
    // The span covers all of a\nb, offsets 0 to 3.
    ParagraphSpacingSpan span = CommentText.build("a<br />b", null, 2, 8).getSpans(0, 3, ParagraphSpacingSpan.class)[0];
    // With ascent -10, a line ending in a newline has its descent raised from 10 to 18, while a
    // wrapped line gets only 12.
    assertEquals(18, descent(span, "a\n", 10));
    assertEquals(12, descent(span, "b", 10));
    // The first height of each case stays for later lines of that case; an empty line is left alone.
    assertEquals(18, descent(span, "c\n", 4));
    assertEquals(-10, descent(span, "\n", -10));
  }

  /**
   * Sets ascent -10 and the given descent, lets the span adjust them for the whole line starting
   * at offset 0, and returns the descent it leaves.
   */
  private static int descent(ParagraphSpacingSpan span, String line, int descent) {
    Paint.FontMetricsInt metrics = new Paint.FontMetricsInt();
    metrics.ascent = -10;
    metrics.descent = descent;
    span.chooseHeight(line, 0, line.length(), 0, 0, metrics);
    return metrics.descent;
  }
}
