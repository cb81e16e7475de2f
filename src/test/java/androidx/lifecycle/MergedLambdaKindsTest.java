/*
 * Drives numbered kinds of i_2 and i1_2 against real Robolectric objects and checks what each one
 * returns. The helper method builds an OpenHelperConfig around a callback that creates table t and
 * stores whatever database it opens in the opened field. The second test relies on that field:
 * once getWritableDatabase has run, it hands the same database and its compiled statements to the
 * i1_2 kinds. The remaining tests build DoodleActivity and MainActivity through Robolectric, and
 * wire up a small destination graph and view tree by hand for the navigation lookups.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.popups.PopupViewModel;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.MainActivity;
import com.sytaren.dawnislandk.screens.profile.CommonForumsFragment;
import com.sytaren.dawnislandk.screens.tasks.DoodleActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;

import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavigationController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlite.OpenHelperConfig;

@RunWith(RobolectricTestRunner.class)
public class MergedLambdaKindsTest {
    /**
     * The Robolectric application; the expected database path in the first test is resolved
     * against its no-backup directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Written only by the callback's onOpen, so it stays null until getWritableDatabase has opened
     * a database; tests read it only after that call.
     */
    private SupportSQLiteDatabase opened;

    /** A helper from i_2 kind 4 whose callback makes table t and keeps the database it opens. */
    private SQLiteOpenHelper helper(String name) {
        // Version 1 with an empty onUpgrade means no migration ever runs; onCreate runs on a fresh
        // file before onOpen, so table t exists before any statement below uses it.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE t (x INTEGER)");
            }

            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override public void onOpen(SupportSQLiteDatabase db) {
                opened = db;
            }
        };
        // The cast means a result of any other type fails here with ClassCastException rather than
        // later in an assertion.
        return (SQLiteOpenHelper) new i_2(new OpenHelperConfig(context, name, callback, true, false), 4).invoke();
    }

    @Test
    public void theOpenHelperOpensInTheNoBackupDirectoryThroughItsCallback() {
        SQLiteOpenHelper helper = helper("kinds.db");
        // The name is expected to be the absolute path under getNoBackupFilesDir, not the bare
        // name that was handed in.
        assertEquals(new File(context.getNoBackupFilesDir(), "kinds.db").getAbsolutePath(), helper.getDatabaseName());
        // One insert does two jobs: it forces the open that fires onOpen, and it proves onCreate
        // ran, since without table t it would throw.
        helper.getWritableDatabase().execSQL("INSERT INTO t VALUES (1)");
        assertTrue(opened.isOpen());
        helper.close();
    }

    @Test
    public void theAutoClosingCallsReachTheDatabaseAndItsStatements() {
        // A null name is passed here; the test needs only the database that reaches opened through
        // onOpen.
        helper(null).getWritableDatabase();
        // The unchecked cast reads the first pair of the returned list; for a freshly opened
        // database its first name is expected to be main.
        assertEquals("main", ((List<android.util.Pair<String, String>>) new i1_2(12).invoke(opened)).get(0).first);
        assertEquals(true, new i1_2(13).invoke(opened));
        assertEquals(opened.getPath(), new i1_2(14).invoke(opened));
        assertNull(new i1_2(15).invoke(opened));
        // On an empty table, SQLite assigns rowid 1 to the first row and 2 to the second, so the
        // two results show that each call really executed its statement.
        assertEquals(1L, new i1_2(17).invoke(opened.compileStatement("INSERT INTO t VALUES (1)")));
        assertEquals(2L, new i1_2(17).invoke(opened.compileStatement("INSERT INTO t VALUES (2)")));
        // After the two inserts the table has two rows, so an UPDATE without WHERE is expected to
        // report 2.
        assertEquals(2, new i1_2(16).invoke(opened.compileStatement("UPDATE t SET x = 5")));
    }

    @Test
    public void theSavedStateProviderSavesEachHandleAndThePendingState() {
        DoodleActivity activity = Robolectric.buildActivity(DoodleActivity.class).setup().get();
        // Built over the activity's own registry, so the handle added to the activity's model
        // below is the one saveState is expected to write out.
        j1_2 provider = new j1_2(activity.getSavedStateRegistry(), activity);
        provider.c = new Bundle();
        provider.c.putBundle("pending", new Bundle());
        provider.b = true;
        // Puts x=1 under key handle; the saved bundle must carry it back under that same key.
        state.SavedStateSupport.obtainHandlesModel(activity).getHandles().put("handle", new SavedStateHandle(Map.of("x", 1)));

        Bundle saved = provider.saveState();
        assertTrue(saved.containsKey("pending"));
        // Rebuilds a handle from the saved sub-bundle to show that x survived the round trip as 1.
        assertEquals(1, SavedStateHandle.Companion.createHandle(saved.getBundle("handle"), null).<Integer>get("x").intValue());
        // b was set true before saving; after saveState it is expected to be false.
        assertFalse(provider.b);
    }

    @Test
    public void theDoodlePaletteIsThePaintColourThenGreysThenTheMaterialColours() {
        DoodleActivity activity = Robolectric.buildActivity(DoodleActivity.class).setup().get();
        List<Integer> colors = activity.getColors();
        // 19 entries: the current paint colour, then white, black and gray, then 15 resource
        // colours, with red_500 at 4, green_ntr at 12 and deep_orange_500 last at 18.
        assertEquals(19, colors.size());
        assertEquals(List.of(activity.binding.doodleView.getPaintColor(), Color.WHITE, Color.BLACK, Color.GRAY), colors.subList(0, 4));
        assertEquals(activity.getColor(R.color.red_500), (int) colors.get(4));
        assertEquals(activity.getColor(R.color.green_ntr), (int) colors.get(12));
        assertEquals(activity.getColor(R.color.deep_orange_500), (int) colors.get(18));
    }

    @Test
    public void aScreensViewModelIsMadeByTheFactoryI2HandsOut() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Compared by identity: kinds 9 and 10 must hand back the activity's own factory and
        // store, not equal copies.
        assertSame(activity.viewModelFactory, new i_2(activity, 9).invoke());
        assertSame(activity.getViewModelStore(), new i_2(activity, 10).invoke());
        // A fresh ViewModelProvider over the same activity must find the very instance the
        // activity already holds.
        assertSame(activity.getSharedViewModel(), new ViewModelProvider(activity).get(PopupViewModel.class));
        try {
            // For a freshly constructed fragment kind 13 is expected to throw; reaching fail means
            // it returned normally.
            new i_2(new CommonForumsFragment(), 13).invoke();
            fail();
        } catch (UninitializedPropertyAccessException expected) {
        }
    }

    @Test
    public void theNavigationStepsWalkTheGraph() {
        DestinationGraph graph = new DestinationGraph();
        Destination start = new Destination();
        start.id = 2;
        start.parent = graph;
        // start is registered in nodes and set as the start destination; other gets the graph as
        // its parent but is never put in nodes.
        graph.nodes.put(2, start);
        graph.startDestinationId = 2;
        Destination other = new Destination();
        other.id = 3;
        other.parent = graph;
        // Q is expected to give the graph for the start destination and null for a node that is
        // not the start; S gives the parent regardless.
        assertSame(graph, i1_2.Q.invoke(start));
        assertNull(i1_2.Q.invoke(other));
        assertSame(graph, i1_2.S.invoke(other));
        assertSame(start, i1_2.T.invoke(graph));
        assertNull(i1_2.T.invoke(other));

        // The view gets a real parent, while parent itself has none, so U can be checked on both a
        // hit and a miss.
        FrameLayout parent = new FrameLayout(context);
        View view = new View(context);
        parent.addView(view);
        NavigationController controller = new NavigationController(context);
        // The controller is stored on the view under nav_controller_view_tag, wrapped in a
        // WeakReference; V is expected to find it there and to give null for the untagged parent.
        view.setTag(R.id.nav_controller_view_tag, new WeakReference<>(controller));
        assertSame(parent, i1_2.U.invoke(view));
        assertNull(i1_2.U.invoke(parent));
        assertSame(controller, i1_2.V.invoke(view));
        assertNull(i1_2.V.invoke(parent));
    }
}
