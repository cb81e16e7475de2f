/*
 * A text view that matches each tap to the clickable span under it. A down event records the span
 * at the touch point. An up event clicks it only if the same span object is still under the
 * finger, and in both cases the event then goes on to the normal text view handling.
 */
package com.sytaren.dawnislandk.screens.widgets

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose clickable spans answer taps: a touch that starts on a span clicks it when it
 * ends there. currentSpan is the span under the touch going on, or null on plain text.
 */
class LinkifyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var currentSpan: ClickableSpan? = null

    /** Kept spannable, so that spans such as the hidden-text one can change on a tap. */
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Always stores the text as spannable, whatever type the caller asked for.
        super.setText(text, BufferType.SPANNABLE)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> currentSpan = spanAt(event.x, event.y)
            // Compared by identity, so a drag that starts on one span and ends on another, or on
            // plain text, clicks nothing.
            MotionEvent.ACTION_UP -> if (currentSpan != null && currentSpan === spanAt(event.x, event.y)) {
                currentSpan!!.onClick(this)
            }
        }
        return super.onTouchEvent(event)
    }

    private fun spanAt(x: Float, y: Float): ClickableSpan? {
        val spanned = text as? Spanned ?: return null
        val layout = layout ?: return null
        // Touch coordinates are relative to the view; removing the padding and adding the scroll
        // turns them into layout coordinates.
        val line = layout.getLineForVertical((y - totalPaddingTop + scrollY).toInt())
        val offset = layout.getOffsetForHorizontal(line, x - totalPaddingLeft + scrollX)
        // The empty range at one offset finds the spans covering that offset; where spans overlap,
        // the first one returned wins.
        return spanned.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
