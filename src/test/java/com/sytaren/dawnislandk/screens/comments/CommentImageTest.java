/*
 * Opens thread 50000001 and checks one reply's picture. Glide must load a bitmap into the row's
 * image view, and a tap must open the fragment's image popup with that same drawable. Glide is
 * torn down after the test so its state and threads do not carry into the next one.
 */
package com.sytaren.dawnislandk.screens.comments;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.ServerAppTest;

import org.junit.After;
import org.junit.Test;

/** The picture of reply 50000012 on the stubs/ server: its thumbnail in the row, the image viewer on a tap. */
public class CommentImageTest extends ServerAppTest {
  @After
  public void tearDown() {
    Glide.tearDown();
  }

  @Test
  public void theRowLoadsTheThumbnailAndATapShowsItInTheImageViewer() throws Exception {
    CommentsFragment thread = openFirstThread();
    RecyclerView list = thread.requireView().findViewById(R.id.commentList);
    // Child index 2 is the third reply, the one with the picture.
    ImageView image = row(list, 2).findViewById(R.id.attachedImage);
    await(() -> image.getDrawable() instanceof BitmapDrawable);
    image.performClick();
    assertTrue(thread.popupView.isShowing());
    // assertSame requires the viewer to reuse the row's drawable object rather than load the image
    // again.
    assertSame(image.getDrawable(), thread.popupView.imageView.getDrawable());
  }
}
