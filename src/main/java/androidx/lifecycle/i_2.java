/*
 * Groups many small no-argument callbacks into one class. Each instance stores a target object and
 * an id, and invoke switches on the id, casts the target and computes a value from it. The bodies
 * clear a field, look up view-model factories and stores, build a graph inflater and a SQLite open
 * helper, act on date and weekday pickers, build a doodle colour palette, return iterators,
 * reflection getters and type lists, and hash a map's contents. Helpers a, c and g hold shared
 * bodies and switch on the same id. The target's runtime type must match what the id's branch
 * casts it to, or invoke throws ClassCastException.
 */
package androidx.lifecycle;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import arrays.ArrayCollection;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.ColorUtils;
import com.afollestad.date.managers.DatePickerLayoutManager;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.MainActivity;
import com.sytaren.dawnislandk.screens.profile.CommonForumsFragment;
import com.sytaren.dawnislandk.screens.profile.CommonPostsFragment;
import com.sytaren.dawnislandk.screens.profile.EmojiSettingFragment;
import com.sytaren.dawnislandk.screens.search.SearchFragment;
import com.sytaren.dawnislandk.screens.tasks.DoodleActivity;
import com.sytaren.dawnislandk.screens.widgets.DoodleView;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import databinding.DoodleBinding;
import descriptors.DescriptorNode;
import descriptors.ModuleOwner;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function0;
import helpers.CollectionHelpers;
import iteration.ArrayIterators;
import keys.CapabilityKeys;
import kotlin.jvm.internal.Lambda;
import moduledata.ModuleData;
import navigation.GraphInflater;
import navigation.NavigationController;
import app.history.HistoryListFragment;
import app.history.HistoryPageFragment;
import app.subscriptions.SubscriptionListFragment;
import app.subscriptions.SubscriptionPageFragment;
import pickers.DialogWeekDayPagerAdapter;
import pickers.PagerPage;
import props.PropertyRef;
import reflection.CallableElement;
import reflection.OneArgGetter;
import reflection.OneArgProperty;
import reflection.ParameterElement;
import reflection.ReflectionSupport;
import reflection.TwoArgGetter;
import reflection.TwoArgProperty;
import reflection.TypeConversions;
import reflection.TypeElement;
import reflection.TypeParameterElement;
import reflection.ZeroArgGetter;
import reflection.ZeroArgProperty;
import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import state.SavedStateSupport;
import support.Holder;
import support.Host;
import types.TypeRef;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Shared no-argument function object bound to L; y selects which body runs.
public final class i_2 extends Lambda implements Function0 {
   /**
    * Chooses the body and is fixed at construction.
    */
   public final int y;
   /**
    * The object each body reads or mutates. It is held by a strong reference, so it stays
    * reachable for as long as this function object is.
    */
   public final Object L;

   public i_2(Object target, int id) {
      // Arity 0 tells the Lambda base that this is a no-argument function, matching Function0.
      super(0);
      this.y = id;
      this.L = target;
   }

