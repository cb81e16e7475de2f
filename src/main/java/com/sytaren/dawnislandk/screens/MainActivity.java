package com.sytaren.dawnislandk.screens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.i_2;
import androidx.lifecycle.r1_2;

import app.popups.PopupViewModel;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.posts.PostsFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The launcher activity: injected through the app, it holds the view model its screens share
 * and shows one screen at a time in its container, the forum's threads first.
 */
public final class MainActivity extends AppCompatActivity implements HasAndroidInjector {
  public a2.a0_2 i0;

  public r1_2 viewModelFactory;

  public PopupViewModel sharedViewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    sharedViewModel = new ViewModelProvider((ViewModelStore) new i_2(this, 10).invoke(), (r1_2) new i_2(this, 9).invoke()).get(PopupViewModel.class);
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().add(R.id.container, new PostsFragment()).commitNow();
    }
  }

  public PopupViewModel getSharedViewModel() {
    return sharedViewModel;
  }

  /** Shows the screen in the container; back returns to the screen before. */
  public void navigate(Fragment screen) {
    getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).addToBackStack(null).commit();
  }

  @Override public AndroidInjector<Object> androidInjector() {
    return i0;
  }

  /** The forum drawer while it is open (PopupCallback kind 0 clears it on dismiss). */
  public com.sytaren.dawnislandk.screens.widgets.popups.ForumDrawerPopup drawerPopup;

  /** Opens the forum drawer, loading the forums and timelines into it. */
  public void openDrawer() {
    if (drawerPopup == null) {
      drawerPopup = new com.sytaren.dawnislandk.screens.widgets.popups.ForumDrawerPopup(this);
      app.popups.PopupCallback callback = new app.popups.PopupCallback(this, drawerPopup, 0);
      new com.lxj.xpopup.XPopup.Builder(this).setPopupCallback(callback).asCustom(drawerPopup);
      sharedViewModel.communityList.observe(drawerPopup, loaded -> callback.a());
      sharedViewModel.timelineList.observe(drawerPopup, loaded -> callback.a());
    }
    sharedViewModel.loadForums();
    drawerPopup.s();
  }

  /** The action bar's Forums item opens the drawer. */
  @Override public boolean onCreateOptionsMenu(android.view.Menu menu) {
    menu.add(0, R.id.openDrawer, 0, R.string.forums).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == R.id.openDrawer) {
      openDrawer();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
