/*
 * Runs the app's single activity. onCreate injects it, fetches the shared PopupViewModel, puts the
 * threads screen in the container on a fresh start and records that screen as the navigation
 * start. navigate and a back stack listener keep navController.currentDestination on the screen in
 * the container. destinationOf maps each screen class to one cached Destination. The options menu
 * routes to navigate or openDrawer, and the privacy and posting-rule dialogs show on each creation
 * until their preference flags are stored.
 */
package com.sytaren.dawnislandk.screens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.i_2;

import app.popups.PopupViewModel;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.posts.PostsFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MultiCaseLambda;
import app.network.AppServices;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.checkbox.DialogCheckboxExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.sytaren.dawnislandk.screens.history.HistoryPagerFragment;
import com.sytaren.dawnislandk.screens.subscriptions.SubscriptionPagerFragment;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavOptionsBuilder;
import navigation.NavigationController;
import options.AnimOptions;

/**
 * The launcher activity: injected through the app, it holds the view model its screens share
 * and shows one screen at a time in its container, the forum's threads first.
 */
public final class MainActivity extends AppCompatActivity implements HasAndroidInjector {
  public dagger.android.DispatchingAndroidInjector<Object> i0;

  public ViewModelProvider.Factory viewModelFactory;

  public PopupViewModel sharedViewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate, as Dagger's Android support requires, so fragments
    // that super.onCreate restores can inject from this activity.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // ViewModelProvider returns the PopupViewModel already held in the given store, or creates one
    // with the given factory.
    sharedViewModel = new ViewModelProvider((ViewModelStore) new i_2(this, 10).invoke(), (ViewModelProvider.Factory) new i_2(this, 9).invoke()).get(PopupViewModel.class);
    // Only on a fresh start. After recreation the fragment manager restores the screens itself,
    // and adding again would stack a second threads screen.
    if (savedInstanceState == null) {
      // commitNow runs the add at once, so the threads screen is in the container before onCreate
      // goes on. It is not put on the back stack, so back from it leaves the activity.
      getSupportFragmentManager().beginTransaction().add(R.id.container, new PostsFragment()).commitNow();
    }
    // destinationOf creates the root graph on this first call. The threads screen becomes both the
    // current destination and the graph's start.
    navController.currentDestination = destinationOf(PostsFragment.class);
    navController.graph.startDestinationId = navController.currentDestination.id;
    // Runs after every back stack change, pops included, so the current destination follows
    // whatever screen is left in the container.
    getSupportFragmentManager().addOnBackStackChangedListener(() ->
        navController.currentDestination = destinationOf(getSupportFragmentManager().findFragmentById(R.id.container).getClass()));
    // Both checks run on every creation, rotations included. A missing flag reads as false, so
    // each dialog shows until its flag is stored as true.
    if (!AppServices.getApplicationDataStore().preferences().shared.getBoolean("acknowledge_app_privacy_terms", false)) {
      showPrivacyTerms();
    }
    if (!AppServices.getApplicationDataStore().preferences().shared.getBoolean("acknowledge_posting_rules", false)) {
      showPostingRules();
    }
  }

  public PopupViewModel getSharedViewModel() {
    return sharedViewModel;
  }

  /** Shows the screen in the container; back returns to the screen before. */
  public void navigate(Fragment screen) {
    // The options of MultiCaseLambda branch 2: no animations; going into a graph of screens that
    // the current screen is not in clears the back stack.
    Destination target = destinationOf(screen.getClass());
    NavOptionsBuilder options = new NavOptionsBuilder();
    new MultiCaseLambda(target, 2, navController).invoke(options);
    // A popUpToId other than -1 clears the history: popBackStack with a null name and INCLUSIVE
    // pops every entry, leaving the threads screen underneath the new one.
    if (options.popUpToId != -1) {
      getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    AnimOptions anim = options.optionsBuilder;
    // Math.max clamps each animation id at 0, which setCustomAnimations takes as no animation; an
    // enterAnim of -1 becomes 0.
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(Math.max(anim.enterAnim, 0), Math.max(anim.exitAnim, 0), Math.max(anim.popEnterAnim, 0), Math.max(anim.popExitAnim, 0))
        .replace(R.id.container, screen).addToBackStack(null).commit();
    // Set at once although commit runs later; the back stack listener sets the same destination
    // again when the transaction lands.
    navController.currentDestination = target;
  }

  /**
   * Dagger asks the activity for this injector when its fragments inject themselves.
   */
  @Override public AndroidInjector<Object> androidInjector() {
    return i0;
  }

  /** The screens as destinations of one graph, whose start is the forum's threads; a screen with pages is a graph. */
  public final NavigationController navController = new NavigationController(this);

  /**
   * One destination per screen class, so every visit to a screen reuses the same id.
   */
  private final Map<Class<?>, Destination> destinations = new HashMap<>();

  public Destination destinationOf(Class<?> screen) {
    // The root graph is created lazily, on the first call, which comes from onCreate.
    if (navController.graph == null) {
      navController.graph = new DestinationGraph();
      navController.graph.id = View.generateViewId();
    }
    Destination destination = destinations.get(screen);
    if (destination == null) {
      // The two pager screens become DestinationGraph nodes; every other screen becomes a plain
      // Destination.
      destination = screen == SubscriptionPagerFragment.class || screen == HistoryPagerFragment.class ? new DestinationGraph() : new Destination();
      // generateViewId gives ids that do not clash with each other or with build-time R.id values.
      destination.id = View.generateViewId();
      // Every destination hangs directly under the root graph, and its id is its key in the
      // graph's nodes.
      destination.parent = navController.graph;
      navController.graph.nodes.put(destination.id, destination);
      destinations.put(screen, destination);
    }
    return destination;
  }

  /**
   * The posting rules, until acknowledged: with "don't show again" checked, submit stores the
   * acknowledgement; either way it opens the rules page (MultiCaseLambda branch 6).
   */
  public MaterialDialog showPostingRules() {
    MaterialDialog dialog = new MaterialDialog(this, ModalDialog.INSTANCE);
    // Ties the dialog to this activity's lifecycle, so it goes away with the activity.
    LifecycleExtKt.lifecycleOwner(dialog, this);
    dialog.title(R.string.posting_rules, null);
    dialog.message(R.string.posting_rules_message, null, null);
    // The checkbox starts unchecked.
    DialogCheckboxExtKt.checkBoxPrompt(dialog, R.string.posting_rules_acknowledge, null, false, null);
    dialog.positiveButton(R.string.posting_rules_open, null, (Function1) new MultiCaseLambda(dialog, 6, this));
    dialog.show();
    return dialog;
  }

  /** The privacy terms, until accepted: the button stores the acceptance (i1_2 kind 27). */
  public void showPrivacyTerms() {
    MaterialDialog dialog = new MaterialDialog(this, ModalDialog.INSTANCE);
    LifecycleExtKt.lifecycleOwner(dialog, this);
    dialog.title(R.string.privacy_terms, null);
    dialog.message(R.string.privacy_terms_message, null, null);
    dialog.positiveButton(R.string.privacy_terms_accept, null, (Function1) androidx.lifecycle.i1_2.g0);
    dialog.show();
  }

  /** The forum drawer while it is open (PopupCallback kind 0 clears it on dismiss). */
  public com.sytaren.dawnislandk.screens.widgets.popups.ForumDrawerPopup drawerPopup;

  /** Opens the forum drawer, loading the forums and timelines into it. */
  public void openDrawer() {
    // Built once and then reused; the observers below are added only here, so opening the drawer
    // again adds no more of them.
    if (drawerPopup == null) {
      drawerPopup = new com.sytaren.dawnislandk.screens.widgets.popups.ForumDrawerPopup(this);
      app.popups.PopupCallback callback = new app.popups.PopupCallback(this, drawerPopup, 0);
      new com.lxj.xpopup.XPopup.Builder(this).setPopupCallback(callback).asCustom(drawerPopup);
      // With the drawer as lifecycle owner, each new community list or timeline list calls
      // beforeShow while the drawer's lifecycle is active.
      sharedViewModel.communityList.observe(drawerPopup, loaded -> callback.beforeShow());
      sharedViewModel.timelineList.observe(drawerPopup, loaded -> callback.beforeShow());
    }
    // Reloads on every open, so fresh lists reach the drawer through the observers above.
    sharedViewModel.loadForums();
    drawerPopup.s();
  }

  /** The screens the overflow menu opens, each item's id being its title. */
  private static final int[] MENU_SCREENS = {R.string.title_search, R.string.title_subscriptions, R.string.title_history,
      R.string.title_notifications, R.string.title_profile};

  /** The action bar's Forums item opens the drawer; the overflow items open the top screens. */
  @Override public boolean onCreateOptionsMenu(android.view.Menu menu) {
    // SHOW_AS_ACTION_ALWAYS keeps Forums in the action bar; the items added next, with no
    // show-as-action set, go to the overflow.
    menu.add(0, R.id.openDrawer, 0, R.string.forums).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
    for (int title : MENU_SCREENS) {
      // The string resource id serves as both the item id and the title. Resource ids are unique
      // across types, so none clashes with R.id.openDrawer.
      menu.add(0, title, 0, title);
    }
    // Returning true makes the menu show.
    return true;
  }

  @Override public boolean onOptionsItemSelected(android.view.MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.openDrawer) {
      openDrawer();
    } else if (id == R.string.title_search) {
      navigate(new com.sytaren.dawnislandk.screens.search.SearchFragment());
    } else if (id == R.string.title_subscriptions) {
      navigate(new SubscriptionPagerFragment());
    } else if (id == R.string.title_history) {
      navigate(new HistoryPagerFragment());
    } else if (id == R.string.title_notifications) {
      navigate(new com.sytaren.dawnislandk.screens.notification.NotificationFragment());
    } else if (id == R.string.title_profile) {
      navigate(new com.sytaren.dawnislandk.screens.profile.ProfileFragment());
    } else {
      // Ids not matched above get the default handling and its result.
      return super.onOptionsItemSelected(item);
    }
    // Returning true marks the item as handled.
    return true;
  }
}
