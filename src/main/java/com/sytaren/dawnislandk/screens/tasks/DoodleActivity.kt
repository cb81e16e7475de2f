/*
 * Runs the doodle screen. It binds the layout, gives nine tool buttons the same listener class by
 * index, and answers the drawing view's history changes by updating the undo and redo buttons. The
 * tool bar starts shown, and a delayed runnable slides it off to the left after three seconds. A
 * picked image becomes the view's background and restarts its canvas. Submit runs the save block
 * from doodleViewCoroutine in lifecycleScope.
 */
package com.sytaren.dawnislandk.screens.tasks

import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.i_2
import androidx.lifecycle.lifecycleScope
import app.doodle.DoodleToolClickListener
import app.doodle.doodleViewCoroutine
import com.sytaren.dawnislandk.R
import com.sytaren.dawnislandk.screens.widgets.DoodleView
import databinding.DoodleBinding
import kotlinx.coroutines.launch

/**
 * The doodle screen: draw on [DoodleView] with the tool bar of [DoodleToolClickListener]; submit
 * saves the drawing and hands its file back as the result (the result's data is the file's uri).
 */
class DoodleActivity : AppCompatActivity(), DoodleView.Listener {
    /**
     * Set in onCreate before anything reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DoodleBinding

    /** Presets of the colour chooser: paint colour, white, black, gray, then the palette. */
    @Suppress("UNCHECKED_CAST")
    val colors: MutableList<Int> by lazy { i_2(this, 19).invoke() as MutableList<Int> }

    /**
     * Registered as a field initializer because launchers must exist before the activity starts;
     * the picked uri, or null when the picker is cancelled, goes to onImagePicked.
     */
    val imagePicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { onImagePicked(it) }

    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread, where views may be
     * touched.
     */
    val handler = Handler(Looper.getMainLooper())
    var toolbarShown = true
    /** Hides the tool bar a while after the screen opens, unless it is shown or hidden first. */
    var hideRunnable: Runnable? = null
    /**
     * One animator is reused for every slide, and hideToolbar cancels it first so two slides never
     * run at once.
     */
    val toolbarAnimator = ValueAnimator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DoodleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before the first layout, so the initCanvas that onSizeChanged runs can already reach
        // refreshStatus.
        binding.doodleView.listener = this
        // The position in this list is the listener's action.
        listOf(
            binding.colorButton, binding.thicknessButton, binding.eraserButton, binding.imageButton,
            binding.undoButton, binding.redoButton, binding.clearButton, binding.doneButton,
            binding.toolbarToggle
        ).forEachIndexed { action, button ->
            button.setOnClickListener(DoodleToolClickListener(this, action))
        }
        // Each slide takes 200 ms, and every frame moves the whole tool bar horizontally by the
        // animated value.
        toolbarAnimator.duration = 200
        toolbarAnimator.addUpdateListener {
            binding.toolbarLayout.translationX = it.animatedValue as Float
        }
        // Clears its own reference before hiding, so a non-null hideRunnable means a hide is still
        // pending.
        hideRunnable = Runnable {
            hideRunnable = null
            hideToolbar()
        }.also { handler.postDelayed(it, 3000) }
        // Sets the buttons once before any drawing. With no canvas yet, position and count are
        // both 0, so undo and redo start disabled.
        refreshStatus()
    }

    /** Undo and redo are enabled while there is a step to go back or forward to. */
    override fun refreshStatus() {
        val doodleView = binding.doodleView
        // Example: after three strokes with one undone, position 2 and count 3 enable both
        // buttons; two more undos bring position to 0 and disable undo.
        binding.undoButton.isEnabled = doodleView.historyPosition > 0
        binding.redoButton.isEnabled = doodleView.historyPosition < doodleView.historyCount
    }

    fun submit() {
        // Because the block runs in lifecycleScope, it is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch(block = doodleViewCoroutine())
    }

    /** Slides the tool bar out past the left edge. */
    fun hideToolbar() {
        toolbarShown = false
        // Cancelling first stops a half-finished slide where it is, and the new slide starts from
        // that offset.
        toolbarAnimator.cancel()
        // Runs from the current offset to minus the bar's width, which moves the bar fully off its
        // left edge; for example, a 120 px bar ends at -120.
        toolbarAnimator.setFloatValues(
            binding.toolbarLayout.translationX, -binding.toolbarLayout.width.toFloat()
        )
        toolbarAnimator.start()
    }

    private fun onImagePicked(uri: Uri?) {
        // Null when nothing was picked, when the stream cannot be opened, or when the data does
        // not decode as an image; use closes the stream after decoding either way.
        val bitmap = uri?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
        if (bitmap == null) {
            // Nothing picked: the image button goes back to "insert".
            binding.imageButton.isActivated = false
            binding.imageButton.setImageResource(R.drawable.ic_insert_image_24px)
            return
        }
        val doodleView = binding.doodleView
        // Setting the background alone changes nothing on screen. initCanvas redraws the paint
        // bitmap over it at the view's size, which also drops all strokes and history.
        doodleView.canvasBitmap = bitmap
        doodleView.initCanvas(doodleView.width, doodleView.height)
        doodleView.invalidate()
    }
}
