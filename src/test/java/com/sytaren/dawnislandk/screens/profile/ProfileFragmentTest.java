package com.sytaren.dawnislandk.screens.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Cookie;
import com.sytaren.dawnislandk.screens.MainActivity;

import java.time.LocalDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
  private ProfileFragment fragment;

  @Test
  public void cookieRowsCountAndAddButtonFollowTheStoredCookies() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    fragment = new ProfileFragment();
    activity.navigate(fragment);
    shadowOf(Looper.getMainLooper()).idle();

    store("a", "b");
    awaitRows(2);
    assertEquals("b", ((TextView) fragment.binding.cookieList.getChildAt(1).findViewById(R.id.remark)).getText().toString());
    assertEquals("2/5", fragment.binding.cookieCount.getText().toString());
    assertTrue(fragment.binding.addCookie.isEnabled());

    store("c", "d", "e");
    awaitRows(5);
    assertFalse(fragment.binding.addCookie.isEnabled());

    fragment.binding.cookieList.getChildAt(0).findViewById(R.id.remove).performClick();
    awaitRows(4);
    assertEquals("4/5", fragment.binding.cookieCount.getText().toString());
    assertTrue(fragment.binding.addCookie.isEnabled());
  }

  private void store(String... names) throws InterruptedException {
    LocalDateTime now = LocalDateTime.now();
    Thread writer = new Thread(() -> {
      for (int i = 0; i < names.length; i++) {
        fragment.viewModel.cookieDao.insertCookie(new Cookie("hash-" + names[i], names[i], names[i], now.plusSeconds(i), "nmbxd"));
      }
    });
    writer.start();
    writer.join();
  }

  private void awaitRows(int count) throws InterruptedException {
    for (int i = 0; i < 200 && fragment.binding.cookieList.getChildCount() != count; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(count, fragment.binding.cookieList.getChildCount());
  }
}
