package y

import android.view.View

/** viewbinding's ViewBindings under another name: hands on to util.ViewFinder. */
object h_2 {
    @JvmStatic
    fun <T : View> i(rootView: View, id: Int): T? = util.ViewFinder.findChildViewById(rootView, id) as T?
}
