/*
 * Runs the app's launcher activity under Robolectric against a local forum server. main picks the
 * graphics mode and starts the server before JUnit runs start, so the base URL property is already
 * set when the application comes up; afterwards it stops the server and sets the exit status.
 * start builds the launcher activity, can open one named screen, drains the main looper for about
 * five seconds, then prints the visible view tree and, in native mode, saves a screenshot.
 */
package com.sytaren.dawnislandk.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytaren.dawnislandk.screens.MainActivity;

import forumserver.ForumServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user does, under Robolectric (the host): the application the manifest
 * names, then its launcher activity; with -Dstart.screen=Name it then opens that screen through
 * MainActivity. The stubs/ forum server runs beside it, the app pointed at it. Prints the window's view tree with its texts, and writes target/start/screen.png
 * where native graphics work. Not a test: run by `mvn -Pstart process-test-classes`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  /**
   * screenClass searches these packages in this order, so when two of them hold a class with the
   * same simple name, the earlier package wins.
   */
  private static final String[] SCREEN_PACKAGES = {
      "com.sytaren.dawnislandk.screens.posts", "com.sytaren.dawnislandk.screens.comments",
      "com.sytaren.dawnislandk.screens.profile", "com.sytaren.dawnislandk.screens.search",
      "com.sytaren.dawnislandk.screens.notification", "com.sytaren.dawnislandk.screens.subscriptions",
      "com.sytaren.dawnislandk.screens.history", "app.subscriptions", "app.history",
      "com.sytaren.dawnislandk.screens.tasks"};

  public static void main(String[] args) {
    String arch = System.getProperty("os.arch");
    // Only these two os.arch values get native graphics; every other value falls back to LEGACY,
    // and start checks this same property before drawing a screenshot.
    boolean nativeGraphics = arch.equals("amd64") || arch.equals("x86_64");
    System.setProperty("robolectric.graphicsMode", nativeGraphics ? "NATIVE" : "LEGACY");
    // The forum's server stands in at stubs/, on this machine; the setting points the app at it.
    ForumServer server = new ForumServer(new File(ForumServer.DATA_FILE), 0);
    System.setProperty("dawnislandk.baseUrl", server.getBaseUrl());
    System.out.println("Forum server: " + server.getBaseUrl());
    org.junit.runner.Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
    // JUnitCore reports failures in the result instead of throwing, so the server is stopped even
    // when start fails.
    server.stop();
    for (Failure failure : result.getFailures()) {
      System.err.println("START FAILED: " + failure.getTrace());
    }
    // The exit status is 0 only when start passed, and 1 otherwise.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // setPackage limits the match to this app's own launcher; resolveActivity returns null when
    // none is declared, and then the next line throws NullPointerException.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
    launcher.setComponent(new ComponentName(app.getPackageName(), info.activityInfo.name));
    // setup runs the activity through create, start and resume, so its views exist before anything
    // is opened or dumped.
    Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
        .setup().get();
    StringBuilder out = new StringBuilder("Application: " + app.getClass().getName() + "\nStarted: " + activity.getClass().getName() + "\n");
    // When the property is unset or blank, no extra screen is opened.
    String screen = System.getProperty("start.screen", "").trim();
    if (!screen.isEmpty()) {
      // Name:id opens the screen on that item (its "id" argument), e.g. CommentsFragment:50000001.
      String[] nameAndId = screen.split(":", 2);
      // The split limit of 2 cuts at the first colon only, so in A:b:c the id is b:c; without a
      // colon no id is passed.
      Class<?> screenClass = screenClass(nameAndId[0]);
      if (Activity.class.isAssignableFrom(screenClass)) {
        // An activity screen (DoodleActivity) is started over MainActivity.
        activity = Robolectric.buildActivity(screenClass.asSubclass(Activity.class), new Intent(activity, screenClass)).setup().get();
      } else {
        // The fragment class needs a public no-argument constructor; otherwise getConstructor
        // throws NoSuchMethodException and the run fails.
        Fragment fragment = (Fragment) screenClass.getConstructor().newInstance();
        // Arguments are attached only when an id was given; the cast that follows expects the
        // launcher activity to be MainActivity and throws ClassCastException if it is not.
        if (nameAndId.length > 1) {
          Bundle arguments = new Bundle();
          arguments.putString("id", nameAndId[1]);
          fragment.setArguments(arguments);
        }
        ((MainActivity) activity).navigate(fragment);
      }
      out.append("Opened: ").append(screen).append('\n');
    }
    // Lets what the screen loads from the server arrive.
    for (int i = 0; i < 100; i++) {
      // Each of the 100 rounds runs what is queued on the main looper, then sleeps 50 ms so
      // background work can post more: about five seconds in all.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // One more idle runs anything posted during the last sleep before the tree is read.
    shadowOf(Looper.getMainLooper()).idle();
    View decor = activity.getWindow().getDecorView();
    out.append("Title: ").append(activity.getTitle()).append('\n');
    dump(decor, 0, out);
    System.out.print(out);
    // Without main the property is never set, so no screenshot is taken.
    if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
      File png = new File("target/start/screen.png").getAbsoluteFile();
      png.getParentFile().mkdirs();
      // The bitmap matches the decor view's laid-out size; createBitmap throws
      // IllegalArgumentException if either size is zero.
      Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
      decor.draw(new Canvas(bitmap));
      try (FileOutputStream os = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
      }
      System.out.println("Screenshot: " + png);
    }
  }

  private static Class<?> screenClass(String name) throws ClassNotFoundException {
    // Each package is tried in turn; a ClassNotFoundException from one just moves on to the next.
    for (String pkg : SCREEN_PACKAGES) {
      try {
        return Class.forName(pkg + "." + name);
      } catch (ClassNotFoundException ignored) {
        // try the next package
      }
    }
    throw new ClassNotFoundException("No screen named " + name);
  }

  /** One line per shown view: its class, id and text. */
  private static void dump(View view, int depth, StringBuilder out) {
    // An invisible or gone view is skipped along with its whole subtree.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
    // Ids whose top byte is zero, such as those from View.generateViewId, are not resource ids and
    // are printed without a name.
    if (view.getId() != View.NO_ID && (view.getId() & 0xFF000000) != 0) {
      try {
        out.append('#').append(view.getResources().getResourceEntryName(view.getId()));
      } catch (Resources.NotFoundException ignored) {
        // an id outside the resource table
      }
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      // Text wins over hint: a non-empty text is printed in quotes, otherwise a non-null hint,
      // otherwise nothing.
      out.append(text.getText().length() > 0 ? " \"" + text.getText() + "\"" : text.getHint() != null ? " hint=\"" + text.getHint() + "\"" : "");
    }
    out.append('\n');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        // Each level of children is indented two more spaces, so depth 2 starts with four spaces.
        dump(((ViewGroup) view).getChildAt(i), depth + 1, out);
      }
    }
  }
}
