/*
 * Implements one Function1 class that stands for several bound callable references and picks the
 * target by kind. The receiver given at construction is the bound object. invoke casts that
 * receiver and the argument to the types the kind expects, then makes the call. getOwner,
 * getSignature and name report the declaring class, JVM descriptor and member name for the same
 * kind, so the when branches in all four members must agree index by index. A kind outside 0..7
 * falls to the else branch everywhere, which is prepareType on TypePreparator. The Suppress
 * annotation lifts visibility errors so internal members can be referenced.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ref

import androidx.recyclerview.widget.RecyclerView
import callrefs.CallableRef
import callrefs.KClassLookup
import com.afollestad.date.DatePicker
import com.afollestad.date.adapters.MonthAdapter
import com.afollestad.date.adapters.MonthItemAdapter
import com.afollestad.date.adapters.YearAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.afollestad.date.managers.DatePickerLayoutManager
import deserialization.DescriptorMemberScope
import deserialization.DeserializedClassDescriptor
import javascope.JavaMemberScope
import com.afollestad.date.data.MonthItem
import com.afollestad.date.data.MonthItem.DayOfMonth
import names.Identifier
import reflection.OwnerContainer
import resources.ResourceLoader
import typecheck.KotlinTypeRefiner
import typecheck.TypePreparator
import typemodel.KotlinTypeMarker

// kind selects which bound function reference this instance stands for
class FunctionAdapter(receiver: Any?, val kind: Int) : CallableRef(1, receiver), Function1<Any?, Any?> {

    /**
     * Kinds 1 and 2 share DatePickerLayoutManager and kinds 4 and 5 share JavaMemberScope, so only
     * the name and signature tell those pairs apart.
     */
    override fun getOwner(): OwnerContainer =
            when (kind) {
                0 -> KClassLookup.of(DatePicker::class.java)
                1 -> KClassLookup.of(DatePickerLayoutManager::class.java)
                2 -> KClassLookup.of(DatePickerLayoutManager::class.java)
                3 -> KClassLookup.of(BottomSheetBehavior::class.java)
                4 -> KClassLookup.of(JavaMemberScope::class.java)
                5 -> KClassLookup.of(JavaMemberScope::class.java)
                6 -> KClassLookup.of(ResourceLoader::class.java)
                7 -> KClassLookup.of(DescriptorMemberScope::class.java)
                else -> KClassLookup.of(TypePreparator::class.java)
            }

    /**
     * Kinds 0 to 3 always return Unit. The others return the result of the referenced call.
     */
    override fun invoke(o: Any?): Any? {
        val unit = Unit
        val receiver = this.receiver
        // A receiver or argument of the wrong type for the kind throws ClassCastException at the
        // casts in its branch.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as List<MonthItem>
                val picker = receiver as DatePicker
                // The first DayOfMonth supplies the year and month. A list without one throws
                // NoSuchElementException.
                val dayOfMonth = list.first { it is DayOfMonth } as DayOfMonth

                // selectedYear is read back after it is set instead of reusing the set value, so
                // the scroll follows whatever the adapter actually holds. A null selection skips
                // the scroll.
                val yearAdapter = picker.requireViewById<RecyclerView>(com.afollestad.date.R.id.year_list).adapter as YearAdapter
                yearAdapter.selectedYear = dayOfMonth.month.year
                val selectedYear = yearAdapter.selectedYear
                val yearPosition: Number? = if (selectedYear != null) {
                    yearAdapter.getSelectedPosition()
                } else {
                    null
                }
                if (yearPosition != null) {
                    // Scrolling to two rows before the selected position leaves rows above it in
                    // view. For position 10 the list scrolls to 8, and position 1 passes -1.
                    picker.requireViewById<RecyclerView>(com.afollestad.date.R.id.year_list).scrollToPosition(yearPosition.toInt() - 2)
                }

                val month = dayOfMonth.month.month
                val monthAdapter = picker.requireViewById<RecyclerView>(com.afollestad.date.R.id.month_list).adapter as MonthAdapter
                // The old month is captured before it is overwritten so both the old and new rows
                // are redrawn. If the month is unchanged, the same row is notified twice.
                val previousMonth = monthAdapter.selectedMonth
                monthAdapter.selectedMonth = month
                if (previousMonth != null) {
                    monthAdapter.notifyItemChanged(previousMonth)
                }
                if (month != null) {
                    monthAdapter.notifyItemChanged(month)
                }
                val selectedMonth: Number? = monthAdapter.selectedMonth
                if (selectedMonth != null) {
                    // Uses the same two-row offset as the year list, so selected month 5 scrolls
                    // to position 3.
                    picker.requireViewById<RecyclerView>(com.afollestad.date.R.id.month_list).scrollToPosition(selectedMonth.toInt() - 2)
                }

                val itemAdapter = picker.requireViewById<RecyclerView>(com.afollestad.date.R.id.day_list).adapter as MonthItemAdapter
                // The adapter's setter dispatches the diff against its previous list.
                itemAdapter.items = list
                return unit
            }
            1 -> {
                // Kinds 1 and 2 both go through showOrHide, which chooses the previous or next
                // control by kind.
                showOrHide(o as Boolean)
                return unit
            }
            2 -> {
                showOrHide(o as Boolean)
                return unit
            }
            3 -> {
                // Any Number is accepted and truncated to Int, so 120.7 becomes a peek height of
                // 120.
                val intValue = (o as Number).toInt()
                (receiver as BottomSheetBehavior<*>).setPeekHeight(intValue)
                return unit
            }
            // Kinds 4 and 5 share searchMethods, which chooses the by-name or supertypes search by
            // kind.
            4 -> return searchMethods(o as Identifier)
            5 -> return searchMethods(o as Identifier)
            6 -> {
                val s = o as String
                return ResourceLoader.loadResource(s)
            }
            // Kind 7 stands for a constructor, so invoke returns a new DescriptorMemberScope
            // instead of calling a method on the receiver.
            7 -> return DescriptorMemberScope(receiver as DeserializedClassDescriptor, o as KotlinTypeRefiner)
            else -> return (receiver as TypePreparator).prepareType(o as KotlinTypeMarker)
        }
    }

    /**
     * Meant for kinds 4 and 5. Any kind other than 4 takes the supertypes search.
     */
    fun searchMethods(name: Identifier): Collection<*> {
        val receiver = this.receiver
        return when (kind) {
            4 -> JavaMemberScope.searchMethodsByNameWithoutBuiltinMagic(receiver as JavaMemberScope, name)
            else -> JavaMemberScope.searchMethodsInSupertypesWithoutBuiltinMagic(receiver as JavaMemberScope, name)
        }
    }

    /**
     * Kind 1 toggles the go-previous control. Every other kind, including 2, toggles go-next.
     */
    fun showOrHide(visible: Boolean) {
        val receiver = this.receiver
        when (kind) {
            1 -> (receiver as DatePickerLayoutManager).showOrHideGoPrevious(visible)
            else -> (receiver as DatePickerLayoutManager).showOrHideGoNext(visible)
        }
    }

    /**
     * Gives the JVM descriptor of the referenced member for each kind. For example, (Z)V is a
     * Boolean parameter returning void, and kind 7 uses <init>, the JVM constructor name.
     */
    override fun getSignature(): String =
            when (kind) {
                0 -> "renderMonthItems(Ljava/util/List;)V"
                1 -> "showOrHideGoPrevious(Z)V"
                2 -> "showOrHideGoNext(Z)V"
                3 -> "setPeekHeight(I)V"
                4 -> "searchMethodsByNameWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;"
                5 -> "searchMethodsInSupertypesWithoutBuiltinMagic(Lorg/jetbrains/kotlin/name/Name;)Ljava/util/Collection;"
                6 -> "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
                7 -> "<init>(Lorg/jetbrains/kotlin/serialization/deserialization/descriptors/DeserializedClassDescriptor;Lorg/jetbrains/kotlin/types/checker/KotlinTypeRefiner;)V"
                else -> "prepareType(Lorg/jetbrains/kotlin/types/model/KotlinTypeMarker;)Lorg/jetbrains/kotlin/types/UnwrappedType;"
            }

    /**
     * Must match getSignature kind for kind. Kind 7 reports <init> because it references a
     * constructor.
     */
    override val name: String get() =
            when (kind) {
                0 -> "renderMonthItems"
                1 -> "showOrHideGoPrevious"
                2 -> "showOrHideGoNext"
                3 -> "setPeekHeight"
                4 -> "searchMethodsByNameWithoutBuiltinMagic"
                5 -> "searchMethodsInSupertypesWithoutBuiltinMagic"
                6 -> "loadResource"
                7 -> "<init>"
                else -> "prepareType"
            }
}
