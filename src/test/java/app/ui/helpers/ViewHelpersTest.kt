/*
 * Checks a mixed set of helpers reached through ViewHelpers and its DEFAULT instance, under
 * Robolectric so that real View and Bundle objects and state-to-colour lookups run on the JVM. The
 * tests share only the application context. The analytics test clears EventLogger.instance itself,
 * because the helper keeps one logger across calls. The checks cover colour states and darkness,
 * padding updates, saved-state restore, navigator names, copying a response body, one-time logger
 * creation and the do-nothing defaults.
 */
package app.ui.helpers

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import analytics.events.EventLogger
import app.ui.helpers.ViewHelpers.Companion.isDarkColor
import app.ui.helpers.ViewHelpers.Companion.setPaddingIfChanged
import components.ComponentContainer
import components.EventBus
import descriptors.CallableMemberDescriptor
import descriptors.Modality
import metadata.ProtoModality
import navigation.NavigatorName
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.CloudApp
import taskutil.Tasks

@RunWith(RobolectricTestRunner::class)
class ViewHelpersTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun checkableColorsFollowTheStatesAndDarknessTheWeightedRgb() {
        // The first colour is what an empty state set gets. The second is expected for checked and
        // for focused alike, so either state selects it.
        val colors = ViewHelpers.DEFAULT.createCheckableColors(context, Color.GRAY, Color.BLUE)
        assertEquals(Color.GRAY, colors.getColorForState(intArrayOf(), 0))
        assertEquals(Color.BLUE, colors.getColorForState(intArrayOf(android.R.attr.state_checked), 0))
        assertEquals(Color.BLUE, colors.getColorForState(intArrayOf(android.R.attr.state_focused), 0))
        // Darkness is judged against the given threshold. Red counts as dark at 0.7, and white is
        // not dark even at 0.1. Transparent, whose channels are all zero, is still not dark at a
        // threshold of 0.0.
        assertTrue(Color.RED.isDarkColor(0.7))
        assertFalse(Color.WHITE.isDarkColor(0.1))
        assertFalse(Color.TRANSPARENT.isDarkColor(0.0))
    }

    @Test
    fun paddingIsSetOnlyOnTheGivenSides() {
        val view = View(context)
        view.setPadding(1, 2, 3, 4)
        // Starting from 1, 2, 3, 4 and passing only top = 9 gives 1, 9, 3, 4, so every side left
        // out keeps its current value.
        view.setPaddingIfChanged(top = 9)
        assertEquals(listOf(1, 9, 3, 4), listOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom))
    }

    @Test
    fun savedStateIsRestoredFromItsKeyAndValueListsOrFromTheOverrides() {
        // The cast only satisfies the compiler: through erasure the lists still hold plain
        // strings. restoreState reads them as parallel lists, pairing "keys"[i] with "values"[i].
        @Suppress("UNCHECKED_CAST")
        val saved = Bundle().apply {
            putParcelableArrayList("keys", arrayListOf<Any>("id") as ArrayList<Parcelable>)
            putParcelableArrayList("values", arrayListOf<Any>("7") as ArrayList<Parcelable>)
        }
        val overrides = Bundle().apply { putString("id", "42") }
        // With a saved bundle, the saved pair wins: "id" comes back as "7" although the overrides
        // say "42". With no saved bundle, the overrides are used as they stand.
        assertEquals("7", ViewHelpers.restoreState(saved, overrides).get<String>("id"))
        assertEquals("42", ViewHelpers.restoreState(null, overrides).get<String>("id"))
        // A keys list with no values list must raise IllegalStateException. The AssertionError is
        // thrown inside the try, so it escapes the catch and fails the test if nothing is thrown.
        val bad = Bundle().apply { putParcelableArrayList("keys", arrayListOf()) }
        try {
            ViewHelpers.restoreState(bad, null)
            throw AssertionError("a bundle without values must be refused")
        } catch (expected: IllegalStateException) {
        }
    }

    /**
     * Carries only the annotation, which gives getNavigatorName a class whose name is known.
     */
    @NavigatorName("dialog")
    class DialogNavigator

    @Test
    fun navigatorNamesAreReadFromTheAnnotationAndKept() {
        // The name read from the annotation is also stored in NavigatorProvider.annotationNames,
        // keyed by the class. A class without the annotation, such as String, raises
        // IllegalArgumentException.
        assertEquals("dialog", ViewHelpers.getNavigatorName(DialogNavigator::class.java))
        assertEquals("dialog", navigation.NavigatorProvider.annotationNames[DialogNavigator::class.java])
        try {
            ViewHelpers.getNavigatorName(String::class.java)
            throw AssertionError("a class without a name must be refused")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun aResponseBodyIsReadWholeIntoMemory() {
        // convert must return a new body holding the whole content, with the original's media type
        // kept, so copy.string() gives back the same text.
        val body = "thread".toResponseBody("text/plain".toMediaType())
        val type = body.contentType()
        val copy = ViewHelpers.DEFAULT.convert(body) as okhttp3.ResponseBody
        assertEquals("thread", copy.string())
        assertEquals(type, copy.contentType())
    }

    @Test
    fun theAnalyticsConnectorIsMadeOnceAndTheDefaultAppSubscribes() {
        // Cleared first because the logger lives in a static field across tests. Otherwise create
        // would return one left over from an earlier test, and subscribed would stay at 0.
        EventLogger.instance = null
        var subscribed = 0
        val bus = object : EventBus {
            override fun subscribe() { subscribed++ }
        }
        // Answers CloudApp with the given app, Context with the test context and any other type
        // with the counting bus; create finds its dependencies this way.
        fun container(app: CloudApp) = object : ComponentContainer {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> get(type: Class<T>): T = when (type) {
                CloudApp::class.java -> app
                Context::class.java -> context
                else -> bus
            } as T
        }
        // The first call, with the app named "[DEFAULT]", builds the logger and subscribes once.
        // The second call, for another app, must return the same instance without subscribing
        // again, so the count stays at 1.
        val first = ViewHelpers.DEFAULT.create(container(CloudApp("[DEFAULT]")))
        assertTrue(first is EventLogger)
        assertSame(first, ViewHelpers.DEFAULT.create(container(CloudApp("other"))))
        assertEquals(1, subscribed)
    }

    @Test
    fun theDefaultsHandOnNothing() {
        // DEFAULT serves as the executor here, and the continuation's task must succeed with a
        // null result.
        val task = Tasks.forResult("x").onSuccess({ it.run() }, ViewHelpers.DEFAULT)
        assertTrue(task.isSuccessful)
        assertNull(task.result)
        // loadRange gives an empty page even when it is handed items. extract gives the target SDK
        // version as text. SEALED maps through unchanged, and a null modality becomes FINAL.
        assertTrue(ViewHelpers.DEFAULT.loadRange(0, 10, arrayListOf("a")).items.isEmpty())
        assertEquals(context.applicationInfo.targetSdkVersion.toString(), ViewHelpers.DEFAULT.extract(context))
        assertEquals(Modality.SEALED, ViewHelpers.modalityOf(ProtoModality.SEALED))
        assertEquals(Modality.FINAL, ViewHelpers.modalityOf(null))
        // Each descriptor is its own original. member overrides overridden, so getNeighbors must
        // yield exactly that one directly overridden descriptor.
        val overridden = object : CallableMemberDescriptor {
            override fun getOriginal() = this
            override fun getOverriddenDescriptors() = emptyList<CallableMemberDescriptor>()
        }
        val member = object : CallableMemberDescriptor {
            override fun getOriginal() = this
            override fun getOverriddenDescriptors() = listOf(overridden)
        }
        assertEquals(listOf(overridden), ViewHelpers.DEFAULT.getNeighbors(member).toList())
    }
}
