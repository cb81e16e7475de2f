/*
 * Handles a click on a cookie row's button. Action 0 opens a text dialog prefilled with the
 * cookie's display name and stores the submitted text through the profile view model. Any other
 * action value, not only 1, deletes the cookie.
 */
package app.profile

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.sytaren.dawnislandk.R
import com.sytaren.dawnislandk.data.local.entity.Cookie
import com.sytaren.dawnislandk.screens.profile.ProfileFragment

/** A cookie row's buttons on the profile screen: action 0 edits the cookie's remark, 1 removes the cookie. */
class CookieActionListener(val fragment: ProfileFragment, val cookie: Cookie, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> MaterialDialog(fragment.requireContext()).show {
                title(R.string.edit_cookie_remark)
                input(prefill = cookie.cookieDisplayName) { _, text ->
                    cookie.cookieDisplayName = text.toString()
                    fragment.viewModel.updateCookie(cookie)
                }
                positiveButton(R.string.submit)
                negativeButton(R.string.cancel)
            }
            else -> fragment.viewModel.deleteCookie(cookie)
        }
    }
}
