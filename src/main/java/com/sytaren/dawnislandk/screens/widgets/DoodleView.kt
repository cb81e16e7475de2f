/*
 * Keeps a doodle as an off-screen bitmap plus the stroke in progress. Touch events build a path
 * that onDraw shows over the bitmap. When the finger lifts, the path is drawn into the bitmap and
 * a read-only copy goes onto the history list, cutting any redo steps. Setting the history
 * position swaps in a mutable copy of a stored snapshot. Every size change rebuilds the canvas and
 * empties the history, and saveImage writes the bitmap to the cache directory and then finishes
 * the activity.
 */
package com.sytaren.dawnislandk.screens.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Drawing surface of the doodle screen. Strokes are drawn onto [paintBitmap], over [canvasColor]
 * or the background image [canvasBitmap]. Each finished stroke (and each clear) records a copy of
 * [paintBitmap] in the history; moving [historyPosition] brings that copy back.
 */
class DoodleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Told when the history changes. */
    interface Listener {
        fun refreshStatus()
    }

    var listener: Listener? = null
    /**
     * Fixed at white. It fills each new canvas and is the eraser's colour when there is no
     * background image.
     */
    val canvasColor = Color.WHITE
    var canvasBitmap: Bitmap? = null
    /**
     * The whole view, set by initCanvas. The background is drawn into it, and the eraser shader
     * maps the image onto it too, so erased pixels line up with the background.
     */
    val imageRect = Rect()
    /**
     * Filtering smooths the background when it is scaled to the view.
     */
    val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    var paintBitmap: Bitmap? = null
        private set
    var paintCanvas: Canvas? = null
        private set
    /** The stroke being drawn; null until the canvas exists. */
    var path: Path? = null
        private set
    /** True while a stroke is being drawn. */
    var busy = false
        private set

    /**
     * Round joins and caps give strokes smooth corners and rounded ends; colour and width stay at
     * these defaults until their setters change them.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.BLACK
        strokeWidth = 10f
    }
    /**
     * Kept so that initCanvas can reapply the current mode over a new background.
     */
    private var eraser = false

    var paintColor = Color.BLACK
        set(value) {
            field = value
            // While erasing, the new colour is only stored; setEraser(false) puts it on the paint
            // later.
            if (!eraser) paint.color = value
        }

    var paintThickness: Float
        get() = paint.strokeWidth
        set(value) {
            paint.strokeWidth = value
        }

    /** history[0] is the empty canvas; history[n] the state after the n-th recorded step. */
    private val history = ArrayList<Bitmap>()
    private var position = 0

    /**
     * One less than the number of snapshots, because history[0] is the empty start; an empty list
     * (no canvas yet) gives 0, not -1.
     */
    val historyCount: Int
        get() = (history.size - 1).coerceAtLeast(0)

    var historyPosition: Int
        get() = position
        set(value) {
            position = value
            // The old bitmap is recycled, and a mutable copy of the stored immutable snapshot
            // becomes the drawing target. The value must lie in 0..historyCount, or history[value]
            // throws IndexOutOfBoundsException.
            paintBitmap?.recycle()
            val bitmap = history[value].copy(Bitmap.Config.ARGB_8888, true)
            paintBitmap = bitmap
            paintCanvas = Canvas(bitmap)
        }

    /** Draws with the background (canvas colour or image) instead of the paint colour. */
    fun setEraser(on: Boolean) {
        eraser = on
        paint.color = if (on) canvasColor else paintColor
        // With a background image, the shader paints the image's own pixels under the stroke, so
        // erasing reveals the picture. Without one, the shader is null and the white colour does
        // the work.
        paint.shader = if (on) backgroundShader() else null
    }

    private fun backgroundShader(): Shader? = canvasBitmap?.let {
        BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            val source = RectF(0f, 0f, it.width.toFloat(), it.height.toFloat())
            // FILL stretches the whole image over imageRect, the same mapping initCanvas uses to
            // draw it, so the shader and the drawn background match pixel for pixel.
            setLocalMatrix(Matrix().apply { setRectToRect(source, RectF(imageRect), Matrix.ScaleToFit.FILL) })
        }
    }

    /** A new empty canvas of the given size over the background, with a fresh history. */
    fun initCanvas(width: Int, height: Int) {
        // A zero or negative size (view not laid out yet) leaves everything as it was.
        if (width <= 0 || height <= 0) return
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(canvasColor)
        val canvas = Canvas(bitmap)
        imageRect.set(0, 0, width, height)
        // A null source rect draws the whole image stretched to the view, without keeping its
        // aspect ratio.
        canvasBitmap?.let { canvas.drawBitmap(it, null, imageRect, bitmapPaint) }
        paintBitmap?.recycle()
        paintBitmap = bitmap
        paintCanvas = canvas
        path = Path()
        // Rebuilds the eraser shader from the current canvasBitmap and imageRect.
        setEraser(eraser)
        // Old snapshots are recycled before the list is cleared, so their memory is released at
        // once.
        history.forEach { it.recycle() }
        history.clear()
        // An immutable copy, so strokes later drawn on paintBitmap never change the start state.
        history.add(bitmap.copy(Bitmap.Config.ARGB_8888, false))
        position = 0
        listener?.refreshStatus()
    }

    /** Records the current drawing after [historyPosition], dropping the steps that were undone. */
    fun recordHistory() {
        val bitmap = paintBitmap ?: return
        // Example: with five snapshots and position 2 after two undos, entries 4 and 3 are removed
        // and recycled, and the new snapshot becomes entry 3.
        while (history.size > position + 1) history.removeAt(history.size - 1).recycle()
        history.add(bitmap.copy(Bitmap.Config.ARGB_8888, false))
        position = history.size - 1
        listener?.refreshStatus()
    }

    /** Writes the drawing as a PNG and hands the file back as the activity's result. */
    suspend fun saveImage(activity: Activity) {
        // Copied first, so strokes made during the IO write do not change the saved image. With no
        // canvas, nothing is set and the activity stays open.
        val bitmap = paintBitmap?.copy(Bitmap.Config.ARGB_8888, false) ?: return
        // Always the same name, so each save overwrites the last one.
        val file = File(activity.cacheDir, "doodle.png")
        // Compression and writing run off the main thread; setResult and finish run afterwards,
        // back on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        activity.setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        activity.finish()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Any resize, including the first layout, starts a new empty canvas and drops every
        // stroke.
        initCanvas(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        paintBitmap?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
        // The open stroke is drawn live over the bitmap; it becomes part of the bitmap only on
        // ACTION_UP.
        path?.let { canvas.drawPath(it, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before the first initCanvas there is no path, so touches are refused and go on to other
        // views.
        val path = path ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                busy = true
                path.reset()
                path.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                // The stroke is drawn into the bitmap before the path is cleared and the snapshot
                // is recorded.
                paintCanvas?.drawPath(path, paint)
                path.reset()
                busy = false
                recordHistory()
            }
            // A cancelled gesture throws the stroke away without recording it.
            MotionEvent.ACTION_CANCEL -> {
                path.reset()
                busy = false
            }
        }
        invalidate()
        return true
    }
}
