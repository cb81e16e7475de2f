package app.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.model.Feed;
import app.model.FeedWithPost;
import app.search.SearchViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.sytaren.dawnislandk.data.local.entity.Post;
import com.sytaren.dawnislandk.screens.MainActivity;
import com.sytaren.dawnislandk.screens.search.SearchFragment;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import remote.api.ApiRepository;
import remote.api.ApiService;
import retrofit2.Retrofit;

/** Jump to page on the subscriptions (MultiCaseLambda 11) and search (9) screens, the unsubscribe (10). */
@RunWith(RobolectricTestRunner.class)
public class JumpToPageTest {
    private static final LocalDateTime T = LocalDateTime.of(2024, 5, 1, 12, 0);

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void subscriptionsJumpToThePageThenUnsubscribeAThread() throws Exception {
        SubscriptionPageFragment screen = new SubscriptionPageFragment();
        activity.navigate(screen);
        shadowOf(Looper.getMainLooper()).idle();
        SubscriptionPageViewModel model = screen.getViewModel();
        List<Feed> feeds = Arrays.asList(new Feed(1, 1, "10", "", "nmbxd", T), new Feed(1, 2, "20", "", "nmbxd", T),
                new Feed(2, 2, "30", "", "nmbxd", T));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> model.feedDao().insertFeeds(feeds, c));

        submit(screen::showJumpDialog, "2");
        List<FeedWithPost> page = await(model.feeds, list -> list.size() == 2);
        assertEquals("20", page.get(0).feed.postId);
        assertEquals(2, model.maxPage);
        assertTrue(screen.maxPageUpdated);

        submit(() -> screen.confirmUnsubscribe(page.get(0)), null);
        FeedWithPost left = await(model.feeds, list -> list.size() == 1).get(0);
        assertEquals("30", left.feed.postId);
        assertEquals(1, left.feed.id);
    }

    @Test
    public void searchJumpsToThePageAndShowsItsHits() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("[{\"id\":\"7\",\"fid\":\"4\",\"img\":\"\",\"ext\":\"\",\"now\":\"2026-12-01 09:00:00\","
                + "\"userHash\":\"u\",\"name\":\"\",\"email\":\"\",\"title\":\"\",\"content\":\"apple pie\",\"sage\":\"0\",\"admin\":\"0\",\"status\":\"n\"}]"));
        server.start();
        SearchFragment screen = new SearchFragment();
        activity.navigate(screen);
        shadowOf(Looper.getMainLooper()).idle();
        ApiService service = new Retrofit.Builder().baseUrl(server.url("/")).build().create(ApiService.class);
        SearchViewModel model = screen.viewModel = new SearchViewModel(new ApiRepository(service));
        model.query = "apple";

        submit(screen::showJumpDialog, "3");
        assertEquals("3", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("page"));
        List<Post> hits = await(model.shownResults, list -> true);
        assertEquals("7", hits.get(0).id);
        assertEquals(3, model.maxPage);
        assertEquals(3, model.currentPage);
        server.shutdown();
    }

    /** Opens the dialog, checks the cursor ends the prefilled page, types the text if any, then submits. */
    private static void submit(Runnable open, String text) {
        open.run();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        if (text != null) {
            EditText field = (EditText) DialogCustomViewExtKt.getCustomView(dialog);
            assertEquals(field.length(), field.getSelectionStart());
            field.setText(text);
        }
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
    }

    /** The first value of the observed live data that is done. */
    private static <T> T await(LiveData<T> live, Predicate<T> done) throws InterruptedException {
        Observer<T> observer = value -> { };
        live.observeForever(observer);
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = live.getValue();
                if (value != null && done.test(value)) {
                    return value;
                }
                Thread.sleep(10);
            }
            throw new AssertionError("no value");
        } finally {
            live.removeObserver(observer);
        }
    }
}
