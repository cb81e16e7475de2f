/*
 * Serves as one listener object in two roles, chosen by kind, with target and payload objects
 * whose types depend on that kind. As an ItemClickListener, kind 6 handles clicks inside comment
 * rows of CommentsFragment, kind 7 edits a common post entry and any other kind edits an emoji
 * entry. Each of these branches opens its dialogs bound to the fragment's lifecycle. As a
 * CallbackToFutureAdapter.Resolver, attachCompleter passes the Completer to a camera capture,
 * focus, zoom, initialization or surface step and returns a label for the pending future. The
 * dispatcher holds no mutable state of its own, and each call casts target and payload afresh.
 */
package app.ui

import adapter.ItemHolder
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.Logger
import camera.CameraProviderState
import com.afollestad.materialdialogs.ModalDialog
import camera.CameraConfig
import camera.FocusConfig
import androidx.camera.core.ZoomState
import androidx.camera.core.impl.utils.futures.FutureChain
import app.click.ItemClickListener
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.google.android.material.textfield.TextInputLayout
import com.sytaren.dawnislandk.R
import com.sytaren.dawnislandk.data.local.entity.Comment
import com.sytaren.dawnislandk.data.local.entity.Forum
import com.sytaren.dawnislandk.screens.comments.CommentsFragment
import com.sytaren.dawnislandk.screens.profile.CommonPostsFragment
import com.sytaren.dawnislandk.screens.profile.EmojiSettingFragment
import com.sytaren.dawnislandk.screens.widgets.LinkifyTextView
import com.sytaren.dawnislandk.screens.widgets.popups.PostPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import commentactions.ReportCallback
import commentlist.CommentAdapter
import dialog.DialogBuilder
import com.afollestad.materialdialogs.WhichButton
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.sytaren.dawnislandk.data.local.entity.Emoji
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import futurecallbacks.CompletionCallback
import androidx.camera.core.impl.utils.futures.Futures
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import logging.ErrorLog
import pipeline.CameraExecutor
import popup.PopupConfig
import preview.SurfaceResultCallback
import preview.TextureViewHolder
import settings.EditConfirmCallback
import settings.EmojiAdapter
import settings.ForumAdapter
import settings.SubmitEnabler

import java.util.concurrent.Executor

