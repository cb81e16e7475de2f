/*
 * Packs many unrelated one-argument callbacks into one class. The constructor's branch number
 * picks the behaviour, and the two captured objects are cast to whatever that branch expects.
 * invoke handles navigation options, community and status results, member, class and enum-entry
 * lookups, qualifier lookup and type-argument expansion itself. It hands the remaining branches to
 * onClick, onFailure or applyValue, which switch on the same number again. Branch numbers must
 * therefore agree across all four methods, and any number a helper does not list falls into that
 * helper's default case.
 */
package androidx.lifecycle;

import android.content.Context;
import android.os.CancellationSignal;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Community;
import com.sytaren.dawnislandk.data.local.entity.LuweiNotice;
import com.sytaren.dawnislandk.data.local.entity.NoticeForum;
import com.sytaren.dawnislandk.screens.MainActivity;
import com.sytaren.dawnislandk.screens.profile.CommonForumsFragment;
import com.sytaren.dawnislandk.screens.profile.ProfileFragment;
import com.sytaren.dawnislandk.screens.search.SearchFragment;
import com.sytaren.dawnislandk.screens.tasks.DoodleActivity;
import com.sytaren.dawnislandk.screens.widgets.DoodleView;
import com.sytaren.dawnislandk.screens.widgets.popups.PostPopup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adapters.ForumsAdapter;
import com.afollestad.materialdialogs.ModalDialog;
import binary.BinaryClass;
import binary.DescriptorResolver;
import binary.FoundBinaryClass;
import callbacks.DeferredCall;
import callbacks.SelectionCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlinsupport.KotlinHelpers;
import collections.CollectionOps;
import kotlin.collections.EmptyList;
import components.ResolverComponents;
import core.LazyValue;
import kotlin.Unit;
import com.afollestad.materialdialogs.checkbox.DialogCheckboxExtKt;
import kotlinx.coroutines.Job;
import databinding.BindingHolder;
import descriptors.ClassNodes;
import descriptors.DeclarationNode;
import descriptors.PackageNode;
import descriptors.PropertyNode;
import deserialization.ClassData;
import deserialization.DeserializationParts;
import deserialized.DeserializedClassNode;
import deserialized.LazyAnnotations;
import com.afollestad.materialdialogs.MaterialDialog;
import elements.ElementFactory;
import com.sytaren.dawnislandk.data.local.entity.Feed;
import app.model.FeedWithPost;
import enumdata.EnumEntries;
import feeds.FeedTask;
import app.subscriptions.SubscriptionPageFragment;
import app.subscriptions.SubscriptionPageViewModel;
import finders.BinaryClassFile;
import finders.BinaryClassFinder;
import finders.ClassFinder;
import kotlin.jvm.functions.Function1;
import handlers.HandlerDispatcher;
import headers.HeaderKind;
import adapter.ItemHolder;
import javaelements.JavaClassElement;
import javamodel.JavaClassNode;
import javamodel.JavaFieldElement;
import javascope.ClassMemberScope;
import javascope.ClassRequestKey;
import javascope.LazyClassNode;
import javascope.LookupFound;
import javascope.LookupNotFound;
import javascope.LookupSynthetic;
import javascope.PackageScope;
import javascope.ScopeCall;
import kotlin.NoWhenBranchMatchedException;
import lists.ListOps;
import logging.Logger;
import lookup.ClassLookup;
import model.ClassModel;
import model.SourceElements;
import names.ClassIdentifier;
import names.Identifier;
import names.PackagePath;
import navigation.AnimBuilder;
import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavOptionsBuilder;
import navigation.NavigationController;
import navigation.PopUpToBuilder;
import navui.GraphHelpers;
import options.AnimOptions;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import protos.EnumEntryProto;
import qualifiers.QualifierTable;
import qualifiers.SignatureEnhancer;
import qualifiers.TypeAndDefaults;
import qualifiers.TypeQualifiers;
import requests.ClassRequest;
import requests.QualifierComputer;
import requests.TypeUsage;
import resolution.ClassIds;
import runtime.BooleanFlag;
import runtime.FloatHolder;
import kotlin.jvm.internal.Lambda;
import app.search.SearchViewModel;
import sequences.SequenceBuilders;
import sequences.ValueSequence;
import app.network.AppServices;
import status.DataResource;
import status.LoadingStatus;
import status.OneTimeEvent;
import status.StatusMessage;
import stdlib.IterableSizes;
import stdlib.StringChecks;
import storage.LazyValueRef;
import storage.LockedLazyValue;
import storage.LockedStorage;
import storage.StorageManager;
import types.ArgumentNode;
import types.KotlinTypeNode;
import types.RawTypeNode;
import types.SimpleTypeNode;
import typesystem.ConstructorMarker;
import typesystem.ParameterMarker;
import typesystem.TypeContext;
import typesystem.TypeMarker;

