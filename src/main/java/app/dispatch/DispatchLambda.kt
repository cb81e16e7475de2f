/*
 * Packs many one-argument callbacks into one class: each instance holds one captured object and a
 * kind number, and invoke picks the behaviour by kind, casting both the captured object and the
 * argument to the types that branch expects. The UI kinds go through onClick, onEvent,
 * onListChanged and onTextChanged, which switch on kind again, so a kind sent to a helper from
 * invoke must be one that helper handles or it falls to the helper's else branch. The other kinds
 * act as predicates, lookups or type builders over reflection and the captured objects, and invoke
 * returns their result. Any kind that invoke does not list resolves through resolveType's else
 * branch. An instance keeps no state beyond its two constructor values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sytaren.dawnislandk.data.local.entity.Cookie
import app.subscriptions.SubscriptionPageFragment
import status.LoadingStatus
import status.DataResource
import app.notification.NotificationViewModel
import app.profile.CookieActionListener
import app.receiver.DialogStoreBuilder
import app.history.HistoryPageViewModel
import app.history.HistoryListViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.view.PreviewFrameView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sytaren.dawnislandk.R
import com.sytaren.dawnislandk.data.local.entity.Community
import com.sytaren.dawnislandk.screens.notification.NotificationFragment
import com.sytaren.dawnislandk.screens.profile.CommonPostsFragment
import com.sytaren.dawnislandk.screens.profile.EmojiSettingFragment
import com.sytaren.dawnislandk.screens.profile.ProfileFragment
import java.lang.reflect.Method
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import util.ViewFinder

/**
 * captured is the single object the callback closes over and kind fixes which branch runs; both
 * are read-only, so one instance keeps taking the same branch, and the arity 1 given to Lambda
 * matches invoke's single parameter.
 */
