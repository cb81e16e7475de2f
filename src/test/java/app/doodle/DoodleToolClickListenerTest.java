/*
 * Drives the doodle activity through its tool bar buttons and through touch events, then reads the
 * outcome back from the DoodleView. The outcome covers history position and count, bitmap pixels,
 * and the paints recorded by the shadow canvas. Every test starts from a freshly set up activity
 * whose binding and view are cached by openScreen. Strokes go through stroke, and undo and redo,
 * the colour and thickness dialogs, the eraser, clear, a background image and the final save are
 * each checked against the view's state.
 */
package app.doodle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.material.slider.Slider;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.tasks.DoodleActivity;
import com.sytaren.dawnislandk.screens.widgets.DoodleView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import databinding.DoodleBinding;

/**
 * The doodle screen's tool bar. Legacy graphics (Robolectric's default) records the paths drawn on
 * a canvas but paints no pixels, while bitmap pixels, copies and PNG files are real: where a
 * stroke's pixels matter, the test leaves the pixel a stroke ends on by hand before lifting the
 * finger. The screen needs nothing of the app's application class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(application = Application.class)
public class DoodleToolClickListenerTest {
   private DoodleActivity activity;
   private DoodleBinding binding;
   private DoodleView view;

   @Before
   public void openScreen() {
      activity = Robolectric.buildActivity(DoodleActivity.class).setup().get();
      // Work posted during setup runs here, before any test reads the view.
      shadowOf(getMainLooper()).idle();
      binding = activity.binding;
      view = binding.doodleView;
   }

   /**
    * Coordinates are in view pixels, and both the move and the up land on (x1, y1). That pixel is
    * set between move and up, so the state recorded when the finger lifts already includes it. For
    * example, stroke(10, 10, 40, 40, RED) leaves pixel (40, 40) red, and the undo checks later
    * read it back.
    */
   private void stroke(float x0, float y0, float x1, float y1, int pixel) {
      long t = SystemClock.uptimeMillis();
      view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
      view.getPaintBitmap().setPixel((int) x1, (int) y1, pixel);
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
   }

   /**
    * Returns the paint of the most recent path drawn on the paint canvas. The index is count - 1,
    * so it only makes sense after at least one path was drawn.
    */
   private Paint lastStrokePaint() {
      ShadowLegacyCanvas canvas = Shadow.extract(view.getPaintCanvas());
      return canvas.getDrawnPathPaint(canvas.getPathPaintHistoryCount() - 1);
   }

   @Test
   public void twoStrokesUndoneAndRedoneGiveBackTheSameBitmap() {
      // An immutable copy taken before any stroke, so later drawing on the live bitmap cannot
      // change this reference.
      Bitmap empty = view.getPaintBitmap().copy(Bitmap.Config.ARGB_8888, false);
      // Undo with nothing to undo leaves position 0 and the bitmap untouched.
      binding.undoButton.performClick();
      assertEquals(0, view.getHistoryPosition());
      assertTrue(view.getPaintBitmap().sameAs(empty));

      stroke(10, 10, 40, 40, Color.RED);
      stroke(50, 10, 80, 40, Color.BLUE);
      Bitmap drawn = view.getPaintBitmap().copy(Bitmap.Config.ARGB_8888, false);
      assertEquals(2, view.getHistoryCount());
      assertTrue(binding.undoButton.isEnabled());
      assertFalse(binding.redoButton.isEnabled());

      // One undo moves from position 2 to 1. It keeps the red stroke's end pixel but turns the
      // blue one's back to white.
      binding.undoButton.performClick();
      assertEquals(Color.RED, view.getPaintBitmap().getPixel(40, 40));
      assertEquals(Color.WHITE, view.getPaintBitmap().getPixel(80, 40));
      // The second undo reaches 0 and the third does nothing, after which undo is disabled.
      binding.undoButton.performClick();
      binding.undoButton.performClick();
      assertEquals(0, view.getHistoryPosition());
      assertTrue(view.getPaintBitmap().sameAs(empty));
      assertFalse(binding.undoButton.isEnabled());

      // Three redos from 0 stop at the history count of 2, and the bitmap again matches the copy
      // taken after both strokes.
      binding.redoButton.performClick();
      binding.redoButton.performClick();
      binding.redoButton.performClick();
      assertEquals(2, view.getHistoryPosition());
      assertTrue(view.getPaintBitmap().sameAs(drawn));

      // a stroke after an undo drops the step that was undone
      binding.undoButton.performClick();
      // From position 1, the green stroke takes the place of the undone blue step. The count stays
      // 2, the blue end pixel stays white, and nothing is left to redo.
      stroke(50, 50, 80, 80, Color.GREEN);
      assertEquals(2, view.getHistoryCount());
      assertEquals(Color.WHITE, view.getPaintBitmap().getPixel(80, 40));
      assertFalse(binding.redoButton.isEnabled());
   }

   @Test
   public void colourThicknessEraserClearAndImageChangeTheDrawing() throws Exception {
      binding.colorButton.performClick();
      shadowOf(getMainLooper()).idle();
      MaterialDialog colourDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
      RecyclerView grid = colourDialog.findViewById(com.afollestad.materialdialogs.color.R.id.colorPresetGrid);
      // Preset index 4 is chosen, and the expected colour is read from the activity's own list at
      // the same index.
      grid.getChildAt(4).performClick();
      DialogActionExtKt.getActionButton(colourDialog, WhichButton.POSITIVE).performClick();
      int red = activity.getColors().get(4);
      assertEquals(red, view.getPaintColor());

      binding.thicknessButton.performClick();
      shadowOf(getMainLooper()).idle();
      MaterialDialog thicknessDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
      Slider slider = thicknessDialog.findViewById(R.id.thicknessSlider);
      // The slider value only reaches the view once the positive button is pressed.
      slider.setValue(30f);
      DialogActionExtKt.getActionButton(thicknessDialog, WhichButton.POSITIVE).performClick();
      assertEquals(30f, view.getPaintThickness(), 0f);

      stroke(10, 10, 40, 40, red);
      assertEquals(red, lastStrokePaint().getColor());
      assertEquals(30f, lastStrokePaint().getStrokeWidth(), 0f);

      binding.eraserButton.performClick();
      assertTrue(binding.eraserButton.isActivated());
      // In eraser mode the stroke paint takes the canvas colour, not the chosen one; the end pixel
      // is set to white by hand to match.
      stroke(10, 40, 40, 10, Color.WHITE);
      assertEquals(view.getCanvasColor(), lastStrokePaint().getColor());

      // Clear counts as a history step, making three after two strokes. It empties the current
      // path and ends by filling the paint canvas with the canvas colour, as the shadow canvas
      // description shows.
      binding.clearButton.performClick();
      assertEquals(3, view.getHistoryCount());
      assertTrue(view.getPath().isEmpty());
      ShadowLegacyCanvas canvas = Shadow.extract(view.getPaintCanvas());
      assertTrue(canvas.getDescription().endsWith("draw color " + view.getCanvasColor()));

      // An 8x8 PNG in the cache directory is the image handed back from the picker as a file URI.
      File image = new File(activity.getCacheDir(), "background.png");
      try (FileOutputStream out = new FileOutputStream(image)) {
         Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      binding.imageButton.performClick();
      ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals("image/*", pick.intent.getType());
      // Loading the image sets the canvas bitmap to its width and resets the history count to 0.
      // Pressing the button again while an image is set removes it and deactivates the button.
      shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
      assertEquals(8, view.getCanvasBitmap().getWidth());
      assertEquals(0, view.getHistoryCount());
      binding.imageButton.performClick();
      assertNull(view.getCanvasBitmap());
      assertFalse(binding.imageButton.isActivated());
   }

   @Test
   public void submitSavesAPngOfTheStrokes() throws Exception {
      stroke(10, 10, 40, 40, Color.RED);
      binding.doneButton.performClick();
      // Alternates idling the main looper with 10 ms sleeps, for up to 500 rounds, until the
      // activity finishes. Work completed on other threads can post back during this time.
      for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
         shadowOf(getMainLooper()).idle();
         Thread.sleep(10);
      }
      assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
      File file = new File(shadowOf(activity).getResultIntent().getData().getPath());
      BufferedImage png = ImageIO.read(file);
      // The PNG has the view's width. Pixel (40, 40) carries the stroke's hand-set red end pixel,
      // while (20, 40) was never set and reads white because legacy graphics painted no path
      // pixels.
      assertEquals(view.getWidth(), png.getWidth());
      assertEquals(Color.RED, png.getRGB(40, 40));
      assertEquals(Color.WHITE, png.getRGB(20, 40));
   }
}
