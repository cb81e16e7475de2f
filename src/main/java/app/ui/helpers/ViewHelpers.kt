/*
 * Gathers small Android helpers and a class that implements many framework and library callbacks
 * with fixed default answers. The instance members mostly return empty, null or unchanged values,
 * so subclasses override only what they need. The companion object holds the static helpers: theme
 * colors, drawables, dialog text, toasts, padding, emoji deletion around the cursor, saved-state
 * restoring, navigator names, back-stack entries and mapping API statuses to results. Several
 * helpers hand work to one another: createCheckableColors and setTextColors resolve colors through
 * colorFromResource, createBackStackEntry calls newBackStackEntry, createResultFromResponse calls
 * createStatusResult, refreshState shows messages with showToast, and getNavigatorName checks
 * names with isValidName. Shared state lives in the EventLogger singleton built by create, the
 * navigator name cache and the mutable companion field current.
 */
package app.ui.helpers

import adapter.QuickAdapter
import analytics.events.EventLogger
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.Selection
import android.text.method.TransformationMethod
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.emoji2.text.EmojiSpan
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import binding.SwitchRowBinding
import okio.Buffer
import camera.SizeListener
import camera.SizeRequest
import support.Preconditions
import classifiers.ClassDescriptor
import com.google.android.material.shape.ShapePath
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sytaren.dawnislandk.R
import components.ComponentContainer
import components.ComponentFactory
import components.EventBus
import retrofit2.Converter
import descriptors.CallableMemberDescriptor
import descriptors.Modality
import descriptors.TypeParameterDescriptor
import deserialization.AdditionalClassPartsProvider
import com.afollestad.materialdialogs.MaterialDialog
import events.Subscriber
import filters.DeclarationFilter
import graph.Neighbors
import http.BufferedResponseBody
import http.CallListener
import okhttp3.ResponseBody
import loader.RangeLoader
import loading.LoadResult
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout
import metadata.ProtoModality
import remote.api.ApiResult
import status.ApiStatus
import model.RefreshState
import names.Identifier
import navigation.BackStackEntry
import navigation.BackStackViewModel
import navigation.Destination
import navigation.NavType
import navigation.NavigatorName
import navigation.NavigatorProvider
import navigation.PrimitiveNavType
import navigation.ViewModelStoreProvider
import com.bumptech.glide.load.Options
import org.xmlpull.v1.XmlPullParserException
import paging.ItemStateListener
import platform.CloudApp
import proto.PayloadMessage
import reflect.JavaTypeParameter
import reflect.ReflectJavaElement
import refresh.RefreshListener
import reporting.ErrorReporter
import resolve.ResolverCache
import resolve.TypeParameterResolver
import com.bumptech.glide.load.engine.Resource
import results.Results
import runtime.RuntimeSourceElement
import deserialization.DeserializedClassDescriptor
import shared.SharedRegistry
import sources.SourceElementFactory
import storage.StorageManager
import structure.JavaElement
import tasks.SuccessStep
import tasks.Task
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import transform.Transformer
import versions.VersionExtractor
import java.util.Collections
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

/**
 * Most interface members here answer with an empty collection, null, a completed task, their
 * unchanged input or nothing at all. apply, source, getNeighbors, create and convert instead cast
 * their argument to one concrete type and fail on null or any other type. Members marked open keep
 * these defaults until a subclass overrides them.
 */
