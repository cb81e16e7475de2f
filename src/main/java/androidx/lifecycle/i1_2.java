/*
 * Groups many small one-argument callbacks into one class. Each instance carries a fixed integer
 * id, and invoke switches on it, casts the argument to the type that body expects and runs it. The
 * bodies cover view-model setup, navigation option builders, walking up context, destination and
 * view parent chains, SQLite database and statement calls, overscroll updates for dialog lists and
 * scroll views, integer parsing and dialog message setup. Helpers a, c and g hold bodies that
 * several ids share, and invoke routes to them. An argument of the wrong type for the id fails at
 * the cast with ClassCastException.
 */
package androidx.lifecycle;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.main.DialogScrollView;
import com.sytaren.dawnislandk.DawnApp;
import kotlin.Unit;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;
import helpers.StringHelpers;
import kotlin.jvm.internal.Lambda;
import com.afollestad.materialdialogs.message.DialogMessageSettings;
import navigation.AnimBuilder;
import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavOptionsBuilder;
import navigation.NavigationController;
import navigation.PopUpToBuilder;
import app.network.AppServices;
import app.prefs.Preferences;

import java.lang.ref.WeakReference;

// Shared one-argument function object; y selects which body runs.
public final class i1_2 extends Lambda<Object> implements Function1<Object, Object> {
   /**
    * Each constant fixes its id for life. Ids 12 to 17 have no constant here, yet invoke
    * still handles them.
    */
   public static final i1_2 L = new i1_2(0);
   public static final i1_2 M = new i1_2(1);
   public static final i1_2 N = new i1_2(2);
   public static final i1_2 O = new i1_2(3);
   public static final i1_2 P = new i1_2(4);
   public static final i1_2 Q = new i1_2(5);
   public static final i1_2 R = new i1_2(6);
   public static final i1_2 S = new i1_2(7);
   public static final i1_2 T = new i1_2(8);
   public static final i1_2 U = new i1_2(9);
   public static final i1_2 V = new i1_2(10);
   public static final i1_2 W = new i1_2(11);
   public static final i1_2 X = new i1_2(18);
   public static final i1_2 Y = new i1_2(19);
   public static final i1_2 Z = new i1_2(20);
   public static final i1_2 a0 = new i1_2(21);
   public static final i1_2 b0 = new i1_2(22);
   public static final i1_2 c0 = new i1_2(23);
   public static final i1_2 d0 = new i1_2(24);
   public static final i1_2 e0 = new i1_2(25);
   public static final i1_2 f0 = new i1_2(26);
   public static final i1_2 g0 = new i1_2(27);
   public static final i1_2 h0 = new i1_2(28);
   public static final i1_2 i0 = new i1_2(29);
   /**
    * Set once at construction, then read by invoke, a, c and g. An id that none of them lists
    * falls into each method's default branch.
    */
   public final int y;

   public i1_2(int id) {
      // Arity 1 tells the Lambda base that this is a one-argument function, matching Function1.
      super(1);
      this.y = id;
   }

   /**
    * Steps one level down a context-wrapper chain. It returns the wrapped base context, or null
    * when the context is not a ContextWrapper, so a caller walking the chain knows where to stop.
    * Both branches do the same thing, so ids 1 and 2 behave alike.
    */
   public final Context a(Context context) {
      switch(this.y) {
      case 1:
         Intrinsics.checkNotNullParameter(context, "it");
         return context instanceof ContextWrapper ? ((ContextWrapper)context).getBaseContext() : null;
      default:
         Intrinsics.checkNotNullParameter(context, "it");
         return context instanceof ContextWrapper ? ((ContextWrapper)context).getBaseContext() : null;
      }
   }