/**
 * One-argument function object whose behaviour is chosen by {@code branch};
 * the meaning of the two captured values depends on that branch.
 */
public final class MultiCaseLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Fixed at construction and read by every switch in this class; it decides both the argument
     * type invoke casts to and the meaning of the captured values.
     */
    public final int branch;
    /**
     * First captured object; depending on branch it is a fragment, scope, table, lazy value,
     * MediatorLiveData or similar, and is cast without checks.
     */
    public final Object capturedA;
    /**
     * Second captured object, cast per branch like capturedA; a wrong pairing of branch and
     * captured types fails with ClassCastException only when invoked.
     */
    public final Object capturedB;


    /**
     * Argument order is (capturedA, branch, capturedB); super(1) declares the lambda's arity as
     * one.
     */
    public MultiCaseLambda(Object capturedA, int branch, Object capturedB) {
        super(1);
        this.branch = branch;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }


    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        // Stays null unless a lookup branch finds something, so null is the not-found answer
        // returned by branches 15, 16, 18 and 19.
        Object result = null;
        switch (branch) {
            // Branches 0 and 1 differ only inside applyValue: 0 sets the value only when it
            // changes, 1 maps it through a function first.
            case 0:
                applyValue(arg);
                return unit;
            case 1:
                applyValue(arg);
                return unit;
            case 2: {
                // Fills navigation options: enter and exit animations come from running a shared
                // block on a fresh AnimBuilder, pop animations are switched off with -1, and
                // popUpTo is set only when needed.
                NavOptionsBuilder builder = (NavOptionsBuilder) arg;
                i1_2 animations = i1_2.O;
                AnimBuilder anim = new AnimBuilder();
                animations.invoke(anim);
                int enter = anim.enter;
                AnimOptions options = builder.optionsBuilder;
                options.enterAnim = enter;
                options.exitAnim = anim.exit;
                options.popEnterAnim = -1;
                options.popExitAnim = -1;
                Destination destination = (Destination) capturedA;
                // Pop up to the start destination only when no node of the target graph's
                // hierarchy is the parent of the current destination.
                boolean popToStart = false;
                // A destination that is not a graph leaves popToStart false, so no popUpTo target
                // is written.
                if (destination instanceof DestinationGraph) {
                    ValueSequence hierarchy = SequenceBuilders.generate(destination, i1_2.S);
                    NavigationController navigator = (NavigationController) capturedB;
                    popToStart = true;
                    Iterator iterator = hierarchy.iterator();
                    while (iterator.hasNext()) {
                        Destination node = (Destination) iterator.next();
                        // The current destination is read again for each node; when there is none,
                        // the node is compared against a null parent.
                        Destination current = navigator.currentDestination();
                        if (Intrinsics.areEqual(node, current != null ? current.parent : null)) {
                            popToStart = false;
                            break;
                        }
                    }
                }
                if (popToStart) {
                    // Pops back to the start destination of the navigator's graph; whether the pop
                    // is inclusive comes from running a shared block on a new PopUpToBuilder.
                    int startId = GraphHelpers.findStartDestination(((NavigationController) capturedB).graph()).id;
                    i1_2 popUpToBlock = i1_2.P;
                    builder.popUpToId = startId;
                    PopUpToBuilder popUpTo = new PopUpToBuilder();
                    popUpToBlock.invoke(popUpTo);
                    builder.popUpToInclusive = popUpTo.inclusive;
                }
                return unit;
            }
            // Cancellation branch; the argument is cast to Throwable but only the captured signal
            // and job are used.
            case 4:
                onFailure((Throwable) arg);
                return unit;
            // Branches 5 and 6, and 9 to 13 below, hand the dialog to onClick, which picks its
            // work by the same branch number.
            case 5:
                onClick((MaterialDialog) arg);
                return unit;
            case 6:
                onClick((MaterialDialog) arg);
                return unit;
            case 7: {
                // Handles a loading result for the common-forums screen: ERROR shows the message
                // as a short toast (duration 0 is Toast.LENGTH_SHORT), anything else updates the
                // lists.
                DataResource it = (DataResource) arg;
                if (it.status == LoadingStatus.ERROR) {
                    androidx.fragment.app.Fragment fragment = (CommonForumsFragment) capturedA;
                    String msg = it.message;
                    Toast.makeText(fragment.requireContext(), msg, 0).show();
                } else {
                    Object data = it.data;
                    Collection communities = (Collection) data;
                    // A non-ERROR result with null or empty data changes nothing.
                    if (communities != null && !communities.isEmpty()) {
                        Iterable iterable = (Iterable) data;
                        // Keeps communities that are neither the common-forums nor the
                        // common-posts entry, e.g. [A, commonForums, commonPosts, B] gives [A, B].
                        ArrayList fces = new ArrayList<>();
                        for (Object item : iterable) {
                            Community community = (Community) item;
                            if (!community.isCommonForums() && !community.isCommonPosts()) {
                                fces.add(item);
                            }
                        }
                        // The first common-forums community supplies the pinned forum list; with
                        // no such community, or null forums, an empty list is used.
                        Community common = null;
                        for (Object item : iterable) {
                            if (((Community) item).isCommonForums()) {
                                common = (Community) item;
                                break;
                            }
                        }
                        List list;
                        if (common == null || (list = common.forums) == null) {
                            list = EmptyList.INSTANCE;
                        }

                        ForumsAdapter adapter = (ForumsAdapter) capturedB;
                        adapter.items = fces;
                        adapter.refresh();
                        CommonForumsFragment fragment_ = (CommonForumsFragment) capturedA;
                        ItemHolder itemholder = fragment_.commonForumsHolder;
                        // A null holder skips the pinned list, but updateViews still runs.
                        if (itemholder != null) {
                            itemholder.setItems(CollectionOps.toMutableList(list));
                        }

                        fragment_.updateViews();
                        return unit;
                    }
                }

                return unit;
            }
            case 8: {
                // Consumes a one-shot status event; an event already handled yields null and is
                // ignored.
                StatusMessage message = (StatusMessage) ((OneTimeEvent) arg).getContentIfNotHandled();
                if (message != null) {
                    androidx.fragment.app.Fragment fragment = (ProfileFragment) capturedA;
                    LazyValue dialog = (LazyValue) capturedB;
                    // Ordinal 2 shows the lazily created dialog, ordinal 3 dismisses it and shows
                    // a toast, and every other ordinal only dismisses it.
                    int ordinal = message.status.ordinal();
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            ((MaterialDialog) dialog.getValue()).dismiss();
                        } else {
                            ((MaterialDialog) dialog.getValue()).dismiss();
                            // A fixed prefix, a newline, then the status message.
                            String text = "\u6dfb\u52a0\u997c\u5e72\u5931\u8d25\n" + message.message;
                            Toast.makeText(fragment.requireContext(), text, 0).show();
                        }
                    } else {
                        ((MaterialDialog) dialog.getValue()).show();
                    }
                }

                return unit;
            }
            case 9:
                onClick((MaterialDialog) arg);
                return unit;
            case 10:
                onClick((MaterialDialog) arg);
                return unit;
            case 11:
                onClick((MaterialDialog) arg);
                return unit;
            case 12:
                onClick((MaterialDialog) arg);
                return unit;
            case 13:
                onClick((MaterialDialog) arg);
                return unit;
            case 14: {
                // Accessor lookup by name: if the name equals the property's own name, the
                // property is the single result; otherwise own methods come first, then supertype
                // methods.
                Identifier accessorName = (Identifier) arg;
                DeclarationNode property = (PropertyNode) capturedA;
                List accessors;
                if (Intrinsics.areEqual(property.name(), accessorName)) {
                    accessors = ListOps.listOf(property);
                } else {
                    ClassMemberScope scope = (ClassMemberScope) capturedB;
                    ArrayList supertypeMethods = ClassMemberScope.findSupertypeMethods(scope, accessorName);
                    accessors = CollectionOps.plus(ClassMemberScope.findOwnMethods(scope, accessorName), supertypeMethods);
                }
                return accessors;
            }
            case 15: {
                // Resolves a nested name in a class scope: names in the inner-class set are looked
                // up as nested binary classes, other names are tried as enum-entry fields, and
                // either path gives null when nothing matches.
                Identifier name = (Identifier) arg;
                ClassMemberScope owner = (ClassMemberScope) capturedA;
                // compute() evaluates the scope's lazily built inner-class name set.
                if (!((Set) owner.innerClassNames.compute()).contains(name)) {
                    JavaFieldElement field = (JavaFieldElement) ((Map) owner.enumEntryFields.compute()).get(name);
                    if (field != null) {
                        javascope.ResolverContext context = (javascope.ResolverContext) capturedB;
                        StorageManager storage = context.i();
                        ScopeCall enumMembers = new ScopeCall(owner, 2);
                        LockedStorage lockedStorage = (LockedStorage) storage;
                        // The enum-entry class's members are computed lazily, guarded by the
                        // storage lock, from a ScopeCall on the owner.
                        LockedLazyValue lazyMembers = new LockedLazyValue(lockedStorage, enumMembers);
                        result = ClassNodes.create(
                                context.i(),
                                owner.ownerClass,
                                name,
                                lazyMembers,
                                ClassLookup.annotationsOf(context, field),
                                ((ElementFactory) ((ResolverComponents) context.y).elementFactory).sourceFor(field)
                        );
                    }
                } else {
                    javascope.ResolverContext context = (javascope.ResolverContext) capturedB;
                    ClassFinder finder = ((ResolverComponents) context.y).classFinder;
                    ClassModel ownerClass = owner.ownerClass;
                    ClassIdentifier ownerId = ClassIds.classIdOf(ownerClass);
                    // Fails fast when the owner class has no class id, because a nested id cannot
                    // be built without one.
                    Intrinsics.checkNotNull(ownerId);
                    ClassIdentifier classId = ownerId.nested(name);
                    JavaClassElement source = owner.javaClass;
                    JavaClassNode kotlinJvmBinaryClass = finder.findClass(new ClassRequest(classId, source, 2));
                    // A null from the finder leaves result null, so the unknown nested name
                    // resolves to nothing.
                    if (kotlinJvmBinaryClass != null) {
                        LazyClassNode lazyClass = new LazyClassNode(context, ownerClass, kotlinJvmBinaryClass, null);
                        result = lazyClass;
                    }
                }

                return result;
            }
            case 16: {
                // Package-level class lookup: asks the binary finder by the Java class's name when
                // the request carries one, otherwise by package and name; it prefers a
                // deserialized class and falls back to a Java class of this package.
                ClassRequestKey request = (ClassRequestKey) arg;
                PackageScope scope = (PackageScope) capturedA;
                PackagePath packageFqName = scope.ownerPackage.fqName;
                Identifier requestName = request.name;
                ClassIdentifier classId = new ClassIdentifier(packageFqName, requestName);
                JavaClassElement javaClass = request.javaClass;
                ClassLookup kotlinClass;
                if (javaClass != null) {
                    BinaryClassFinder finder = (BinaryClassFinder) ((ResolverComponents) ((javascope.ResolverContext) capturedB).y).binaryFinder;
                    kotlinClass = finder.findByName(((JavaClassNode) javaClass).fqName().asString());
                } else {
                    kotlinClass = ((BinaryClassFinder) ((ResolverComponents) ((javascope.ResolverContext) capturedB).y).binaryFinder).findById(classId);
                }

                BinaryClass binaryClass;
                if (kotlinClass != null) {
                    FoundBinaryClass found;
                    // Only a FoundBinaryClass carries a binary class; every other lookup outcome
                    // is treated as absent.
                    if (kotlinClass instanceof FoundBinaryClass) {
                        found = (FoundBinaryClass) kotlinClass;
                    } else {
                        found = null;
                    }
                    if (found != null) {
                        binaryClass = found.binaryClass;
                    } else {
                        binaryClass = null;
                    }
                } else {
                    binaryClass = null;
                }

                ClassIdentifier binaryClassId;
                if (binaryClass != null) {
                    binaryClassId = ((BinaryClassFile) binaryClass).classId();
                } else {
                    binaryClassId = null;
                }

                // Nested and local classes are not looked up at package level.
                if (binaryClassId == null || !binaryClassId.isNestedClass() && !binaryClassId.isLocal) {
                    // NotFound is the default, so a missing binary class goes on to the Java
                    // fallback below.
                    Object lookupResult = LookupNotFound.INSTANCE;
                    if (binaryClass != null) {
                        BinaryClassFile classFile = (BinaryClassFile) binaryClass;
                        // Only CLASS headers are deserialized; other header kinds become
                        // LookupSynthetic, and then the method returns null without trying Java.
                        if ((HeaderKind) classFile.header.kind == HeaderKind.CLASS) {
                            DescriptorResolver resolver = ((ResolverComponents) scope.context.y).descriptorResolver;
                            ClassData classData = resolver.readClassData(binaryClass);
                            ClassModel descriptor;
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                DeserializationParts parts = resolver.components();
                                ClassIdentifier fileClassId = classFile.classId();
                                descriptor = parts.classDeserializer.deserializeClass(fileClassId, classData);
                            }
                            // Class data that cannot be read or deserialized leaves the result
                            // NotFound, which still allows the Java fallback.
                            if (descriptor != null) {
                                lookupResult = new LookupFound(descriptor);
                            }
                        } else {
                            lookupResult = LookupSynthetic.INSTANCE;
                        }
                    }

                    if (lookupResult instanceof LookupFound) {
                        result = ((LookupFound) lookupResult).descriptor;
                    } else if (!(lookupResult instanceof LookupSynthetic)) {
                        // Any lookup type other than the three known ones is rejected with
                        // NoWhenBranchMatchedException.
                        if (!(lookupResult instanceof LookupNotFound)) {
                            throw new NoWhenBranchMatchedException();
                        }

                        // A request without a Java class gets one looked up by the constructed
                        // class id.
                        if (javaClass == null) {
                            javaClass = ((ResolverComponents) ((javascope.ResolverContext) capturedB).y).classFinder.findClass(new ClassRequest(classId, null, 4));
                        }

                        PackagePath classFqName;
                        if (javaClass != null) {
                            classFqName = ((JavaClassNode) javaClass).fqName();
                        } else {
                            classFqName = null;
                        }

                        // Accepted only when the class's parent path is exactly this package, e.g.
                        // a.b.C in package a.b; root names and classes from other packages give
                        // null.
                        if (classFqName != null && !classFqName.isRoot()) {
                            PackagePath parent = classFqName.parent();
                            PackageNode ownerPackage = scope.ownerPackage;
                            if (Intrinsics.areEqual(parent, ownerPackage.fqName)) {
                                javascope.ResolverContext context = (javascope.ResolverContext) capturedB;
                                LazyClassNode lazyClass = new LazyClassNode(context, ownerPackage, javaClass, null);
                                result = lazyClass;
                            }
                        }
                    }
                }

                return result;
            }
            case 17: {
                // Qualifiers for a type position: a table entry wins, then defaults[index] when in
                // range, else NONE; with no table and 3 defaults, index 2 gives defaults[2], while
                // 3 or -1 give NONE.
                int index = ((Number) arg).intValue();
                QualifierTable typeTablePlugin = (QualifierTable) capturedA;
                TypeQualifiers qualifiers;
                if (typeTablePlugin != null) {
                    Map byIndex = typeTablePlugin.byIndex;
                    if (byIndex != null) {
                        // index is boxed to Integer for the map lookup, so the table's keys must
                        // be Integers to match.
                        qualifiers = (TypeQualifiers) byIndex.get(index);
                        if (qualifiers != null) {
                            return qualifiers;
                        }
                    }
                }

                TypeQualifiers[] defaults = (TypeQualifiers[]) capturedB;
                if (index >= 0) {
                    if (index <= defaults.length - 1) {
                        return defaults[index];
                    }
                }

                qualifiers = TypeQualifiers.NONE;
                return qualifiers;
            }
            case 18: {
                // Expands a value parameter's type into one TypeAndDefaults per type argument,
                // paired with its type parameter.
                TypeAndDefaults valueParameter = (TypeAndDefaults) arg;
                SignatureEnhancer enhancer = (SignatureEnhancer) capturedA;
                boolean strict = enhancer.strict;
                TypeMarker type = valueParameter.type;
                if (strict) {
                    RawTypeNode rawType;
                    if (type != null) {
                        TypeContext typeContext = (TypeContext) capturedB;
                        SimpleTypeNode simpleType = typeContext.asSimpleType(type);
                        if (simpleType != null) {
                            rawType = typeContext.asRawType(simpleType);
                        } else {
                            rawType = null;
                        }
                    } else {
                        rawType = null;
                    }

                    // Strict mode turns a raw type into null, the same answer as for a type with
                    // no constructor or parameters.
                    if (rawType != null) {
                        return result;
                    }
                }

                if (type != null) {
                    TypeContext typeContext = (TypeContext) capturedB;
                    ConstructorMarker constructor = typeContext.constructorOf(type);
                    if (constructor != null) {
                        Iterable parameters = typeContext.parametersOf(constructor);
                        if (parameters != null) {
                            Iterable arguments = typeContext.argumentsOf(type);
                            Iterator parameterIterator = parameters.iterator();
                            Iterator argumentIterator = arguments.iterator();
                            // The smaller size only presizes the list; the loop itself pairs
                            // parameters and arguments by position and stops at the shorter
                            // sequence.
                            int min = Math.min(IterableSizes.sizeOrDefault(parameters), IterableSizes.sizeOrDefault(arguments));
                            ArrayList list = new ArrayList<>(min);
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                Object parameterItem = parameterIterator.next();
                                ArgumentNode argument = (ArgumentNode) argumentIterator.next();
                                ParameterMarker parameter = (ParameterMarker) parameterItem;
                                boolean starProjection = typeContext.isStarProjection(argument);
                                TypeUsage defaults = valueParameter.defaults;
                                TypeAndDefaults entry;
                                // Star projections carry no type and keep the parent's defaults
                                // unchanged; other arguments merge those defaults with their own
                                // annotations.
                                if (starProjection) {
                                    entry = new TypeAndDefaults(null, defaults, parameter);
                                } else {
                                    KotlinTypeNode argumentType = typeContext.typeOf(argument);
                                    QualifierComputer computer = ((ResolverComponents) enhancer.context.y).qualifierComputer;
                                    TypeUsage merged = computer.merge(defaults, argumentType.annotations());
                                    entry = new TypeAndDefaults(argumentType, merged, parameter);
                                }
                                list.add(entry);
                            }
                            // A type whose constructor has parameters always yields a list, which
                            // is empty when it has no arguments.
                            result = list;
                        }
                    }
                }

                return result;
            }
            case 19: {
                // Enum entry by name in a deserialized class: null when no proto has that name;
                // otherwise a class node that shares the entries' name set, gets lazily built
                // annotations and has no source element.
                Identifier name = (Identifier) arg;
                EnumEntries entries = (EnumEntries) capturedA;
                EnumEntryProto proto = (EnumEntryProto) ((Map) entries.protosByName).get(name);
                if (proto != null) {
                    DeserializedClassNode owner = (DeserializedClassNode) capturedB;
                    result = ClassNodes.create(
                            owner.context.storage(),
                            owner,
                            name,
                            (LazyValueRef) entries.names,
                            new LazyAnnotations(owner.context.storage(), new DeferredCall(owner, 16, proto)),
                            SourceElements.NONE
                    );
                }

                return result;
            }
            // Every branch number not listed above, 3 among them, ends here and takes onFailure's
            // default path.
            default:
                onFailure((Throwable) arg);
                return unit;
        }
    }

    /**
     * The dialog argument is not used; each branch works only on its captured values.
     */
    public final void onClick(MaterialDialog dialog) {
        switch (branch) {
            case 5: {
                EditText editText = (EditText) capturedA;
                CharSequence text = (CharSequence) capturedB;
                // Puts the cursor at the end of the captured text; setSelection throws if that
                // length exceeds the field's current content.
                editText.setSelection(text.length());
                return;
            }

            case 6: {
                // The acknowledgement preference is stored only when the checkbox prompt is
                // checked; the browser opens either way.
                if (DialogCheckboxExtKt.isCheckPromptChecked((MaterialDialog) capturedA)) {
                    AppServices.getApplicationDataStore().preferences().putBoolean("acknowledge_posting_rules", true);
                }

                MainActivity mainActivity = (MainActivity) capturedB;
                app.common.Links.openInBrowser(mainActivity, "https://nmbxd.com/forum");
                return;
            }
            case 9: {
                SearchFragment fragment = (SearchFragment) capturedA;
                fragment.maxPageUpdated = true;
                SearchViewModel model = fragment.getViewModel();
                // The float is truncated toward zero, e.g. 3.7 gives page 3.
                int maxPage = (int) ((FloatHolder) capturedB).value;
                Logger.log();
                // Results and paging state are reset before reload, so reloading starts from page
                // 0 with the new maximum.
                model.results.clear();
                model.maxPage = maxPage;
                model.lastPage = maxPage;
                model.currentPage = 0;
                model.pageOffset = 0;
                model.reload();
                return;
            }
            case 10: {
                SubscriptionPageFragment fragment = (SubscriptionPageFragment) capturedA;
                SubscriptionPageViewModel model = fragment.getViewModel();
                Feed feed = ((FeedWithPost) capturedB).feed;
                // Runs in the view model's scope, so the feed task is cancelled when the view
                // model is cleared.
                KotlinHelpers.launch(ViewModelKt.getViewModelScope(model), null, new FeedTask(model, feed, null), 3);
                return;
            }
            case 11: {
                SubscriptionPageFragment fragment = (SubscriptionPageFragment) capturedA;
                fragment.maxPageUpdated = true;
                SubscriptionPageViewModel model = fragment.getViewModel();
                int maxPage = (int) ((FloatHolder) capturedB).value;
                Logger.log();
                // reset runs before loadPage, and maxPage is assigned only after loading has
                // started.
                model.reset(false);
                model.loadPage(maxPage);
                model.maxPage = maxPage;
                return;
            }
            case 12: {
                BindingHolder binding = ((DoodleActivity) capturedA).binding;
                // Touching binding before it is assigned throws
                // UninitializedPropertyAccessException instead of returning null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((DoodleView) binding.content).setPaintThickness(((FloatHolder) capturedB).value);
                return;
            }

            default: {
                // Branch 13 and any other unlisted number: applies the post popup's chosen forum,
                // and does nothing when no target forum id is set.
                PostPopup popup = (PostPopup) capturedA;
                if (popup.targetFid != null) {
                    if (Intrinsics.areEqual("nmbxd", "nmbxd")) {
                        TextInputLayout layout = popup.contentLayout;
                        TextView editText;
                        if (layout != null) {
                            editText = layout.getEditText();
                        } else {
                            editText = null;
                        }
                        if (editText != null) {
                            // The hint is the matching notice forum's message, a fixed fallback
                            // when that message is blank, or null when there is no notice, forum
                            // list or match.
                            LuweiNotice notice = AppServices.getApplicationDataStore().luweiNotice;
                            String hint = null;
                            if (notice != null) {
                                Iterable forums = notice.forums;
                                if (forums != null) {
                                    NoticeForum forum = null;
                                    for (Object item : forums) {
                                        if (Intrinsics.areEqual(((NoticeForum) item).id, popup.targetFid)) {
                                            forum = (NoticeForum) item;
                                            break;
                                        }
                                    }
                                    if (forum != null) {
                                        hint = forum.message;
                                        if (StringChecks.isBlank(hint)) {
                                            hint = "\u8bf7\u9075\u5b88\u603b\u7248\u89c4";
                                        }
                                    }
                                }
                            }
                            editText.setHint(hint);
                        }
                    }
                    // The forum is applied after the hint, and the title it sets is what the check
                    // below compares.
                    popup.updateForum(popup.targetFid, popup.targetForumName);
                    TextView forumTitle = popup.forumTitle;
                    Intrinsics.checkNotNull(forumTitle);
                    // A title equal to one fixed forum name opens a report-reason list dialog tied
                    // to the caller's lifecycle.
                    if (Intrinsics.areEqual(forumTitle.getText(), "\u503c\u73ed\u5ba4")) {
                        Context context = ((Button) capturedB).getContext();
                        MaterialDialog reportDialog = new MaterialDialog(context, ModalDialog.INSTANCE);
                        LifecycleExtKt.lifecycleOwner(reportDialog, popup.caller);
                        reportDialog.title(R.string.report_reasons, null);
                        com.afollestad.materialdialogs.list.DialogListExtKt.listItems(reportDialog, R.array.report_reasons, null, null, false,
                                new SelectionCallback(popup, 5, reportDialog));
                        // Touching outside the dialog does not close it, so a reason has to be
                        // chosen or the dialog dismissed explicitly.
                        reportDialog.setCanceledOnTouchOutside(false);
                        reportDialog.show();
                    }
                }

                return;
            }
        }
    }

    /**
     * Cleanup on cancellation or failure; the throwable itself is never read.
     */
    public final void onFailure(Throwable error) {
        switch (branch) {
            case 4: {
                CancellationSignal signal = (CancellationSignal) capturedA;
                // The signal may be null, but the job is cancelled in every case, with no cause.
                if (signal != null) {
                    signal.cancel();
                }

                ((Job) capturedB).cancel(null);
                return;
            }
            default: {
                ((HandlerDispatcher) capturedA).handler.removeCallbacks((Runnable) capturedB);
                return;
            }
        }
    }

    public final void applyValue(Object value) {
        switch (branch) {
            case 0: {
                MediatorLiveData livedata = (MediatorLiveData) capturedA;
                Object data = livedata.getValue();
                BooleanFlag firstTime = (BooleanFlag) capturedB;
                // The first call always sets; after that only changes set, e.g. null then null is
                // skipped, 1 then 1 is skipped, while 1 then 2 or 1 then null are set.
                if (firstTime.value || data == null && value != null || data != null && !Intrinsics.areEqual(data, value)) {
                    // Cleared on first use so later equal values are filtered out.
                    firstTime.value = false;
                    livedata.setValue(value);
                }

                return;
            }
            default: {
                ((MediatorLiveData) capturedA).setValue(((Function1<Object, Object>) capturedB).invoke(value));
                return;
            }
        }
    }
}