class DispatchLambda(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type its kind needs, so a mismatched argument fails with
     * ClassCastException before any work; branches that wrap a helper return Unit, the rest return
     * their computed value, and kind 23 can return early from inside its branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 share onClick, which tells them apart again: 0 selects the row's own
            // adapter position, 1 offsets it by the adapter's range.
            0 -> { onClick(p1 as View); Unit }
            1 -> { onClick(p1 as View); Unit }
            // Kinds 2, 6 and 12 share onTextChanged; 12 has no named branch there and reaches its
            // else case.
            2 -> { onTextChanged(p1 as String); Unit }
            3 -> { onEvent(p1 as MaterialDialog); Unit }
            // Kinds 4, 5, 7 and 11 share onListChanged; 11 reaches its else case, which rebuilds
            // the profile cookie rows.
            4 -> { onListChanged(p1 as List<*>); Unit }
            5 -> { onListChanged(p1 as List<*>); Unit }
            6 -> { onTextChanged(p1 as String); Unit }
            7 -> { onListChanged(p1 as List<*>); Unit }
            8 -> {
                val resource = p1 as DataResource<*>
                // Only ERROR shows the message as a toast; every other status, loading included,
                // is treated as possible data.
                if (resource.status == LoadingStatus.ERROR) {
                    val fragment = captured as CommonPostsFragment
                    Toast.makeText(fragment.context, resource.message, Toast.LENGTH_SHORT).show()
                } else {
                    // Null or empty data leaves the adapter and the fragment untouched.
                    val communities = resource.data as Collection<*>?
                    if (!communities.isNullOrEmpty()) {
                        // Takes the first community whose isCommonPosts() holds; when none does,
                        // forums falls back to an empty list, so the adapter still gets a fresh
                        // empty list and onCommunitiesLoaded still runs.
                        val community = communities.firstOrNull { (it as Community).isCommonPosts() } as Community?
                        val forums = community?.forums ?: emptyList()
                        val fragment = captured as CommonPostsFragment
                        // toMutableList hands Q a new list, so later changes by the adapter do not
                        // reach the community's forums; a null adapter skips this call only.
                        fragment.adapter?.Q(forums.toMutableList())
                        fragment.onCommunitiesLoaded()
                    }
                }
                Unit
            }
            // Kinds 3, 9 and 10 share onEvent; 10 has no named branch there and toggles a switch.
            9 -> { onEvent(p1 as MaterialDialog); Unit }
            10 -> { onEvent(p1 as MaterialDialog); Unit }
            11 -> { onListChanged(p1 as List<*>); Unit }
            12 -> { onTextChanged(p1 as String); Unit }
            // Renders one element of a collection's string form: the element that is the captured
            // collection itself prints as "(this Collection)" so toString does not recurse into
            // itself, and a null element prints "null".
            13 -> if (p1 === (captured as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            // Kinds 14 and 17 share test; kind 15 and every unlisted kind share resolveType.
            14 -> test(p1 as hd.d_2)
            15 -> resolveType(p1 as hd.b0_2)
            16 -> {
                val method = p1 as Method
                // Synthetic methods are rejected, and every method of a non-enum class passes; for
                // enums the match must be exact, so a valueOf taking anything other than exactly
                // one String is kept.
                if (!method.isSynthetic) {
                    if ((captured as nd.r_2).a.isEnum) {
                        // the enum's generated values() and valueOf(String) are left out
                        val isEnumMember = when (method.name) {
                            "values" -> method.parameterTypes.isEmpty()
                            "valueOf" -> Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                            else -> false
                        }
                        !isEnumMember
                    } else {
                        true
                    }
                } else {
                    false
                }
            }
            17 -> test(p1 as hd.d_2)
            18 -> {
                val fqName = p1 as fe.c_2
                val values = (captured as pd.h0_2).b
                // Gathers, in the map's iteration order, entries whose key equals the argument, or
                // equals the argument's e() when d() is false; when d() is true only an exact
                // match counts.
                val matching = LinkedHashMap<Any?, Any?>()
                for (entry in values.entries) {
                    val packageName = entry.key as fe.c_2
                    if (fqName == packageName || (if (fqName.d()) null else fqName.e()) == packageName) {
                        matching[entry.key] = entry.value
                    }
                }
                // No match gives null rather than an empty map, so the result is null too; on
                // equal lengths minByOrNull keeps the first entry found.
                val candidates = if (matching.isEmpty()) null else matching
                // the entry whose remaining name is shortest wins
                candidates?.entries?.minByOrNull { u6.e_2.T(it.key as fe.c_2, fqName).b().length }?.value
            }
            19 -> {
                val annotation = p1 as wd.a_2
                val context = captured as sd.c_2
                qd.c_2.b(context.x, annotation, context.L)
            }
            20 -> {
                val typeParameter = p1 as nd.g0_2
                val resolver = captured as sd.e_2
                // M maps a type parameter to its position; one with no entry makes this branch
                // return null.
                val index = resolver.M.get(typeParameter) as Int?
                if (index != null) {
                    val outerContext = resolver.x
                    val components = outerContext.y
                    val lazyQualifiers = outerContext.M as Lazy<*>
                    val innerContext = javascope.ResolverContext(components, resolver, lazyQualifiers)
                    val owner = resolver.y
                    val childContext = v7.u0_2.p(innerContext, owner.i())
                    // The position is offset by resolver.L, so L = 2 and an index of 1 give 3; the
                    // new node gets a child context built from the inner context and owner.i().
                    td.g0_2(childContext, typeParameter, resolver.L + index, owner)
                } else {
                    null
                }
            }
            21 -> {
                val member = p1 as nd.a0_2
                // Members rejected by the captured predicate b are dropped at once; accepted ones
                // are dropped only when they match the checks below.
                if ((captured as td.a_2).b(member) as Boolean) {
                    val declaringClass = (member.e() as Method).declaringClass
                    // interface redeclarations of Object's methods are skipped
                    val isObjectMethod = if (declaringClass.isInterface) {
                        when (member.f().b()) {
                            "equals" -> {
                                // equals counts as Object's only when its first parameter's type
                                // is a classifier type whose classifier is a wd.g_2 named
                                // java.lang.Object; an equals with no parameters or another
                                // parameter type is kept, and hashCode or toString count only with
                                // no parameters.
                                val parameter = member.j().firstOrNull() as nd.h0_2?
                                val parameterType = parameter?.a
                                val classifierType = parameterType as? wd.i_2
                                if (classifierType == null) {
                                    false
                                } else {
                                    val classifier = (classifierType as nd.t_2).b
                                    classifier is wd.g_2 && (classifier as nd.r_2).f().b() == "java.lang.Object"
                                }
                            }
                            "hashCode" -> member.j().isEmpty()
                            "toString" -> member.j().isEmpty()
                            else -> false
                        }
                    } else {
                        false
                    }
                    !isObjectMethod
                } else {
                    false
                }
            }
            22 -> {
                val scope = captured as javascope.LazyClassNode
                // Passes whether S is set as a Boolean, not S itself, alongside the captured
                // node's T, R and a0.
                td.m_2(scope.T, scope, scope.R, scope.S != null, scope.a0)
            }
            23 -> {
                // Builds a replacement type for key.a: unless it is already in the visited set
                // attributes.d, it substitutes its reachable parameters and walks upper bounds to
                // the first whose L0().c() is an hd.g_2; failing that it uses the default type and
                // then the eraser's lazy value.
                val key = p1 as ud.g_2
                val eraser = captured as i.h_2
                val typeParameter = key.a
                val attributes = key.c
                val visited = attributes.d
                val defaultType = attributes.e
                // A null visited set means nothing has been visited yet, so the full computation
                // runs.
                if (visited == null || !visited.contains(typeParameter.a())) {
                    val erasedType = typeParameter.g()
                    val parameters = LinkedHashSet<hd.y0_2>()
                    // A fills parameters from the erased type; the LinkedHashSet keeps each
                    // parameter once, in the order found.
                    v7.u0_2.A(erasedType, erasedType, parameters, visited)
                    val substitution = parameters.associate { parameter ->
                        val projection = if (visited != null && visited.contains(parameter)) {
                            ud.c_2.a(parameter, attributes)
                        } else {
                            val isRaw = key.b
                            val boundAttributes = if (isRaw) attributes else attributes.b(1)
                            val upperBound = eraser.J(
                                parameter,
                                isRaw,
                                ud.a_2.a(
                                    attributes,
                                    0,
                                    attributes.d?.let { it + typeParameter } ?: setOf(typeParameter),
                                    null,
                                    23,
                                ),
                            )
                            ud.d_2.g(parameter, boundAttributes, upperBound)
                        }
                        // Keys are each parameter's e(); if two parameters share a key, associate
                        // keeps the later projection.
                        parameter.e() to projection
                    }
                    val substitutor = we.d1_2.e(we.v0_2(substitution, false))
                    // The first upper bound must exist, since first() throws on an empty list.
                    val firstBound = typeParameter.upperBounds.first() as we.x_2
                    // A first bound that is already an hd.g_2 is returned at once through t0 with
                    // the substitutor.
                    if (firstBound.L0().c() is hd.g_2) {
                        return v7.u0_2.t0(firstBound, substitutor, substitution, attributes.d)
                    }
                    // follow the chain of type parameter bounds until a class is reached
                    val stopAt: Set<Any?> = attributes.d ?: setOf(eraser)
                    var current = firstBound.L0().c() as hd.y0_2
                    // The walk ends when current is in stopAt; with no visited set, stopAt holds
                    // only the eraser.
                    while (!stopAt.contains(current)) {
                        val nextBound = current.upperBounds.first() as we.x_2
                        if (nextBound.L0().c() is hd.g_2) {
                            return v7.u0_2.t0(nextBound, substitutor, substitution, attributes.d)
                        }
                        current = nextBound.L0().c() as hd.y0_2
                    }
                    // When the walk stops without a class bound, a default type that u0 turns into
                    // a non-null type is preferred over the eraser's lazy fallback.
                    if (defaultType != null) {
                        val type = v7.u0_2.u0(defaultType)
                        if (type != null) {
                            return type
                        }
                    }
                    // Once a Lazy is initialized it returns the same value, so every call that
                    // falls through here shares one result.
                    return (eraser.L as Lazy<*>).value as ye.g_2
                }
                // An already visited parameter skips substitution and goes straight to the default
                // type, then the lazy fallback.
                if (defaultType != null) {
                    val type = v7.u0_2.u0(defaultType)
                    if (type != null) {
                        return type
                    }
                }
                (eraser.L as Lazy<*>).value as ye.g_2
            }
            24 -> {
                val qualifiers = captured as xd.p_2
                val annotated = p1 as id.c_2
                if (annotated is rd.g_2) {
                    annotated.c()
                }
                if (annotated is td.f_2) {
                    // Only td.f_2 values can pass: those with g set, or all of them when the
                    // captured qualifiers' d is TYPE_PARAMETER_BOUNDS.
                    annotated.g || qualifiers.d == pd.c_2.TYPE_PARAMETER_BOUNDS
                } else {
                    false
                }
            }
            25 -> {
                val receiver = p1 as xd.o_2
                // Passes the slash-separated JVM internal name java/util/Spliterator, joined from
                // two literals, with the same xd.i_2.b value for both other arguments.
                receiver.b("java/util/" + "Spliterator", xd.i_2.b, xd.i_2.b)
                Unit
            }
            26 -> {
                // Reads position O of the captured value from the descriptor's D0() and returns
                // that element's type.
                val descriptor = p1 as hd.d_2
                (descriptor.D0()[(captured as kd.z0_2).O] as kd.a1_2).type
            }
            27 -> {
                // Reads the declared methods, constructors and fields of the Java class behind
                // kotlinClass by reflection and replays their annotations into visitor, which
                // fills annotations and constants; the three maps are then wrapped in a yd.a_2.
                val kotlinClass = p1 as yd.a0_2
                val loader = captured as yd.g_2
                val annotations = HashMap<Any?, Any?>()
                val constants = HashMap<Any?, Any?>()
                val defaults = HashMap<Any?, Any?>()
                val visitor = yd.e_2(loader, annotations, constants)
                val klass = (kotlinClass as md.c_2).a
                for (method in klass.declaredMethods) {
                    val name = fe.f_2.e(method.name)
                    // Builds a JVM method descriptor: each parameter's descriptor in order inside
                    // parentheses, then the return type's, so two parameters give "(" + b(first) +
                    // b(second) + ")" + b(return).
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(nd.d_2.b(parameterType))
                    }
                    val desc = builder.append(")").append(nd.d_2.b(method.returnType)).toString()
                    val methodVisitor = visitor.a(name, desc)
                    for (annotation in method.declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        // A null visitor from b skips walking that annotation's arguments; the
                        // same rule holds for parameter and field annotations below.
                        val argumentVisitor = methodVisitor.b(nd.d_2.a(annotationClass), md.a_2(annotation))
                        if (argumentVisitor != null) {
                            AnnotationArguments.visit(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    // Parameter annotations are reported under the parameter index reflection
                    // gives for methods, with no shift.
                    for (index in parameterAnnotations.indices) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationClass = annotation.annotationClass.java
                            val argumentVisitor =
                                methodVisitor.c(index, nd.d_2.a(annotationClass), md.a_2(annotation))
                            if (argumentVisitor != null) {
                                AnnotationArguments.visit(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    // a() is called once per method, after all of its own and its parameters'
                    // annotations have been passed on.
                    methodVisitor.a()
                }
                for (constructor in klass.declaredConstructors) {
                    // Every constructor uses the name fe.h_2.e and a void return, so its
                    // descriptor ends in )V.
                    val name = fe.h_2.e
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(nd.d_2.b(parameterType))
                    }
                    val desc = builder.append(")V").toString()
                    val methodVisitor = visitor.a(name, desc)
                    for (annotation in constructor.declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        val argumentVisitor = methodVisitor.b(nd.d_2.a(annotationClass), md.a_2(annotation))
                        if (argumentVisitor != null) {
                            AnnotationArguments.visit(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    // When reflection reports no parameter annotation arrays, the whole loop is
                    // skipped.
                    if (parameterAnnotations.isNotEmpty()) {
                        // synthetic leading parameters carry no annotations
                        val shift = constructor.parameterTypes.size - parameterAnnotations.size
                        for (index in parameterAnnotations.indices) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = annotation.annotationClass.java
                                val argumentVisitor = methodVisitor.c(
                                    index + shift,
                                    nd.d_2.a(annotationClass),
                                    md.a_2(annotation),
                                )
                                if (argumentVisitor != null) {
                                    AnnotationArguments.visit(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    methodVisitor.a()
                }
                for (field in klass.declaredFields) {
                    val name = fe.f_2.e(field.name)
                    val desc = nd.d_2.b(field.type)
                    // A field's key in visitor.b pairs its name's b() with its type descriptor.
                    val signature = a2.z_2.i(name.b(), desc)
                    val fieldAnnotations = ArrayList<Any?>()
                    for (annotation in field.declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        val argumentVisitor =
                            visitor.a.t(nd.d_2.a(annotationClass), md.a_2(annotation), fieldAnnotations)
                        if (argumentVisitor != null) {
                            AnnotationArguments.visit(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    // Fields with no annotations leave no entry in visitor.b.
                    if (fieldAnnotations.isNotEmpty()) {
                        visitor.b.put(signature, fieldAnnotations)
                    }
                }
                yd.a_2(annotations, constants, defaults)
            }
            28 -> {
                (captured as LinkedHashSet<Any?>).add(p1)
                Unit
            }
            else -> resolveType(p1 as hd.b0_2)
        }
    }

    /**
     * Kinds 3 and 9 have their own branches; every other kind toggles the SwitchMaterial held in
     * the captured value's M.
     */
    fun onEvent(dialog: MaterialDialog) {
        when (kind) {
            3 -> {
                val builder = captured as DialogStoreBuilder
                // Unregistering happens only while a context is stored; clearing context and
                // callback afterwards makes a repeated call skip unregisterReceiver, which throws
                // for a receiver that is not registered.
                val context = builder.context as Context?
                if (context != null) {
                    context.unregisterReceiver(builder.receiver as e.e0_2)
                }
                builder.context = null
                builder.callback = null
            }
            9 -> {
                val fragment = captured as EmojiSettingFragment
                val viewModel = fragment.viewModel
                // The reset runs in the view model's scope and the reload in the fragment's
                // lifecycle scope, so each is cancelled with its own owner.
                viewModel.viewModelScope.launch { viewModel.resetEmojis() }
                fragment.lifecycleScope.launch { fragment.reloadEmojis() }
            }
            else -> (((captured as i.h_2).M) as SwitchMaterial).toggle()
        }
    }

    fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = captured as ItemHolder
                val adapter = holder.adapter
                // onItemSelected runs before selectedPosition changes, so it still sees the old
                // selection.
                val position: Int = holder.adapterPosition
                adapter.onItemSelected(position)
                val previous = adapter.selectedPosition
                adapter.selectedPosition = position
                // Both the old and the new row are notified so each rebinds; with no earlier
                // selection only the new row is.
                if (previous != null) {
                    adapter.notifyItemChanged(previous)
                }
                adapter.notifyItemChanged(position)
            }
            else -> {
                val holder = captured as RangeItemHolder
                val adapter = holder.adapter
                // Maps the row to a value inside the adapter's range: with range.first = 10, row 0
                // gives 11.
                val position = holder.adapterPosition + 1 + (adapter.range.first as Number).toInt()
                adapter.onItemSelected(position)
                adapter.select(position)
            }
        }
    }

    /**
     * Kinds 4, 5 and 7 hand the list to a view model's value; every other kind rebuilds the
     * profile's cookie rows from it.
     */
    fun onListChanged(list: List<*>) {
        when (kind) {
            4 -> (captured as HistoryListViewModel).items.value = list
            5 -> (captured as HistoryPageViewModel).items.value = list
            7 -> (captured as NotificationViewModel).notifications.value = list
            else -> {
                val fragment = captured as ProfileFragment
                // Old rows are removed first, so the new list replaces them rather than adding to
                // them.
                fragment.binding?.cookieList?.removeAllViews()
                // The count and the add button start from no rows, so both follow a list that shrank.
                fragment.binding?.cookieCount?.text = fragment.resources.getString(R.string.count_text, 0, fragment.cookieQuota)
                fragment.binding?.addCookie?.isEnabled = true
                (list as List<Cookie>).map { cookie ->
                    if (fragment.binding != null) {
                        val view = fragment.layoutInflater.inflate(
                            R.layout.list_item_cookie,
                            fragment.binding!!.root,
                            false,
                        )
                        // missingId follows each lookup, so the exception below names the first of
                        // edit, remark and remove that the inflated row lacks.
                        var missingId = R.id.edit
                        val edit = ViewFinder.findChildViewById(view, R.id.edit) as ImageButton?
                        if (edit != null) {
                            val root = view as ConstraintLayout
                            missingId = R.id.remark
                            val remark = ViewFinder.findChildViewById(view, R.id.remark) as TextView?
                            if (remark != null) {
                                missingId = R.id.remove
                                val remove = ViewFinder.findChildViewById(view, R.id.remove) as ImageButton?
                                if (remove != null) {
                                    remark.text = cookie.cookieDisplayName
                                    // Listener kind 0 belongs to the edit button and kind 1 to the
                                    // remove button, both tied to this row's cookie.
                                    edit.setOnClickListener(CookieActionListener(fragment, cookie, 0))
                                    remove.setOnClickListener(CookieActionListener(fragment, cookie, 1))
                                    fragment.binding?.cookieList?.addView(root)
                                    // The count is refreshed after each row from the list's child
                                    // count, so after the third cookie it shows 3 against
                                    // cookieQuota.
                                    fragment.binding?.cookieCount?.text = fragment.resources.getString(
                                        R.string.count_text,
                                        fragment.binding?.cookieList?.childCount ?: 0,
                                        fragment.cookieQuota,
                                    )
                                    // At 5 rows the add button is disabled; the next list
                                    // enables it again before its rows are added.
                                    if ((fragment.binding?.cookieList?.childCount ?: 0) >= 5) {
                                        fragment.binding?.addCookie?.isEnabled = false
                                    }
                                    // Returns from this cookie's lambda only, so the next cookie
                                    // is handled; reaching the throw means a view was missing.
                                    return@map
                                }
                            }
                        }
                        val resourceName = view.resources.getResourceName(missingId)
                        // The exception ends the rebuild, and rows added before it stay in the
                        // list.
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            }
        }
    }

    /**
     * Kind 14 looks a class declaration up in gd.d_2.j; every other kind looks the captured value
     * up in pd.p0_2.j.
     */
    fun test(descriptor: hd.d_2): Boolean =
        when (kind) {
            14 -> {
                // A descriptor whose K() is anything other than DECLARATION is rejected without a
                // lookup.
                if (descriptor.K() == hd.c_2.DECLARATION) {
                    val classDescriptor = descriptor.m_3() as hd.g_2
                    gd.d_2.j.containsKey(ie.e_2.g(classDescriptor))
                } else {
                    false
                }
            }
            else -> pd.p0_2.j.containsKey(l3.a_2.s(captured as kd.s0_2))
        }

    /**
     * Kind 15 passes the captured value's u() to h, and every other kind passes the captured value
     * to q, both on module.k().
     */
    fun resolveType(module: hd.b0_2): we.x_2 =
        when (kind) {
            15 -> module.k().h((captured as ed.k_2).u())
            else -> module.k().q(captured as ed.m_2)
        }

    fun onTextChanged(text: String) {
        when (kind) {
            2 -> {
                // Shorter text is ignored before parsing; Color.parseColor accepts #RRGGBB or
                // #AARRGGBB and throws otherwise, and the catch turns that into null, so "ff0000"
                // gives opaque red while "fff0" is dropped.
                if (text.length >= 4) {
                    val color: Int? = try {
                        Color.parseColor("#$text")
                    } catch (e: Exception) {
                        null
                    }
                    if (color != null) {
                        val view = captured as PreviewFrameView
                        // onHexChanged decides whether the preview takes the colour; a false
                        // result leaves it unchanged.
                        if ((view.onHexChanged as (Int) -> Boolean)(color)) {
                            view.setColor(color)
                        }
                    }
                }
            }
            6 -> {
                val fragment = captured as NotificationFragment
                val viewModel = fragment.viewModel
                // Only a changed query resets the view model, and reset() runs before the new
                // query is stored.
                if (text != viewModel.query) {
                    viewModel.reset()
                    viewModel.query = text
                }
            }
            else -> {
                // Any other text leaves the page as it is; the exact match clears the adapter's
                // state, gives it an empty list and adds a footer.
                if (text == "tnmb") {
                    val fragment = captured as SubscriptionPageFragment
                    fragment.adapter?.resetState()
                    fragment.adapter?.M(ArrayList(), null)
                    if (fragment.binding != null) {
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            // Inflating against the recycler view supplies its layout parameters
                            // without attaching the view; addFooterView then adds it to the
                            // adapter.
                            val view = fragment.layoutInflater.inflate(
                                R.layout.view_no_more_data,
                                fragment.binding!!.refreshAndRv.recyclerView as RecyclerView,
                                false,
                            )
                            adapter.addFooterView(view)
                        }
                    }
                }
            }
        }
    }
}
