package app.doodle

import com.sytaren.dawnislandk.screens.tasks.DoodleActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that saves the drawing of the activity's doodle view.
 */
fun DoodleActivity.doodleViewCoroutine(): suspend CoroutineScope.() -> Unit = {
    val doodleView = binding.doodleView
    doodleView.saveImage(this@doodleViewCoroutine)
}