open class ViewHelpers() : SizeListener, ItemStateListener, RefreshListener, ResourceTranscoder<Any, Any>,
    SuccessStep, Neighbors, Transformer, VersionExtractor, TypeParameterResolver, ResolverCache,
    SourceElementFactory, ComponentFactory, RangeLoader, AdditionalClassPartsProvider, Converter<Any?, Any?>,
    DeclarationFilter, ErrorReporter, CallListener {

    /**
     * Every secondary constructor drops its arguments and delegates to the no-argument
     * constructor. An object built from a code, a pair of ints, a storage manager or values with
     * an animator therefore behaves exactly like ViewHelpers().
     */
    constructor(code: Int) : this()

    constructor(first: Int, second: Int) : this()

    constructor(storageManager: StorageManager) : this()

    constructor(values: IntArray, animator: ValueAnimator) : this()

    /**
     * 创建[ColorStateList]. 颜色为0时使用主题中的控件颜色.
     */
    open fun createCheckableColors(
        context: Context,
        @ColorInt colorNormal: Int,
        @ColorInt colorFocused: Int
    ): ColorStateList {
        // The checked color is resolved once and reused for both the checked and the focused rows.
        // Because the test is against 0, a fully transparent colorFocused counts as unset and
        // takes the theme's colorControlActivated instead.
        val checkedColor =
            if (colorFocused == 0) colorFromResource(context, colorAttrId = R.attr.colorControlActivated) else colorFocused
        // ColorStateList uses the first row whose states all match the view. The first row matches
        // only views that are neither checked nor focused. A checked view, focused or not, gets
        // the second row, and a focused unchecked view gets the third.
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_focused)
            ),
            intArrayOf(
                if (colorNormal == 0) colorFromResource(context, colorAttrId = R.attr.colorControlNormal) else colorNormal,
                checkedColor,
                checkedColor
            )
        )
    }

    /**
     * 获取包签名.
     */
    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(
        manager: PackageManager,
        packageName: String
    ): Array<Signature>? {
        // The framework throws NameNotFoundException when the package is not installed. The
        // signatures array itself is nullable, so callers must handle a null result.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Applies the theme colors of the given attributes to the text and the hint of [view].
     */
    open fun setTextColors(view: TextView?, context: Context, @AttrRes textAttrId: Int?, @AttrRes textHintAttrId: Int?) {
        // && binds tighter than ||, so this returns early when the view is null or when both
        // attribute ids are null.
        if (view == null || textAttrId == null && textHintAttrId == null) {
            return
        }
        textAttrId?.let {
            val colorInt = colorFromResource(context, colorAttrId = it)
            // colorFromResource returns 0 when the attribute is missing, since no default lambda
            // is passed. The current text color is then left as it was.
            if (colorInt != 0) {
                view.setTextColor(colorInt)
            }
        }
        // The hint color is handled on its own, so one color can be applied while the other is
        // skipped.
        textHintAttrId?.let {
            val colorInt = colorFromResource(context, colorAttrId = it)
            if (colorInt != 0) {
                view.setHintTextColor(colorInt)
            }
        }
    }

    override fun apply(input: Any?): Any? {
        // Serializes the message to bytes. Input that is null or not a PayloadMessage fails the
        // cast.
        return (input as PayloadMessage).toByteArray()
    }

    override fun source(javaElement: JavaElement): RuntimeSourceElement {
        // Only ReflectJavaElement instances are accepted; any other JavaElement fails the cast.
        return RuntimeSourceElement(javaElement as ReflectJavaElement)
    }

    override fun getSupertypes(classDescriptor: DeserializedClassDescriptor): Collection<Any?> {
        return emptyList()
    }

    override fun getNeighbors(current: Any?): Iterable<*> {
        // Follows the overridden descriptors of the descriptor's original, not of the descriptor
        // that was passed in. Graph walks therefore move along override edges.
        return (current as CallableMemberDescriptor).original.overriddenDescriptors as Iterable<*>
    }

    override fun getFunctions(name: Identifier, classDescriptor: DeserializedClassDescriptor): Collection<Any?> {
        return emptyList()
    }

    override fun create(container: ComponentContainer): Any? {
        // All three dependencies are read from the container and checked before any logger exists.
        // The application context is checked as well.
        val app = container.get(CloudApp::class.java) as CloudApp
        val context = container.get(Context::class.java) as Context
        val subscriber = container.get(Subscriber::class.java) as Subscriber
        Preconditions.checkNotNull(app)
        Preconditions.checkNotNull(context)
        Preconditions.checkNotNull(subscriber)
        Preconditions.checkNotNull(context.applicationContext)
        // Double-checked locking: the outer test skips the lock once the logger exists, and the
        // inner test under the class lock keeps two threads from both building it.
        if (EventLogger.instance == null) {
            synchronized(EventLogger::class.java) {
                if (EventLogger.instance == null) {
                    val bundle = Bundle(1)
                    // The app's deletion check runs before its name or data-collection flag is
                    // read.
                    app.checkNotDeleted()
                    // Only the app named "[DEFAULT]" subscribes the event bus and writes its
                    // data-collection flag into the bundle. Any other app passes an empty bundle.
                    // The capacity of 1 fits that single entry.
                    if ("[DEFAULT]" == app.name) {
                        (subscriber as EventBus).subscribe()
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled())
                    }
                    // The logger is stored in the static slot before the lock is released, so
                    // every later call returns this same object.
                    EventLogger.instance = EventLogger(
                        com.google.android.gms.internal.measurement.n_2.f(context, bundle).b
                    )
                }
            }
        }
        // When an earlier call already built the logger, this container's dependencies are fetched
        // and checked but do not change the returned instance.
        return EventLogger.instance
    }

    /**
     * Reads the whole body into memory and closes the original one.
     */
    override fun convert(value: Any?): Any? {
        // A non-ResponseBody value fails the cast before the try block starts, so that case closes
        // nothing.
        val body = value as ResponseBody
        try {
            val buffer = Buffer()
            // Reads the whole stream into an in-memory Buffer, so the returned body stays readable
            // after the network source is closed.
            body.source().readAll(buffer)
            val contentType = body.contentType()
            // Content type and length are read before the close. OkHttp reports -1 as the length
            // when it is unknown.
            val contentLength = body.contentLength()
            return BufferedResponseBody(contentType, contentLength, buffer)
        } finally {
            // The original body is closed even when reading throws, so its connection is released
            // on failure too.
            body.close()
        }
    }

    override fun extract(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        // Returns the target SDK level as decimal text, for example 34 becomes "34", or an empty
        // string when the context has no application info.
        return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
    }

    override fun getFunctionsNames(classDescriptor: DeserializedClassDescriptor): Collection<Identifier> {
        return emptyList()
    }

    override fun then(result: Any?): Task {
        // Ignores the previous result and returns a task already completed with null.
        return Results.forResult(null)
    }

    open fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    open fun forceIntersection(): Boolean {
        // Returns true only when the runtime object is also an IntersectingEdge.
        return this is IntersectingEdge
    }

    open fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        // Only length affects the path: one straight segment to (length, 0), whatever the center
        // and interpolation values are.
        shapePath.lineTo(length, 0.0f)
    }

    open fun getFilters(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    open fun getProviderInfo(resolveInfo: ResolveInfo): ProviderInfo {
        // Always throws, so a subclass must override this before anything calls it.
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }

    open fun isEnabled(): Boolean {
        return false
    }

    open fun queryIntentList(manager: PackageManager, intent: Intent): List<ResolveInfo> {
        // Collections.emptyList is immutable, so a caller that tries to add to the result gets
        // UnsupportedOperationException.
        return Collections.emptyList()
    }

    /**
     * These setters ignore their argument, so isEnabled keeps returning false after
     * setEnabled(true).
     */
    open fun setAllCaps(value: Boolean) {}

    open fun setEnabled(value: Boolean) {}

    open fun setChecked(value: Boolean) {}

    open fun setVisible(value: Boolean) {}

    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
        return null
    }

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: ArrayList<String>) {}

    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {}

    override fun onSizeSelected(size: Size, request: SizeRequest) {}

    open fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    /**
     * Returns the same Resource object, so transcoding performs no conversion.
     */
    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<Any> {
        return toTranscode
    }

    override fun onStateChanged(state: Int) {}

    override fun onRefresh() {}

    override fun onItemChanged(position: Int, payload: Any?) {}

    override fun getConstructors(classDescriptor: DeserializedClassDescriptor): Collection<Any?> {
        return emptyList()
    }

    override fun loadRange(start: Int, end: Int, items: ArrayList<*>): LoadResult {
        // Ignores start, end and items, and always answers with a result holding an empty list.
        return Results.ofList(Collections.emptyList<Any>())
    }

    companion object {
        /**
         * Starts as null. Being a public JvmField var, it can be reassigned from Kotlin or Java.
         */
        @JvmField var current: ViewHelpers? = null
        /**
         * Each named field is a separate instance built with the no-argument constructor. They all
         * behave the same, but they are distinct objects and compare unequal by reference.
         */
        @JvmField val DEFAULT = ViewHelpers()
        @JvmField val EMPTY = ViewHelpers()
        @JvmField val NONE = ViewHelpers()
        @JvmField val NO_OP = ViewHelpers()
        @JvmField val IDENTITY = ViewHelpers()
        @JvmField val PASS_THROUGH = ViewHelpers()
        @JvmField val SHARED = ViewHelpers()
        @JvmField val COMMON = ViewHelpers()
        @JvmField val STANDARD = ViewHelpers()
        @JvmField val PLAIN = ViewHelpers()
        @JvmField val BASIC = ViewHelpers()
        /**
         * The only companion field that holds a SharedRegistry rather than a ViewHelpers.
         */
        @JvmField val REGISTRY = SharedRegistry()
        @JvmField val SIMPLE = ViewHelpers()
        @JvmField val NEUTRAL = ViewHelpers()
        @JvmField val BLANK = ViewHelpers()
        @JvmField val GLOBAL = ViewHelpers()
        @JvmField val PRIMARY = ViewHelpers()
        @JvmField val FALLBACK = ViewHelpers()
        @JvmField val ORIGINAL = ViewHelpers()
        @JvmField val STATIC_INSTANCE = ViewHelpers()
        @JvmField val INSTANCE = ViewHelpers()

        /**
         * Convenience method to create a new [BackStackEntry] with a random ID.
         */
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: Destination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: BackStackViewModel?
        ): BackStackEntry {
            // Each call draws a fresh random UUID string as the id and passes null saved state.
            // The BackStackViewModel is handed to the ViewModelStoreProvider parameter of
            // newBackStackEntry.
            val id = UUID.randomUUID().toString()
            return newBackStackEntry(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        /**
         * 构建恢复状态的[SavedStateHandle].
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun restoreState(savedInstance: Bundle?, overrides: Bundle?): SavedStateHandle {
            // With no saved bundle, the overrides become the initial state key by key. With
            // neither bundle, the handle starts empty.
            if (savedInstance == null) {
                return if (overrides == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in overrides.keySet()) {
                        // Bundle.get is the deprecated untyped getter, which is why DEPRECATION is
                        // suppressed on this method.
                        state[key] = overrides.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            // Once a saved bundle exists, the overrides are ignored entirely.
            val keys = savedInstance.getParcelableArrayList<Parcelable>("keys")
            val values = savedInstance.getParcelableArrayList<Parcelable>("values")

            // We expect the bundle to contain all keys with the "keys" and all values with "values",
            // both of the same size
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }

            // A LinkedHashMap keeps the saved key order. Keys and values are paired by index: keys
            // [a, b] with values [1, 2] give a=1 and b=2. A key that is not a String fails the
            // cast, and with a repeated key the later value wins.
            val state = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                state[keys[i] as String] = values[i]
            }
            return SavedStateHandle(state)
        }

        @JvmStatic
        @Px
        fun View.getDimenPx(@DimenRes dimenRes: Int): Int {
            // getDimensionPixelSize rounds to whole pixels and gives any nonzero dimension at
            // least one pixel.
            return this.context.resources.getDimensionPixelSize(dimenRes)
        }

        @JvmStatic
        fun Context.getResourceIdName(@AnyRes resId: Int): String {
            // Ids at or below 0xFFFFFF, including 0 and negative ids, are returned as decimal text
            // without a lookup; for example, 5 gives "5".
            if (resId <= 0xFFFFFF) {
                return resId.toString()
            }
            return try {
                // Otherwise this returns the full "package:type/entry" name, or falls back to the
                // number as text when the id is not found.
                resources.getResourceName(resId)
            } catch (e: Resources.NotFoundException) {
                resId.toString()
            }
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            // The annotation cache is keyed by class, so reflection runs only on the first
            // successful lookup for each navigator class.
            val names = NavigatorProvider.annotationNames
            var name = names[navigatorClass]
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                // Throws IllegalArgumentException when the annotation is missing or its value is
                // empty. Nothing is cached in that case, so the next call reads the annotation
                // again.
                require(isValidName(name)) {
                    "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
                }
                names[navigatorClass] = name
            }
            // Here the name came either from the cache or from a lookup that passed require, so
            // the non-null assertion holds.
            return name!!
        }

        /**
         * Delete the previous or next emoji string around the cursor (if one currently exists).
         *
         * @param editable          the editable content of the EditText
         * @param countBeforeCursor the number of characters before the cursor to check
         * @param countAfterCursor  the number of characters after the cursor to check
         * @param inCodePoints      true if the counts are code points rather than chars
         * @return is deleted.
         */
        @JvmStatic
        fun InputConnection?.deleteEmojiAround(
            editable: Editable?,
            countBeforeCursor: Int,
            countAfterCursor: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Null arguments or negative counts return false without touching the text.
            if (editable == null || this == null || countBeforeCursor < 0 || countAfterCursor < 0) {
                return false
            }

            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Works only on a collapsed cursor; when text is selected, nothing is deleted.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                // no cursor or text selected
                return false
            }

            var deleteFrom: Int
            var deleteTo: Int
            if (inCodePoints) {
                // walk back over the given number of code points, -1 on a broken surrogate pair
                deleteFrom = run backward@{
                    var index = selectionStart
                    var remaining = max(countBeforeCursor, 0)
                    if (index < 0 || editable.length < index || remaining < 0) {
                        return@backward -1
                    }
                    var waitingHighSurrogate = false
                    while (remaining != 0) {
                        index--
                        if (index < 0) {
                            return@backward if (waitingHighSurrogate) -1 else 0
                        }
                        val c = editable[index]
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                return@backward -1
                            }
                            waitingHighSurrogate = false
                            remaining--
                        } else if (!Character.isSurrogate(c)) {
                            remaining--
                        } else if (Character.isHighSurrogate(c)) {
                            return@backward -1
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                    index
                }
                // walk forward over the given number of code points, -1 on a broken surrogate pair
                deleteTo = run forward@{
                    val length = editable.length
                    var index = selectionEnd
                    var remaining = max(countAfterCursor, 0)
                    if (index < 0 || length < index || remaining < 0) {
                        return@forward -1
                    }
                    var waitingLowSurrogate = false
                    while (remaining != 0) {
                        if (index >= length) {
                            return@forward if (waitingLowSurrogate) -1 else length
                        }
                        val c = editable[index]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                return@forward -1
                            }
                            waitingLowSurrogate = false
                            remaining--
                            index++
                        } else if (!Character.isSurrogate(c)) {
                            remaining--
                            index++
                        } else if (Character.isLowSurrogate(c)) {
                            return@forward -1
                        } else {
                            index++
                            waitingLowSurrogate = true
                        }
                    }
                    index
                }
                // A broken surrogate pair on either side cancels the whole deletion.
                if (deleteFrom == -1 || deleteTo == -1) {
                    return false
                }
            } else {
                // Char counts are only clamped to the text. For example, cursor 5 with 10 chars
                // before gives a start of 0.
                deleteFrom = max(selectionStart - countBeforeCursor, 0)
                deleteTo = min(selectionEnd + countAfterCursor, editable.length)
            }

            // Plain text in the range is never removed on its own. Without an emoji span in the
            // range, the method returns false.
            val cursorToEmojis = editable.getSpans(deleteFrom, deleteTo, EmojiSpan::class.java)
            if (cursorToEmojis == null || cursorToEmojis.isEmpty()) {
                return false
            }
            // widen the range to cover every emoji span touching it
            for (span in cursorToEmojis) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                // An emoji that reaches past the range is removed whole. A range of 3..4 with a
                // span covering 2..6 becomes 2..6, along with any plain text between the cursor
                // and the emoji.
                deleteFrom = min(spanStart, deleteFrom)
                deleteTo = max(spanEnd, deleteTo)
            }
            val start = max(deleteFrom, 0)
            val end = min(deleteTo, editable.length)
            // The batch edit groups the deletion into a single update for the input method.
            this.beginBatchEdit()
            editable.delete(start, end)
            this.endBatchEdit()
            return true
        }

        @JvmStatic
        fun inflateView(@LayoutRes resId: Int, ctxt: Context, parent: RecyclerView): View {
            // attachToRoot is false, so the parent only supplies layout params and the
            // RecyclerView attaches the view itself later.
            return LayoutInflater.from(ctxt).inflate(resId, parent, false)
        }

        @JvmStatic
        fun modalityOf(modality: ProtoModality?): Modality {
            // null and any unlisted value map to FINAL.
            return when (modality) {
                ProtoModality.FINAL -> Modality.FINAL
                ProtoModality.OPEN -> Modality.OPEN
                ProtoModality.ABSTRACT -> Modality.ABSTRACT
                ProtoModality.SEALED -> Modality.SEALED
                else -> Modality.FINAL
            }
        }

        /**
         * 解析颜色. 指定了属性时返回属性的颜色值, 为0且有缺省值时返回缺省值;
         * 否则返回指定资源的颜色值.
         */
        @JvmStatic
        @ColorInt
        fun colorFromResource(
            context: Context,
            @ColorRes colorResId: Int? = null,
            @AttrRes colorAttrId: Int? = null,
            colorDefault: (() -> Int)? = null
        ): Int {
            // When an attribute id is given, the resource id is ignored, even if it is also
            // non-null.
            if (colorAttrId != null) {
                val a = context.theme.obtainStyledAttributes(intArrayOf(colorAttrId))
                try {
                    val color = a.getColor(0, 0)
                    // A result of 0, meaning a missing attribute or a transparent color, is
                    // replaced only when a default lambda was supplied.
                    if (color != 0 || colorDefault == null) {
                        return color
                    }
                    return colorDefault()
                } finally {
                    // The TypedArray is recycled in finally, so it is released even when the
                    // return happens early or getColor throws.
                    a.recycle()
                }
            }
            return ContextCompat.getColor(context, colorResId ?: 0)
        }

        /**
         * 解析Drawable. 如果指定属性，若获取到的值为空，则返回指定的缺省值。
         * 如果未指定属性，则返回指定的资源的Drawable。
         * 如果都未指定，则返回指定的缺省值。
         * @param drawableResId 指定的资源id，为空则忽略
         * @param drawableAttrId 指定的属性id，为空则忽略
         * @param drawableDefault 指定的缺省drawable值
         * @return [Drawable] 返回的Drawable
         */
        @JvmStatic
        fun Context.drawableFromResource(
            @DrawableRes drawableResId: Int? = null,
            @AttrRes drawableAttrId: Int? = null,
            drawableDefault: Drawable? = null
        ): Drawable? {
            // Priority is attribute, then resource, then default. The default also replaces a null
            // attribute drawable, but never a null from the resource branch.
            return if (drawableAttrId != null) {
                val a = theme.obtainStyledAttributes(intArrayOf(drawableAttrId))
                try {
                    a.getDrawable(0) ?: drawableDefault
                } finally {
                    a.recycle()
                }
            } else if (drawableResId != null) {
                ContextCompat.getDrawable(this, drawableResId)
            } else {
                drawableDefault
            }
        }

        /**
         * 解析字符串，优先使用[textResId]，否则使用[fallbackResId]，都为空则返回空.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun textFromResource(
            materialDialog: MaterialDialog,
            @StringRes textResId: Int? = null,
            @StringRes fallbackResId: Int? = null,
            html: Boolean = false
        ): CharSequence? {
            val context = materialDialog.windowContext
            // A non-null textResId wins even when it is 0; in that case the method returns null
            // without trying fallbackResId.
            val resId = if (textResId != null) textResId else if (fallbackResId != null) fallbackResId else 0
            if (resId == 0) {
                return null
            }
            val text = context.resources.getText(resId)
            // Html.fromHtml works on toString(), so any styling returned by getText is dropped
            // before the markup is parsed.
            return if (html) Html.fromHtml(text.toString()) else text
        }

        @JvmStatic
        fun BaseFragment.showToast(string: String, length: Int) {
            // requireContext throws IllegalStateException when the fragment is not attached.
            Toast.makeText(requireContext(), string, length).show()
        }

        /**
         * 快速显示短时间的toast.
         */
        @JvmStatic
        fun Fragment.toast(@StringRes stringId: Int) {
            Toast.makeText(requireContext(), stringId, Toast.LENGTH_SHORT).show()
        }

        /**
         * 根据状态刷新列表及下拉刷新控件.
         */
        @JvmStatic
        fun BaseFragment.refreshState(
            refreshView: MaterialSmoothRefreshLayout,
            adapter: QuickAdapter,
            refState: RefreshState
        ) {
            val msg = refState.message
            when (refState.state) {
                ApiStatus.SUCCESS -> {
                    // Success and no-data finish the pull-to-refresh with true, and error finishes
                    // it with false, all with the same 200L argument.
                    refreshView.refreshComplete(true, 200L)
                    // load more complete
                    val module = adapter.loadMoreModule
                    // The load-more footer changes only when the adapter shows one.
                    // notifyItemChanged at the footer position redraws it with the new status.
                    if (module.hasLoadMoreView()) {
                        module.loadMoreStatus = 1
                        module.baseQuickAdapter.notifyItemChanged(module.loadMoreViewPosition)
                        module.checkDisableLoadMoreIfNotFullPage()
                    }
                }
                ApiStatus.NO_DATA -> {
                    refreshView.refreshComplete(true, 200L)
                    // load more end
                    val module = adapter.loadMoreModule
                    if (module.hasLoadMoreView()) {
                        module.isLoadEndMoreGone = false
                        module.loadMoreStatus = 4
                        module.baseQuickAdapter.notifyItemChanged(module.loadMoreViewPosition)
                    }
                    // With an empty list, a default empty view is installed when none exists, and
                    // then null is submitted as the new data.
                    if (adapter.data.isEmpty()) {
                        if (!adapter.hasEmptyView()) {
                            adapter.setDefaultEmptyView()
                        }
                        adapter.setDiffNewData(null)
                    }
                    // Non-blank messages show as a short toast for no-data and as a long toast for
                    // loading and error.
                    if (!msg.isNullOrBlank()) {
                        showToast(msg, Toast.LENGTH_SHORT)
                    }
                }
                ApiStatus.LOADING -> {
                    // The automatic refresh starts only while the fragment is added, load-more is
                    // not in status 2 and no refresh is already running.
                    if (isAdded && adapter.loadMoreModule.loadMoreStatus != 2 && !refreshView.isRefreshing) {
                        refreshView.autoRefresh(2, false)
                    }
                    if (!msg.isNullOrBlank()) {
                        showToast(msg, Toast.LENGTH_LONG)
                    }
                }
                ApiStatus.ERROR -> {
                    refreshView.refreshComplete(false, 200L)
                    // load more failed
                    val module = adapter.loadMoreModule
                    if (module.hasLoadMoreView()) {
                        module.loadMoreStatus = 3
                        module.baseQuickAdapter.notifyItemChanged(module.loadMoreViewPosition)
                    }
                    if (adapter.data.isEmpty()) {
                        if (!adapter.hasEmptyView()) {
                            adapter.setDefaultEmptyView()
                        }
                        adapter.setDiffNewData(null)
                    }
                    if (!msg.isNullOrBlank()) {
                        showToast(msg, Toast.LENGTH_LONG)
                    }
                }
                else -> Unit
            }
        }

        /**
         * Each default reads the view's current padding, so naming only some sides keeps the rest.
         * For example, setPaddingIfChanged(top = 8) leaves left, right and bottom as they are.
         */
        @JvmStatic
        fun View?.setPaddingIfChanged(
            left: Int = this?.paddingLeft ?: 0,
            top: Int = this?.paddingTop ?: 0,
            right: Int = this?.paddingRight ?: 0,
            bottom: Int = this?.paddingBottom ?: 0
        ) {
            if (this == null) {
                return
            }
            // setPadding is called only when at least one side differs from the current value.
            if (left != paddingLeft || top != paddingTop
                || right != paddingRight || bottom != paddingBottom) {
                setPadding(left, top, right, bottom)
            }
        }

        @JvmStatic
        fun setTextByChecked(
            binding: SwitchRowBinding,
            @StringRes checkedResId: Int,
            @StringRes uncheckedResId: Int
        ) {
            // The label reflects the switch state at call time only, so the method must be called
            // again after each toggle to stay in sync.
            if ((binding.switchView as SwitchMaterial).isChecked) {
                (binding.textView as TextView).setText(checkedResId)
            } else {
                (binding.textView as TextView).setText(uncheckedResId)
            }
        }

        /**
         * Creates the [ApiResult] based on the status and data.
         */
        @JvmStatic
        fun createStatusResult(
            status: ApiStatus = ApiStatus.LOADING,
            data: Any? = null,
            message: String = ""
        ): ApiResult {
            // Order matters: SUCCESS without data falls to the second branch.
            // createStatusResult(SUCCESS) therefore yields noData(""), and any status other than
            // these three yields error.
            return when {
                status == ApiStatus.SUCCESS && data != null -> ApiResult.success(data)
                status == ApiStatus.SUCCESS || status == ApiStatus.NO_DATA -> ApiResult.noData(message)
                status == ApiStatus.LOADING -> ApiResult.loading(message)
                else -> ApiResult.error(message)
            }
        }

        /**
         * 解析api结果至[ApiResult].
         */
        @JvmStatic
        fun createResultFromResponse(response: ApiResult): ApiResult {
            // Rebuilding through createStatusResult turns a SUCCESS response that carries null
            // data into a no-data result.
            return createStatusResult(response.status, response.data, response.message)
        }

        @JvmStatic
        fun newBackStackEntry(
            context: Context?,
            destination: Destination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: ViewModelStoreProvider?,
            id: String,
            savedState: Bundle?
        ): BackStackEntry {
            // Passes every argument through unchanged, including any caller-supplied id and saved
            // state.
            return BackStackEntry(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, savedState)
        }

        @JvmStatic
        fun Int.isDarkColor(darkLimit: Double): Boolean {
            // Only the exact value 0 is excluded. Opaque black, 0xFF000000, is still measured and
            // counts as fully dark.
            if (this == Color.TRANSPARENT) {
                return false
            }
            // Darkness is 1 minus the Rec. 601 luma divided by 255, and alpha is ignored. White
            // gives 0, black gives 1, and gray with channels of 128 gives about 0.498.
            val darkness = (1 - (0.299 * Color.red(this)
                    + 0.587 * Color.green(this)
                    + 0.114 * Color.blue(this)) / 255)
            // The limit is inclusive, so a color whose darkness equals darkLimit counts as dark.
            return darkness >= darkLimit
        }

        @JvmStatic
        fun isValidName(name: String?): Boolean {
            // Only null and the empty string are rejected; a blank name such as " " passes.
            return name != null && name.length > 0
        }

        @JvmStatic
        fun requireResourceOrValue(message: String, value: Any?, resId: Int?) {
            // Throws IllegalArgumentException only when both the resource id and the literal value
            // are null.
            require(resId != null || value != null) {
                "$message: You must specify a resource ID or literal value"
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkNavType(
            value: TypedValue,
            navType: NavType?,
            expectedNavType: PrimitiveNavType,
            argType: String,
            foundType: String
        ): NavType {
            // The types are compared by identity (!==), not equals. A null navType passes and
            // resolves to the expected type, and any other type throws with the raw TypedValue
            // data in the message.
            if (navType != null && navType !== expectedNavType) {
                throw XmlPullParserException("Type is $argType but found $foundType: " + value.data)
            }
            return navType ?: expectedNavType
        }
    }
}
