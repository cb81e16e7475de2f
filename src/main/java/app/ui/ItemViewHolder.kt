/*
 * Gives an adapter typed access to child views of one item view, looking each id up once with
 * findViewById and reusing the cached result afterwards.
 */
package app.ui

import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder that caches child views looked up by id.
 */
class ItemViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        var viewLocal: View? = viewCache.get(id)
        // An id with no matching view caches null, which reads back as null, so that lookup is
        // repeated on every call.
        if (viewLocal == null) {
            viewLocal = convertView.findViewById(id)
            viewCache.put(id, viewLocal)
        }
        return viewLocal as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getViewOrNull(id: Int): T? {
        var viewLocal: View? = viewCache.get(id)
        if (viewLocal == null) {
            viewLocal = convertView.findViewById(id)
            viewCache.put(id, viewLocal)
        }
        return viewLocal as? T
    }

    private val viewCache = SparseArray<View>()

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