// kind selects which bound callback this instance stands for
class ClickDispatcher(
        val target: Any,
        val kind: Int,
        val payload: Any,
) : CallbackToFutureAdapter.Resolver<Any>, ItemClickListener {
    /**
     * Each branch first casts target to its fragment and payload to its adapter. UI work runs only
     * while the fragment has an activity and is added, so clicks arriving after detach are
     * dropped.
     */
    override fun onItemClick(item: ItemHolder<*>, clickView: View, position: Int) {
        when (kind) {
            6 -> {
                val fragment = target as CommentsFragment
                val adapter = payload as CommentAdapter
                if (fragment.activity != null && fragment.isAdded) {
                    when (clickView.id) {
                        R.id.attachedImage -> {
                            // The clicked item is looked up in the fragment's image list to get
                            // the index the viewer opens on. An item not in that list is reported,
                            // and the click is ignored.
                            val imageIndex = fragment.contentImages.indexOf(adapter.getItem(position))
                            if (imageIndex < 0) {
                                ErrorLog.report()
                                return
                            }
                            fragment.popupView.setSrcView(clickView as ImageView, imageIndex)
                            adapter.getRecyclerView()
                            val popupConfig = PopupConfig()
                            val popupView: BasePopupView = fragment.popupView
                            // leftover popup type checks; they have no effect
                            if (popupView !is CenterPopupView && popupView !is BottomPopupView) {
                                val isAttach = popupView is AttachPopupView
                            }
                            popupView.x = popupConfig
                            popupView.s()
                        }
                        R.id.comment -> {
                            // Builds a quote from the clicked comment's id, so id 123 gives
                            // ">>No.123" followed by a newline. It then opens the post popup on
                            // the current post and forum with that text.
                            val quote = StringConcat.wrap(">>No.", (adapter.getItem(position) as Comment).id, "\n")
                            PostPopup.setupAndShow(
                                    fragment.postPopupLazy.value as PostPopup,
                                    fragment.viewModel.currentPostId,
                                    fragment.viewModel.currentForumId,
                                    false,
                                    fragment.viewModel.postTitle(),
                                    quote,
                                    36
                            )
                        }
                        R.id.content -> {
                            // Both events are obtained at coordinates 0,0 with the current uptime,
                            // so the parent receives a complete down-and-up tap at its origin.
                            val v = clickView as LinkifyTextView
                            if (v.currentSpan == null) {
                                // no link under the touch: send a down/up pair to the parent view instead
                                (v.parent as View).dispatchTouchEvent(
                                        MotionEvent.obtain(
                                                SystemClock.uptimeMillis(),
                                                SystemClock.uptimeMillis(),
                                                MotionEvent.ACTION_DOWN,
                                                0f,
                                                0f,
                                                0
                                        )
                                )
                                (v.parent as View).dispatchTouchEvent(
                                        MotionEvent.obtain(
                                                SystemClock.uptimeMillis(),
                                                SystemClock.uptimeMillis(),
                                                MotionEvent.ACTION_UP,
                                                0f,
                                                0f,
                                                0
                                        )
                                )
                            }
                        }
                        R.id.copyContent -> {
                            val commentsAdapter = fragment.mAdapter
                            if (commentsAdapter != null) {
                                // The text is read from the bound view of that row rather than
                                // from the data item. If the adapter returns no view, nothing is
                                // copied.
                                val contentView = commentsAdapter.getViewByPosition(position, R.id.content)
                                if (contentView != null) {
                                    fragment.copyToClipboard("\u5185\u5bb9", (contentView as TextView).text.toString())
                                }
                            }
                        }
                        R.id.copyId -> {
                            val commentsAdapter = fragment.mAdapter
                            if (commentsAdapter != null) {
                                val refIdView = commentsAdapter.getViewByPosition(position, R.id.refId)
                                if (refIdView != null) {
                                    // The copied id is prefixed with >>, so a refId view showing
                                    // 456 copies >>456.
                                    fragment.copyToClipboard("\u4e32\u53f7", ">>" + (refIdView as TextView).text)
                                }
                            }
                        }
                        R.id.expandSummary -> {
                            (adapter.mData[position] as Comment).expanded = true
                            adapter.notifyItemChanged(position)
                        }
                        R.id.report -> {
                            // The report dialog lists reasons from R.array.report_reasons.
                            // ReportCallback handles the choice and receives the fragment,
                            // adapter, position and the dialog itself. Touching outside does not
                            // dismiss it.
                            val dialog = DialogBuilder(fragment.requireContext(), ModalDialog)
                            // Binding the dialog to the fragment's lifecycle dismisses it when the
                            // fragment is destroyed, so it cannot outlive the screen.
                            dialog.dialog.lifecycleOwner(fragment)
                            DialogBuilder.title(dialog, R.string.report_reasons, null, 2)
                            DialogBuilder.listItems(
                                    dialog,
                                    R.array.report_reasons,
                                    null,
                                    false,
                                    ReportCallback(fragment, adapter, position, dialog, 0),
                                    126
                            )
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.show()
                        }
                    }
                }
            }
            7 -> {
                val fragment = target as CommonPostsFragment
                val adapter = payload as ForumAdapter
                // Only the edit button reacts. Other child clicks in this list do nothing.
                if (clickView.id == R.id.edit && fragment.activity != null && fragment.isAdded) {
                    val dialog = DialogBuilder(fragment.requireContext(), ModalDialog)
                    dialog.dialog.lifecycleOwner(fragment)
                    DialogBuilder.title(dialog, R.string.common_posts_setting, null, 2)
                    dialog.dialog.customView(R.layout.dialog_input_content_with_remark, dialogWrapContent = true)
                    // The positive button is fetched before the text watchers are attached because
                    // each SubmitEnabler is given it to toggle.
                    val positiveButton: DialogActionButton = dialog.dialog.getActionButton(WhichButton.POSITIVE)

                    dialog.findViewById<TextInputLayout>(R.id.remark).hint =
                            fragment.resources.getString(R.string.add_common_post_remark)
                    dialog.findViewById<TextInputLayout>(R.id.content).hint =
                            fragment.resources.getString(R.string.add_common_post_id)

                    val remarkText = dialog.findViewById<EditText>(R.id.remarkText)
                    val contentText = dialog.findViewById<EditText>(R.id.contentText)

                    // The fields are prefilled from the clicked item: the remark gets its shown
                    // name and the content gets its id.
                    remarkText.setText((adapter.getItem(position) as Forum).getShowName())
                    contentText.setText((adapter.getItem(position) as Forum).id)

                    // Submitting passes both fields, the fragment and the position to
                    // EditConfirmCallback. This call differs from the emoji branch only in its
                    // last argument.
                    DialogBuilder.positiveButton(
                            dialog,
                            R.string.submit,
                            EditConfirmCallback(remarkText, contentText, fragment, position, 0),
                            2
                    )
                    DialogBuilder.negativeButton(dialog, R.string.cancel, null, 6)
                    // Each field's watcher is given the other field, so the submit button's state
                    // can take both inputs into account whichever one changes.
                    remarkText.addTextChangedListener(SubmitEnabler(positiveButton, contentText, 0))
                    contentText.addTextChangedListener(SubmitEnabler(positiveButton, remarkText, 1))
                    dialog.show()
                }
            }
            else -> { // emoji
                // Follows the same dialog flow as kind 7, but with emoji strings, the emoji's name
                // and value, and different SubmitEnabler and EditConfirmCallback numbers.
                val fragment = target as EmojiSettingFragment
                val adapter = payload as EmojiAdapter
                if (clickView.id == R.id.edit && fragment.activity != null && fragment.isAdded) {
                    val dialog = DialogBuilder(fragment.requireContext(), ModalDialog)
                    dialog.dialog.lifecycleOwner(fragment)
                    DialogBuilder.title(dialog, R.string.emoji_setting, null, 2)
                    dialog.dialog.customView(R.layout.dialog_input_content_with_remark, dialogWrapContent = true)
                    val positiveButton: DialogActionButton = dialog.dialog.getActionButton(WhichButton.POSITIVE)

                    dialog.findViewById<TextInputLayout>(R.id.remark).hint =
                            fragment.resources.getString(R.string.emoji_remark)
                    dialog.findViewById<TextInputLayout>(R.id.content).hint =
                            fragment.resources.getString(R.string.emoji_value)

                    val remarkText = dialog.findViewById<EditText>(R.id.remarkText)
                    val contentText = dialog.findViewById<EditText>(R.id.contentText)

                    remarkText.setText((adapter.getItem(position) as Emoji).name)
                    contentText.setText((adapter.getItem(position) as Emoji).value)

                    DialogBuilder.positiveButton(
                            dialog,
                            R.string.submit,
                            EditConfirmCallback(remarkText, contentText, fragment, position, 1),
                            2
                    )
                    DialogBuilder.negativeButton(dialog, R.string.cancel, null, 6)
                    remarkText.addTextChangedListener(SubmitEnabler(positiveButton, contentText, 4))
                    contentText.addTextChangedListener(SubmitEnabler(positiveButton, remarkText, 5))
                    dialog.show()
                }
            }
        }
    }

    /**
     * Starts each asynchronous operation and returns the tag that CallbackToFutureAdapter attaches
     * to the future for debugging. The Completer is handed on, so the future completes only when
     * the receiving task or callback completes it.
     */
    override fun attachCompleter(request: CallbackToFutureAdapter.Completer<Any>): String =
            when (kind) {
                0 -> {
                    // The still capture runs as a task submitted to the CameraExecutor carried in
                    // payload, not on the calling thread.
                    val controller = target as CaptureController
                    (payload as CameraExecutor).submit(StillCaptureTask(controller, request))
                    "submitStillCapture"
                }
                1 -> {
                    val controller = target as FocusController
                    // Focus and zoom tasks run on the controller's own executor. The payload
                    // carries the FocusConfig or ZoomState, and the trailing 1 or 2 equals the
                    // kind.
                    val task = CompleterTask(controller, request, payload as FocusConfig, 1)
                    controller.executor.execute(task)
                    "startFocusAndMetering"
                }
                2 -> {
                    val controller = target as ZoomController
                    (controller.executor as Executor).execute(
                            CompleterTask(controller, request, payload as ZoomState, 2)
                    )
                    "setZoomRatio"
                }
                4 -> {
                    val provider = target as CameraProviderState
                    val config = payload as CameraConfig
                    // The chain is built while holding provider.lock, so reading provider.shutdownFuture and
                    // registering the callback happen as one step for anyone else holding that
                    // lock.
                    synchronized(provider.lock) {
                        // Initialization is chained after the provider's shutdown future, so a new
                        // CameraX setup starts only after the previous shutdown finishes. The
                        // direct executor runs InitializeFunction and CompletionCallback on
                        // whichever thread completes the preceding future, and CompletionCallback
                        // receives the Completer.
                        val sequence = FutureChain.from(provider.shutdownFuture)
                        val initFunction = InitializeFunction(config, 1)
                        val executor = CameraXExecutors.directExecutor()
                        Futures.addCallback(
                                Futures.transformAsync(sequence, initFunction, executor),
                                CompletionCallback(provider, request, config, 8),
                                CameraXExecutors.directExecutor()
                        )
                        "ProcessCameraProvider-initializeCameraX"
                    }
                }
                else -> {
                    val holder = target as TextureViewHolder
                    val surface = payload as Surface
                    // The else branch covers kind 3 and every kind above 4. The surface is handed
                    // to the preview's surface request, and SurfaceResultCallback receives the
                    // Completer for when the surface result arrives.
                    Logger.d("TextureViewImpl", "Surface set on Preview.")
                    holder.surfaceRequest.provideSurface(
                            surface,
                            CameraXExecutors.directExecutor(),
                            SurfaceResultCallback(request, 1)
                    )
                    "provideSurface[request=" + holder.surfaceRequest + " surface=" + surface + "]"
                }
            }

}