   /**
    * Ids 5 and 6 return the parent graph only when this destination is that graph's start
    * destination, and null otherwise. Id 7 returns the parent whatever it is. The default branch,
    * reached by id 8 from invoke, returns a graph's start node through findNode and returns null
    * for a destination that is not a graph. Example: under id 5, destination id 3 inside a parent
    * whose startDestinationId is 3 yields the parent.
    */
   public final Destination c(Destination destination) {
      switch(this.y) {
      case 5: {
         Intrinsics.checkNotNullParameter(destination, "destination");
         DestinationGraph parent = destination.parent;
         return parent != null && parent.startDestinationId == destination.id ? parent : null;
      }
      case 6: {
         Intrinsics.checkNotNullParameter(destination, "destination");
         DestinationGraph parent = destination.parent;
         return parent != null && parent.startDestinationId == destination.id ? parent : null;
      }
      case 7:
         Intrinsics.checkNotNullParameter(destination, "it");
         return destination.parent;
      default:
         Intrinsics.checkNotNullParameter(destination, "it");
         DestinationGraph graph = destination instanceof DestinationGraph ? (DestinationGraph)destination : null;
         return graph != null ? graph.findNode(graph.startDestinationId, true) : null;
      }
   }

   /**
    * Every branch clears the message's html setting by passing null. invoke sends ids 23, 26, 28,
    * 29 here, along with any id outside its listed cases.
    */
   public final void g(DialogMessageSettings message) {
      switch(this.y) {
      case 23:
         Intrinsics.checkNotNullParameter(message, "$this$message");
         message.html(null);
         break;
      case 26:
         Intrinsics.checkNotNullParameter(message, "$this$message");
         message.html(null);
         break;
      case 28:
         Intrinsics.checkNotNullParameter(message, "$this$message");
         message.html(null);
         break;
      case 29:
         Intrinsics.checkNotNullParameter(message, "$this$message");
         message.html(null);
         break;
      default:
         Intrinsics.checkNotNullParameter(message, "$this$message");
         message.html(null);
      }

   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch(this.y) {
      case 0:
         // Id 0 uses the extras only for the null check and builds a new SavedStateHandlesVM on
         // every call.
         Intrinsics.checkNotNullParameter((CreationExtras)value, "$this$initializer");
         return new SavedStateHandlesVM();
      case 1:
         return this.a((Context)value);
      case 2:
         return this.a((Context)value);
      case 3:
         AnimBuilder anim = (AnimBuilder)value;
         Intrinsics.checkNotNullParameter(anim, "$this$anim");
         anim.enter = 0;
         anim.exit = 0;
         return unit;
      case 4:
         PopUpToBuilder popUpTo = (PopUpToBuilder)value;
         Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
         popUpTo.inclusive = true;
         return unit;
      case 5:
         return this.c((Destination)value);
      case 6:
         return this.c((Destination)value);
      case 7:
         return this.c((Destination)value);
      case 8:
         return this.c((Destination)value);
      case 9:
         // Returns the parent only when it is itself a View. A walk up the hierarchy therefore
         // stops at the root, whose parent is null or a ViewParent that is not a View.
         View view = (View)value;
         Intrinsics.checkNotNullParameter(view, "it");
         ViewParent parent = view.getParent();
         View parentView;
         if (parent instanceof View) {
            parentView = (View)parent;
         } else {
            parentView = null;
         }

         return parentView;
      case 10:
         view = (View)value;
         Intrinsics.checkNotNullParameter(view, "it");
         // The tag may hold the controller directly or through a WeakReference. A cleared
         // reference yields null, and so does a tag of any other type.
         Object tag = view.getTag(com.sytaren.dawnislandk.R.id.nav_controller_view_tag);
         if (tag instanceof WeakReference) {
            return (NavigationController)((WeakReference)tag).get();
         } else {
            return tag instanceof NavigationController ? (NavigationController)tag : null;
         }
      case 11:
         NavOptionsBuilder navOptions = (NavOptionsBuilder)value;
         Intrinsics.checkNotNullParameter(navOptions, "$this$navOptions");
         navOptions.launchSingleTop = true;
         return unit;
      case 12:
         // Ids 12 to 17 each forward to a single SQLite call and return its result, boxed where it
         // is primitive. Id 15 only checks for null and returns null.
         SupportSQLiteDatabase database = (SupportSQLiteDatabase)value;
         Intrinsics.checkNotNullParameter(database, "obj");
         return database.getAttachedDbs();
      case 13:
         SupportSQLiteDatabase db = (SupportSQLiteDatabase)value;
         Intrinsics.checkNotNullParameter(db, "db");
         return db.isDatabaseIntegrityOk();
      case 14:
         database = (SupportSQLiteDatabase)value;
         Intrinsics.checkNotNullParameter(database, "obj");
         return database.getPath();
      case 15:
         Intrinsics.checkNotNullParameter((SupportSQLiteDatabase)value, "it");
         return null;
      case 16:
         SupportSQLiteStatement statement = (SupportSQLiteStatement)value;
         Intrinsics.checkNotNullParameter(statement, "obj");
         return statement.executeUpdateDelete();
      case 17:
         statement = (SupportSQLiteStatement)value;
         Intrinsics.checkNotNullParameter(statement, "obj");
         return statement.executeInsert();
      case 18:
         ((Number)value).intValue();
         return true;
      case 19:
         DialogRecyclerView recyclerView = (DialogRecyclerView)value;
         Intrinsics.checkNotNullParameter(recyclerView, "$receiver");
         boolean scrollable = true;
         recyclerView.invalidateDividers();
         // The list counts as not scrollable when it has no children, has a measured height of
         // zero, or it can scroll neither up nor down.
         if (recyclerView.getChildCount() == 0 || recyclerView.getMeasuredHeight() == 0 || !recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
            scrollable = false;
         }

         // 1 and 2 are View.OVER_SCROLL_IF_CONTENT_SCROLLS and View.OVER_SCROLL_NEVER, so the
         // overscroll effect appears only on a list that can scroll.
         byte overScrollMode;
         if (scrollable) {
            overScrollMode = 1;
         } else {
            overScrollMode = 2;
         }

         recyclerView.setOverScrollMode(overScrollMode);
         return unit;
      case 20:
         DialogScrollView scrollView = (DialogScrollView)value;
         Intrinsics.checkNotNullParameter(scrollView, "$receiver");
         scrollView.invalidateDividers();
         // Unlike id 19, the scroll view is judged by comparing its first child's measured height
         // with its own height. For example, a 900-pixel child in a 600-pixel view gives mode 1,
         // while a 400-pixel child gives mode 2.
         if (scrollView.getChildCount() == 0 || scrollView.getMeasuredHeight() == 0) {
            overScrollMode = 2;
         } else {
            View firstChild = scrollView.getChildAt(0);
            Intrinsics.checkNotNullExpressionValue(firstChild, "getChildAt(0)");
            if (firstChild.getMeasuredHeight() > scrollView.getHeight()) {
               overScrollMode = 1;
            } else {
               overScrollMode = 2;
            }
         }

         scrollView.setOverScrollMode(overScrollMode);
         return unit;
      case 21:
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         // The text is trimmed before parsing, so " 42 " gives 42. Empty or non-numeric text makes
         // Integer.parseInt throw NumberFormatException.
         return Integer.parseInt(StringHelpers.trim(text).toString());
      case 22:
         ((Boolean)value).booleanValue();
         return unit;
      case 23:
         this.g((DialogMessageSettings)value);
         return unit;
      case 24:
         ((Boolean)value).booleanValue();
         return unit;
      case 25:
         ((Boolean)value).booleanValue();
         return unit;
      case 26:
         this.g((DialogMessageSettings)value);
         return unit;
      case 27:
         // Id 27 stores true under the privacy-terms acknowledgement key in the application data
         // store's preferences each time this dialog callback runs.
         Intrinsics.checkNotNullParameter((MaterialDialog)value, "it");
         Preferences preferences = DawnApp.preferences;
         AppServices.getApplicationDataStore().preferences().putBoolean("acknowledge_app_privacy_terms", true);
         return unit;
      case 28:
         this.g((DialogMessageSettings)value);
         return unit;
      case 29:
         this.g((DialogMessageSettings)value);
         return unit;
      default:
         // Ids 30 and above, and any other unlisted id, are treated as message settings and sent
         // to g.
         this.g((DialogMessageSettings)value);
         return unit;
      }
   }
}
