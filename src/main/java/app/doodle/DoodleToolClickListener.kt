/*
 * Implements one View.OnClickListener class that the doodle screen's tool buttons share, with the
 * constructor's integer choosing the behaviour. The behaviours are a color dialog, a thickness
 * dialog with live preview, a brush/eraser toggle, inserting or removing a background image, undo,
 * redo, clear, submit and showing or hiding the toolbar. It keeps no state of its own and reads
 * and changes fields owned by the activity and its doodle view, such as paintColor,
 * paintThickness, historyPosition, canvasBitmap, toolbarShown and hideRunnable. Undo, redo and
 * clear do nothing to the drawing while the doodle view reports busy.
 */
package app.doodle

import android.view.View
import androidx.lifecycle.MultiCaseLambda
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.colorChooser
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.material.slider.Slider
import com.sytaren.dawnislandk.R
import com.sytaren.dawnislandk.screens.tasks.DoodleActivity
import com.sytaren.dawnislandk.screens.widgets.ThicknessPreviewView
import runtime.FloatHolder

/**
 * Click listener shared by the doodle tool buttons; [action] selects which tool was clicked.
 */
class DoodleToolClickListener(val activity: DoodleActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Values 0 to 7 map to fixed tools, and any other value, negative ones included, falls
        // into the toolbar branch.
        when (action) {
            // pick the paint color
            0 -> {
                val colors = activity.colors
                // Overwriting slot 0 with the current paint color each time makes the first swatch
                // match the current color, and this changes the activity's shared list in place.
                // An empty list would throw here.
                colors[0] = activity.binding.doodleView.paintColor
                // With waitForPositiveButton true, the selection callback runs only on submit, so
                // cancelling leaves paintColor unchanged.
                MaterialDialog(activity)
                    .lifecycleOwner(activity)
                    .title(R.string.pick_color)
                    .colorChooser(colors = colors.toIntArray(), initialSelection = activity.binding.doodleView.paintColor,
                        allowCustomArgb = true,
                        waitForPositiveButton = true,
                        showAlphaSelector = false,
                        changeActionButtonsColor = false,
                        selection = {
                                dialog: MaterialDialog, selectedColor: Int ->
                            activity.binding.doodleView.paintColor = selectedColor
                        })
                    .positiveButton(R.string.submit)
                    .negativeButton(R.string.cancel)
                    .show()
            }

            // pick the brush thickness
            1 -> {
                MaterialDialog(activity)
                    .lifecycleOwner(activity)
                    .customView(R.layout.dialog_thickness)
                    .show {
                        // The holder lets the slider listener and the submit handler share one
                        // mutable float, which starts at the current thickness.
                        val newSize = FloatHolder().apply { value = activity.binding.doodleView.paintThickness }
                        val previewView =
                            findViewById<ThicknessPreviewView>(R.id.thicknessPreviewView)!!
                        previewView.color = activity.binding.doodleView.paintColor
                        previewView.thickness = newSize.value
                        val slider = findViewById<Slider>(R.id.thicknessSlider)!!
                        slider.addOnChangeListener(object : Slider.OnChangeListener {
                            override fun onValueChange(
                                slider: Slider,
                                value: Float,
                                fromUser: Boolean
                            ) {
                                // fromUser is not checked, so programmatic slider changes also
                                // update the preview and the pending size.
                                previewView.thickness = slider.value
                                newSize.value = slider.value
                            }
                        })
                        // MultiCaseLambda branch 12 sets the doodle view's thickness to newSize.
                        this.positiveButton(R.string.submit, click = MultiCaseLambda(activity, 12, newSize) as (MaterialDialog) -> Unit)
                    }
            }

            // toggle between brush and eraser
            2 -> {
                val toggleButton = activity.binding.eraserButton
                // Activated means eraser mode. From brush, one click sets activated to true, shows
                // the eraser icon and calls setEraser(true), and a second click reverses all
                // three.
                toggleButton.isActivated = !toggleButton.isActivated
                if (!toggleButton.isActivated) {
                    toggleButton.setImageResource(R.drawable.ic_brush_black_24px)
                } else {
                    toggleButton.setImageResource(R.drawable.ic_eraser_24px)
                }
                activity.binding.doodleView.setEraser(toggleButton.isActivated)
            }

            // insert a background image, or remove the current one
            3 -> {
                val doodleView = activity.binding.doodleView
                // Whether a background bitmap exists decides the action: without one the picker
                // opens, filtered to image MIME types; with one the bitmap is dropped and the
                // canvas rebuilt at the view's current size.
                if (doodleView.canvasBitmap == null) {
                    activity.imagePicker.launch("image/*")
                } else {
                    // The bitmap's pixels are released before the reference is cleared, so nothing
                    // may draw it afterwards.
                    doodleView.canvasBitmap?.recycle()
                    doodleView.canvasBitmap = null
                    doodleView.initCanvas(doodleView.width, doodleView.height)
                    doodleView.invalidate()
                }
                val toggleButton = activity.binding.imageButton
                // The button flips on every click in either case, and the activated state shows
                // the remove-image icon.
                toggleButton.isActivated = !toggleButton.isActivated
                if (!toggleButton.isActivated) {
                    toggleButton.setImageResource(R.drawable.ic_insert_image_24px)
                } else {
                    toggleButton.setImageResource(R.drawable.ic_remove_image_24px)
                }
            }

            // undo
            4 -> {
                val doodleView = activity.binding.doodleView
                if (!doodleView.busy) {
                    val position = doodleView.historyPosition
                    // At position 3 undo moves to 2; at 0 nothing changes, but the activity's
                    // refreshStatus below still runs, even while busy.
                    if (position > 0) {
                        doodleView.historyPosition = position - 1
                        doodleView.invalidate()
                        doodleView.listener?.refreshStatus()
                    }
                }
                activity.refreshStatus()
            }

            // redo
            5 -> {
                val doodleView = activity.binding.doodleView
                if (!doodleView.busy) {
                    val position = doodleView.historyPosition
                    // With historyCount 5, position 4 moves to 5, and at 5 redo does nothing.
                    if (position < doodleView.historyCount) {
                        doodleView.historyPosition = position + 1
                        doodleView.invalidate()
                        doodleView.listener?.refreshStatus()
                    }
                }
                activity.refreshStatus()
            }

            // clear the drawing, keeping the background image if there is one
            6 -> {
                val doodleView = activity.binding.doodleView
                if (!doodleView.busy) {
                    val canvas = doodleView.paintCanvas
                    // Clearing needs both the paint canvas and its bitmap; if either is null
                    // nothing is cleared or recorded.
                    if (canvas != null) {
                        val bitmap = doodleView.paintBitmap
                        if (bitmap != null) {
                            if (doodleView.canvasBitmap == null) {
                                // With no background the canvas is filled with canvasColor;
                                // otherwise the whole background bitmap is redrawn, with a null
                                // source rect, scaled into a rect of the paint bitmap's size,
                                // which wipes the strokes.
                                canvas.drawColor(doodleView.canvasColor)
                            } else {
                                val width = bitmap.width
                                val height = doodleView.paintBitmap!!.height
                                doodleView.imageRect.set(0, 0, width, height)
                                doodleView.paintCanvas!!.drawBitmap(
                                    doodleView.canvasBitmap!!,
                                    null,
                                    doodleView.imageRect,
                                    doodleView.bitmapPaint
                                )
                            }
                            // The current path is reset before history is recorded and the view
                            // redrawn.
                            doodleView.path!!.reset()
                            doodleView.recordHistory()
                            doodleView.invalidate()
                        }
                    }
                }
            }

            7 -> {
                activity.submit()
            }

            // show or hide the tool bar
            else -> {
                if (activity.toolbarShown) {
                    activity.hideToolbar()
                } else {
                    if (activity.hideRunnable != null) {
                        // Removing the pending hide callback keeps a scheduled hide from
                        // retracting the toolbar right after it is shown.
                        activity.handler.removeCallbacks(activity.hideRunnable!!)
                        activity.hideRunnable = null
                    }
                    if (!activity.toolbarShown) {
                        activity.toolbarShown = true
                        // Cancelling first stops a running slide, and the new one runs from the
                        // current translationX to 0.
                        activity.toolbarAnimator.cancel()
                        activity.toolbarAnimator.setFloatValues(activity.binding.toolbarLayout.translationX, 0f)
                        activity.toolbarAnimator.start()
                    }
                }
            }
        }
    }
}
