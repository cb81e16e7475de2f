/*
 * Inflates the doodle layout and looks up every view once in the private constructor, so callers
 * use typed fields instead of repeated findViewById calls. The doodle view is found first and
 * passed to the superclass, then cast back for its typed field. The root has no parent and isn't
 * attached, so the caller must install it, e.g. with setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.widgets.DoodleView;

/** View binding of R.layout.activity_doodle, the doodle screen. */
public final class DoodleBinding extends BindingHolder {
   private final FrameLayout rootView;
   public final DoodleView doodleView;
   public final LinearLayout toolbarLayout;
   public final Button colorButton;
   public final Button thicknessButton;
   public final ImageButton eraserButton;
   public final ImageButton imageButton;
   public final Button undoButton;
   public final Button redoButton;
   public final Button clearButton;
   public final Button doneButton;
   public final Button toolbarToggle;

   private DoodleBinding(FrameLayout rootView) {
      // findViewById returns null for an id not in the layout; casting null succeeds, so a missing
      // view appears as a null field, not an error here.
      super(rootView.findViewById(R.id.doodleView));
      this.rootView = rootView;
      this.doodleView = (DoodleView) content;
      this.toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      this.colorButton = rootView.findViewById(R.id.colorButton);
      this.thicknessButton = rootView.findViewById(R.id.thicknessButton);
      this.eraserButton = rootView.findViewById(R.id.eraserButton);
      this.imageButton = rootView.findViewById(R.id.imageButton);
      this.undoButton = rootView.findViewById(R.id.undoButton);
      this.redoButton = rootView.findViewById(R.id.redoButton);
      this.clearButton = rootView.findViewById(R.id.clearButton);
      this.doneButton = rootView.findViewById(R.id.doneButton);
      this.toolbarToggle = rootView.findViewById(R.id.toolbarToggle);
   }

   public FrameLayout getRoot() {
      return rootView;
   }

   public static DoodleBinding inflate(LayoutInflater inflater) {
      // With no parent, layout attributes on the root are dropped; a root that isn't a FrameLayout
      // throws ClassCastException.
      return new DoodleBinding((FrameLayout) inflater.inflate(R.layout.activity_doodle, null, false));
   }
}
