/*
 * FunctionAdapter wraps a target and a kind number, and invoke applies its argument to the target
 * in the way that kind selects. Kind 0 with a DatePicker renders a list of month items across its
 * year, month and day lists. Kind 3 with a BottomSheetBehavior sets the peek height, and getName
 * reports the method that kind stands for.
 */
package app.ref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.afollestad.date.DatePicker;
import com.afollestad.date.adapters.MonthAdapter;
import com.afollestad.date.adapters.MonthItemAdapter;
import com.afollestad.date.adapters.YearAdapter;
import com.afollestad.date.data.DayOfWeek;
import com.afollestad.date.data.MonthItem;
import com.afollestad.date.data.snapshot.MonthSnapshot;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FunctionAdapterTest {
   @Test
   public void renderMonthItemsSelectsTheYearAndMonthOfTheFirstDayAndShowsTheItems() {
      Context context = RuntimeEnvironment.getApplication();
      // The picker's views are inflated against the context theme, so a Material Components theme
      // is set before the picker is built.
      context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
      DatePicker picker = new DatePicker(context, null);
      List<MonthItem> items = Collections.singletonList(
            new MonthItem.DayOfMonth(DayOfWeek.MONDAY, new MonthSnapshot(4, 2021), 12, false));

      new FunctionAdapter(picker, 0).invoke(items);

      RecyclerView years = picker.findViewById(com.afollestad.date.R.id.year_list);
      RecyclerView months = picker.findViewById(com.afollestad.date.R.id.month_list);
      RecyclerView days = picker.findViewById(com.afollestad.date.R.id.day_list);
      // The selected year and month come from the snapshot of the first item.
      assertEquals(Integer.valueOf(2021), ((YearAdapter) years.getAdapter()).getSelectedYear());
      assertEquals(Integer.valueOf(4), ((MonthAdapter) months.getAdapter()).getSelectedMonth());
      // The day list gets the very list instance passed to invoke, not a copy.
      assertSame(items, ((MonthItemAdapter) days.getAdapter()).getItems());
   }

   @Test
   public void peekHeightReferenceSetsTheBehaviourPeekHeight() {
      BottomSheetBehavior<?> behavior = new BottomSheetBehavior<>();
      FunctionAdapter reference = new FunctionAdapter(behavior, 3);

      reference.invoke(240);

      assertEquals(240, behavior.getPeekHeight());
      // Kind 3 reports the name of the setter it calls.
      assertEquals("setPeekHeight", reference.getName());
   }
}