   /**
    * Returns the target's view-model factory. Ids 9, 13, 14 and 15 read a field directly and throw
    * UninitializedPropertyAccessException if it has not been set yet. Ids 11, 12, 16 and 17 and
    * the default branch go through the owner's getter.
    */
   public final ViewModelProvider.Factory a() {
      Object factory;
      switch(this.y) {
      case 9:
         factory = ((MainActivity)this.L).viewModelFactory;
         if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
         }
         break;
      case 11:
         factory = ((HistoryListFragment)this.L).getViewModelFactory();
         break;
      case 12:
         factory = ((HistoryPageFragment)this.L).getViewModelFactory();
         break;
      case 13:
         factory = ((CommonForumsFragment)this.L).viewModelFactory;
         if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
         }
         break;
      case 14:
         factory = ((CommonPostsFragment)this.L).viewModelFactory;
         if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
         }
         break;
      case 15:
         factory = ((EmojiSettingFragment)this.L).viewModelFactory;
         if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
         }
         break;
      case 16:
         factory = ((SearchFragment)this.L).getViewModelFactory();
         break;
      case 17:
         factory = ((SubscriptionListFragment)this.L).getViewModelFactory();
         break;
      default:
         factory = ((SubscriptionPageFragment)this.L).getViewModelFactory();
      }

      return (ViewModelProvider.Factory)factory;
   }

   /**
    * Id 26 turns the parameter's descriptor into a type list. The default branch, reached by id
    * 27, wraps each declared upper bound of a type parameter in a TypeElement and keeps their
    * order.
    */
   public final List c() {
      Object types;
      Object descriptor;
      switch(this.y) {
      case 26:
         ParameterElement parameter = (ParameterElement)this.L;
         PropertyRef[] properties = ParameterElement.PROPERTIES;
         parameter.getClass();
         PropertyRef property = ParameterElement.PROPERTIES[0];
         descriptor = parameter.descriptorValue.obtain();
         Intrinsics.checkNotNullExpressionValue(descriptor, "<get-descriptor>(...)");
         types = TypeConversions.toTypeList((DescriptorNode)descriptor);
         break;
      default:
         TypeParameterElement typeParameter = (TypeParameterElement)this.L;
         Iterable upperBounds = typeParameter.descriptor.getUpperBounds();
         Intrinsics.checkNotNullExpressionValue(upperBounds, "descriptor.upperBounds");
         ArrayList list = new ArrayList(CollectionHelpers.sizeOrDefault(upperBounds));

         for(TypeRef bound : (Iterable<TypeRef>)upperBounds) {
            list.add(new TypeElement(bound, null));
         }

         types = list;
      }

      return (List)types;
   }

   /**
    * Side-effect bodies for ids 0 and 5 to 7; invoke returns Unit after each.
    */
   public final void g() {
      switch(this.y) {
      case 0:
         ((l_2)this.L).m = null;
         break;
      case 5:
         ((DatePickerLayoutManager)this.L).setMode(DatePickerLayoutManager.Mode.CALENDAR);
         break;
      case 6:
         // Selects the page again, using the index that the adapter's delegated property currently
         // holds, read through the second entry of its property table.
         DialogWeekDayPagerAdapter adapter = ((PagerPage)this.L).adapter;
         DialogWeekDayPagerAdapter.selectPage(adapter, ((Number)adapter.pageDelegate.getValue(adapter, DialogWeekDayPagerAdapter.PROPERTIES[1])).intValue());
         break;
      default:
         DialogWeekDayPagerAdapter owner = (DialogWeekDayPagerAdapter)this.L;
         // Hides the progress view, since 8 is View.GONE. The dialog is dismissed only when one is
         // set.
         DialogWeekDayPagerAdapter.getProgressView(owner).setVisibility(8);
         MaterialDialog dialog = owner.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }
      }

   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      Object target = this.L;
      int entryHash;
      // Starts at zero. Only id 28 adds to it.
      int hashSum = 0;
      switch(this.y) {
      case 0:
         this.g();
         return unit;
      case 1:
         // Id 1 gets the saved-state handles view model for the owner. j1_2 wraps this id in a
         // LazyValue, so the lookup runs only when first needed.
         return SavedStateSupport.obtainHandlesModel((ViewModelStoreOwner)target);
      case 2:
         NavigationController controller = (NavigationController)target;
         controller.getClass();
         // The inflater reads the controller's context and navigator provider at the moment this
         // runs.
         return new GraphInflater(controller.context, controller.navigatorProvider);
      case 3:
         return ((Host)target).provide();
      case 4:
         OpenHelperConfig config = (OpenHelperConfig)target;
         SQLiteOpenHelper helper;
         // When there is no name, or the no-backup option is off, the name is passed through as
         // given. Otherwise the database file goes under the app's no-backup files directory and
         // the helper receives its absolute path. The null test comes first, so a null name never
         // reaches the File constructor.
         if (config.name == null || !config.useNoBackupDirectory) {
            Context context = config.context;
            String name = config.name;
            Holder holder = new Holder(null, 19);
            SupportSQLiteOpenHelper.Callback callback = config.callback;
            boolean allowDataLoss = config.allowDataLossOnRecovery;
            helper = new OpenHelper(context, name, holder, callback, allowDataLoss);
         } else {
            Context context = config.context;
            Intrinsics.checkNotNullParameter(context, "context");
            File noBackupFilesDir = context.getNoBackupFilesDir();
            Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
            File file = new File(noBackupFilesDir, config.name);
            Context helperContext = config.context;
            String path = file.getAbsolutePath();
            Holder holder = new Holder(null, 19);
            SupportSQLiteOpenHelper.Callback callback = config.callback;
            boolean allowDataLoss = config.allowDataLossOnRecovery;
            helper = new OpenHelper(helperContext, path, holder, callback, allowDataLoss);
         }

         // Write-ahead logging is set after both branches, so each helper gets the config's
         // setting.
         helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
         return helper;
      case 5:
         this.g();
         return unit;
      case 6:
         this.g();
         return unit;
      case 7:
         this.g();
         return unit;
      case 8:
         // The pixel size comes back boxed as an Integer.
         return ((DialogContentLayout)target).getResources().getDimensionPixelSize(R.dimen.md_dialog_frame_margin_horizontal);
      // All factory-owning ids share a(). Id 18 reaches a() through its default branch and is cast
      // to SubscriptionPageFragment.
      case 9:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
         return this.a();
      case 10:
         // Returns the activity's ViewModelStore, checked to be non-null.
         ViewModelStore store = ((androidx.activity.ComponentActivity)target).getViewModelStore();
         Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
         return store;
      case 19:
         // Slot 0 is the current paint color and slots 1 to 3 are white, black and gray. The rest
         // are palette colors passed through ColorUtils.compositeColors with -1. The array length must
         // match the number of filled slots.
         Integer[] colors = new Integer[19];
         DoodleActivity activity = (DoodleActivity)target;
         DoodleBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // Slot 0 takes the doodle view's current paint colour, read after the binding check
         // above.
         colors[0] = ((DoodleView)binding.doodleView).getPaintColor();
         colors[1] = -1;
         colors[2] = -16777216;
         colors[3] = -7829368;
         colors[4] = ColorUtils.compositeColors(activity.getColor(R.color.red_500), -1);
         colors[5] = ColorUtils.compositeColors(activity.getColor(R.color.pink_500), -1);
         colors[6] = ColorUtils.compositeColors(activity.getColor(R.color.purple_500), -1);
         colors[7] = ColorUtils.compositeColors(activity.getColor(R.color.indigo_500), -1);
         colors[8] = ColorUtils.compositeColors(activity.getColor(R.color.blue_500), -1);
         colors[9] = ColorUtils.compositeColors(activity.getColor(R.color.light_blue_500), -1);
         colors[10] = ColorUtils.compositeColors(activity.getColor(R.color.cyan_500), -1);
         colors[11] = ColorUtils.compositeColors(activity.getColor(R.color.green_500), -1);
         colors[12] = ColorUtils.compositeColors(activity.getColor(R.color.green_ntr), -1);
         colors[13] = ColorUtils.compositeColors(activity.getColor(R.color.light_green_500), -1);
         colors[14] = ColorUtils.compositeColors(activity.getColor(R.color.lime_500), -1);
         colors[15] = ColorUtils.compositeColors(activity.getColor(R.color.yellow_500), -1);
         colors[16] = ColorUtils.compositeColors(activity.getColor(R.color.amber_500), -1);
         colors[17] = ColorUtils.compositeColors(activity.getColor(R.color.orange_500), -1);
         colors[18] = ColorUtils.compositeColors(activity.getColor(R.color.deep_orange_500), -1);
         // The result is a mutable ArrayList of the 19 colours in slot order.
         return new ArrayList(new ArrayCollection(colors, true));
      case 20:
         // Id 20 iterates the target as an array. Id 21 takes the inner default branch and
         // iterates the target as an Iterable.
         Iterator iterator;
         switch(this.y) {
         case 20:
            iterator = ArrayIterators.iterate((Object[])target);
            break;
         default:
            iterator = ((Iterable)target).iterator();
         }

         return iterator;
      case 21:
         switch(this.y) {
         case 20:
            iterator = ArrayIterators.iterate((Object[])target);
            break;
         default:
            iterator = ((Iterable)target).iterator();
         }

         return iterator;
      case 22:
         // Id 22 resolves the callable's descriptor through ReflectionSupport.
         return ReflectionSupport.resolve(((CallableElement)target).getDescriptor());
      case 23:
         // Ids 23 to 25 wrap a zero-, one- or two-argument property in the getter of the same
         // arity.
         return new ZeroArgGetter((ZeroArgProperty)target);
      case 24:
         return new OneArgGetter((OneArgProperty)target);
      case 25:
         return new TwoArgGetter((TwoArgProperty)target);
      case 26:
      case 27:
         return this.c();
      case 28:
         // Adds up one term per entry: the value's hash XOR 127 times the key's hash. Array values
         // use Arrays.hashCode, so arrays with equal contents hash equally instead of by identity.
         // Because of operator precedence, the multiply applies to the key hash alone. Example:
         // key hash 2 and value hash 5 add 5 ^ 254 = 251. The sum wraps on int overflow.
         for(Map.Entry entry : (Set<Map.Entry>)((Map)target).entrySet()) {
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            if (value instanceof boolean[]) {
               entryHash = Arrays.hashCode((boolean[])value);
            } else if (value instanceof char[]) {
               entryHash = Arrays.hashCode((char[])value);
            } else if (value instanceof byte[]) {
               entryHash = Arrays.hashCode((byte[])value);
            } else if (value instanceof short[]) {
               entryHash = Arrays.hashCode((short[])value);
            } else if (value instanceof int[]) {
               entryHash = Arrays.hashCode((int[])value);
            } else if (value instanceof float[]) {
               entryHash = Arrays.hashCode((float[])value);
            } else if (value instanceof long[]) {
               entryHash = Arrays.hashCode((long[])value);
            } else if (value instanceof double[]) {
               entryHash = Arrays.hashCode((double[])value);
            } else if (value instanceof Object[]) {
               entryHash = Arrays.hashCode((Object[])value);
            } else {
               entryHash = value.hashCode();
            }

            hashSum += entryHash ^ key.hashCode() * 127;
         }

         return hashSum;
      default:
         // Any other id reads the owner's module-data capability and returns its value field. The
         // cast fails if that capability is not ModuleData.
         return ((ModuleData)((ModuleOwner)target).getCapability(CapabilityKeys.MODULE_DATA)).value;
      }
   }
}
