/*
 * Exercises MultiCaseLambda, which is always built as a receiver, a case number and one extra
 * argument, and then invoked with a single value. The inputs that each case reads are built from
 * plain objects, dynamic proxies made by stub, and anonymous subclasses. The first three tests
 * cover LiveData forwarding, cancel hooks and navigation options over a graph built with node.
 * reflectLookupsComputeFromWhatTheyAreGiven then walks cases 14 to 19 in order. For those cases,
 * scope and context assemble a fake resolver in which every deserialization yields the single
 * DESCRIPTOR.
 */
package androidx.lifecycle;

import static java.util.Collections.emptySet;
import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import binary.FoundBinaryClass;
import components.ResolverComponents;
import deserialization.ClassData;
import deserialization.DeserializationParts;
import deserialized.DeserializedClassNode;
import descriptors.ClassNodes;
import descriptors.PackageNode;
import descriptors.PropertyNode;
import enumdata.EnumEntries;
import finders.BinaryClassFile;
import finders.BinaryClassFinder;
import handlers.HandlerDispatcher;
import headers.HeaderKind;
import javamodel.JavaClassNode;
import javascope.ClassMemberScope;
import javascope.ClassRequestKey;
import javascope.LazyClassNode;
import javascope.PackageScope;
import model.ClassModel;
import names.ClassIdentifier;
import names.Identifier;
import names.PackagePath;
import navigation.Destination;
import navigation.DestinationGraph;
import navigation.NavOptionsBuilder;
import navigation.NavigationController;
import protos.EnumEntryProto;
import qualifiers.QualifierTable;
import qualifiers.SignatureEnhancer;
import qualifiers.TypeAndDefaults;
import qualifiers.TypeQualifiers;
import runtime.BooleanFlag;
import storage.LockedStorage;
import types.ArgumentNode;
import types.KotlinTypeNode;
import typesystem.ParameterMarker;
import typesystem.TypeContext;
import typesystem.TypeMarker;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The library and kotlin-reflect branches of MultiCaseLambda, with what their callers hand in. */
@RunWith(RobolectricTestRunner.class)
public class MultiCaseLambdaTest {
    /**
     * The two names every lookup case is probed with; which one hits and which misses differs from
     * case to case.
     */
    private static final Identifier A = Identifier.identifier("A");
    private static final Identifier B = Identifier.identifier("B");
    /**
     * Package p; the scope helper's class p.Outer and the binary class p.A both sit in it.
     */
    private static final PackageNode P = new PackageNode(new PackagePath("p"));

    @Test
    public void distinctUntilChangedPassesTheFirstValueThenOnlyChangesAndMapTransforms() {
        MediatorLiveData<Object> live = new MediatorLiveData<>();
        // The value is set before any observer exists, so observeForever delivers x once on
        // registration.
        live.setValue("x");
        // One BooleanFlag is shared by all three instances; that sharing is what lets only the
        // first invoke count as the first value.
        BooleanFlag firstTime = new BooleanFlag();
        firstTime.value = true;
        List<Object> seen = new java.util.ArrayList<>();
        live.observeForever(seen::add);
        for (String value : new String[] {"x", "x", "y"}) {
            new MultiCaseLambda(live, 0, firstTime).invoke(value);
        }
        // Traced: the first x comes from registration; the second x from the first invoke, let
        // through because firstTime was true; the repeated x adds nothing; y is a change.
        assertEquals(Arrays.asList("x", "x", "y"), seen);

        // Case 1 applies the function and stores its result, so invoking with 7 leaves #7 as the
        // value.
        new MultiCaseLambda(live, 1, (kotlin.jvm.functions.Function1<Object, Object>) value -> "#" + value).invoke(7);
        assertEquals("#7", live.getValue());
    }

    @Test
    public void cancelHooksRemoveTheBlockAndCancelSignalAndJob() {
        Handler handler = new Handler(Looper.getMainLooper());
        boolean[] ran = {false};
        Runnable block = () -> ran[0] = true;
        // Posted one second ahead; idling for two seconds afterwards would run it unless case 3
        // removed it.
        handler.postDelayed(block, 1000);
        new MultiCaseLambda(new HandlerDispatcher(handler), 3, block).invoke(new Exception());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(ran[0]);

        CancellationSignal signal = new CancellationSignal();
        kotlinx.coroutines.Job job = kotlinx.coroutines.JobKt.Job(null);
        // A single invoke with any exception is expected to cancel both the signal and the job.
        new MultiCaseLambda(signal, 4, job).invoke(new Exception());
        assertTrue(signal.isCanceled() && job.isCancelled());
    }

    @Test
    public void navOptionsPopToTheStartOnlyWhenLeavingTheCurrentGraph() {
        // Graph ids: root 1 with start destination 2; tab 3 under root; the current destination 5
        // sits in a separate graph 4, also under root, so it is outside tab.
        DestinationGraph root = node(new DestinationGraph(), null, 1);
        root.startDestinationId = node(new Destination(), root, 2).id;
        DestinationGraph tab = node(new DestinationGraph(), root, 3);
        NavigationController controller = new NavigationController(null);
        controller.graph = root;
        controller.currentDestination = node(new Destination(), node(new DestinationGraph(), root, 4), 5);

        NavOptionsBuilder leaving = new NavOptionsBuilder();
        // Navigating into tab from outside it is expected to pop up to the root's start
        // destination 2, inclusive, with enterAnim 0.
        new MultiCaseLambda(tab, 2, controller).invoke(leaving);
        assertEquals(0, leaving.optionsBuilder.enterAnim);
        assertEquals(2, leaving.popUpToId);
        assertTrue(leaving.popUpToInclusive);

        // Now the current destination lies inside tab, so no pop target is set and popUpToId stays
        // -1.
        controller.currentDestination = node(new Destination(), tab, 6);
        NavOptionsBuilder within = new NavOptionsBuilder();
        new MultiCaseLambda(tab, 2, controller).invoke(within);
        assertEquals(-1, within.popUpToId);
    }

    @Test
    public void reflectLookupsComputeFromWhatTheyAreGiven() {
        // 14: the property itself for its own name, else own methods then supertype ones.
        PropertyNode property = () -> A;
        ClassMemberScope scope = scope(emptySet(), Collections.emptyMap());
        assertEquals(singletonList(property), new MultiCaseLambda(property, 14, scope).invoke(A));
        // For B, findMethodsByName gives [B], which resolves to own:B; of the supertype functions
        // only super remains, because hasBuiltinMagic is true for builtin.
        assertEquals(Arrays.asList("own:B", "super"), new MultiCaseLambda(property, 14, scope).invoke(B));

        // 15: an enum entry field gives its synthetic class, an inner class name the found class.
        JavaClassNode inner = () -> new PackagePath("p.Outer.A");
        // Inner class names are {A} and enum entries map B to a field, so A and B each reach a
        // different branch.
        ClassMemberScope owner = scope(Collections.singleton(A), singletonMap(B, new javamodel.JavaFieldElement() { }));
        // A CLASS-kind file whose id is p.A, returned by the binary finder for any name or id.
        BinaryClassFile classFile = new BinaryClassFile(new BinaryClassFile.Header(HeaderKind.CLASS)) {
            @Override public ClassIdentifier classId() {
                return new ClassIdentifier(P.fqName, A);
            }
        };
        javascope.ResolverContext context = context(inner, new FoundBinaryClass(classFile));
        // B is an enum entry, so the result carries source, the value the components' source
        // function gives for every element.
        assertEquals("source", ((ClassNodes) new MultiCaseLambda(owner, 15, context).invoke(B)).source);
        // A is an inner class name, so the result is expected to wrap the Java class the finder
        // returns for every request.
        assertSame(inner, ((LazyClassNode) new MultiCaseLambda(owner, 15, context).invoke(A)).R);

        // 16: a Kotlin CLASS file is deserialized; with none the Java class of the package is taken.
        assertSame(DESCRIPTOR, new MultiCaseLambda(new PackageScope(P, context), 16, context).invoke(new ClassRequestKey(A, null)));
        JavaClassNode javaClass = () -> new PackagePath("p.A");
        // With a null binary lookup both finder methods answer null, so the lookup must fall back
        // to the Java class.
        javascope.ResolverContext javaOnly = context(javaClass, null);
        Object found = new MultiCaseLambda(new PackageScope(P, javaOnly), 16, javaOnly).invoke(new ClassRequestKey(A, null));
        assertSame(javaClass, ((LazyClassNode) found).R);

        // 17: the table's entry, else the default at the index, else NONE.
        TypeQualifiers q = new TypeQualifiers("table", null);
        TypeQualifiers[] defaults = {q, new TypeQualifiers("default", null)};
        QualifierTable table = new QualifierTable(singletonMap(0, q));
        // Index 0 is in the table, index 1 only among the defaults, and index 2 is in neither,
        // which yields NONE.
        assertSame(q, new MultiCaseLambda(table, 17, defaults).invoke(0));
        assertSame(defaults[1], new MultiCaseLambda(table, 17, defaults).invoke(1));
        assertSame(TypeQualifiers.NONE, new MultiCaseLambda(table, 17, defaults).invoke(2));

        // 18: parameters paired with arguments; a star projection keeps the defaults, no type.
        ParameterMarker p1 = new ParameterMarker() { };
        ArgumentNode star = new ArgumentNode() { };
        KotlinTypeNode argumentType = () -> "annotations";
        requests.TypeUsage usage = new requests.TypeUsage() { };
        requests.TypeUsage merged = new requests.TypeUsage() { };
        // Two parameters against three arguments with stars at 0 and 2; only two children come
        // back, so the pairing stops at the shorter list.
        TypeContext types = stub(TypeContext.class, "constructorOf", new typesystem.ConstructorMarker() { },
                "parametersOf", Arrays.asList(p1, p1), "argumentsOf", Arrays.asList(star, new ArgumentNode() { }, star),
                "isStarProjection", (Function<Object, Object>) argument -> argument == star, "typeOf", argumentType);
        // The last function ignores its inputs and always returns merged, so any non-star child is
        // expected to carry merged as its defaults.
        ResolverComponents components = new ResolverComponents(null, null, null, null, null, (given, annotations) -> merged);
        SignatureEnhancer enhancer = new SignatureEnhancer(false, new javascope.ResolverContext(components, null, null));
        List<?> children = (List<?>) new MultiCaseLambda(enhancer, 18, types).invoke(new TypeAndDefaults(new TypeMarker() { }, usage, null));
        assertEquals(2, children.size());
        // The first argument is a star, so the first child has no type and keeps usage unchanged.
        assertNull(((TypeAndDefaults) children.get(0)).type);
        assertSame(usage, ((TypeAndDefaults) children.get(0)).defaults);
        assertSame(argumentType, ((TypeAndDefaults) children.get(1)).type);
        assertSame(merged, ((TypeAndDefaults) children.get(1)).defaults);

        // 19: a name with an entry proto gives its class, with annotations loaded from the proto.
        EnumEntryProto proto = new EnumEntryProto() { };
        // A real LockedStorage backs the lazy values; annotation loading wraps the proto in a
        // one-element list, so the check below can see which proto was read.
        DeserializedClassNode enumClass = new DeserializedClassNode(stub(DeserializedClassNode.Context.class,
                "storage", new LockedStorage(), "loadEnumEntryAnnotations", (Function<Object, Object>) Collections::singletonList));
        // Only A has an entry proto; the second supplier gives no further names.
        EnumEntries entries = new EnumEntries(singletonMap(A, proto), () -> emptySet());
        ClassNodes entry = (ClassNodes) new MultiCaseLambda(entries, 19, enumClass).invoke(A);
        // The entry's annotations are expected to be exactly the list loaded from A's proto.
        assertEquals(singletonList(proto), ((deserialized.LazyAnnotations) entry.annotations).getAnnotations());
        assertNull(new MultiCaseLambda(entries, 19, enumClass).invoke(B));
    }

    /**
     * A static field, so it is built at class load, before any test, even though it is declared
     * after them; it answers only getName, with A.
     */
    private static final ClassModel DESCRIPTOR = stub(ClassModel.class, "getName", A);

    /** An interface whose methods answer by name (a Function answer is applied to the first argument), else null. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Object... answers) {
        // answers alternates method names with results, and the first matching name wins.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            for (int i = 0; i < answers.length; i += 2) {
                if (answers[i].equals(method.getName())) {
                    // A Function answer is applied to args[0], so it can only answer a method with
                    // at least one argument; for a no-argument call args is null.
                    return answers[i + 1] instanceof Function ? ((Function<Object, Object>) answers[i + 1]).apply(args[0]) : answers[i + 1];
                }
            }
            // Unanswered equals is identity and hashCode is 0; any other unanswered method returns
            // null, which fails when a primitive return type unboxes it.
            return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : null;
        });
    }

    /**
     * Sets id and parent and registers the node in its parent's nodes map; a null parent leaves a
     * root that is registered nowhere.
     */
    private static <T extends Destination> T node(T node, DestinationGraph parent, int id) {
        node.id = id;
        node.parent = parent;
        if (parent != null) {
            parent.nodes.put(id, node);
        }
        return node;
    }

    /** Class p.Outer's scope: own method "own:name"; supertype methods "super" and a built-in one. */
    private static ClassMemberScope scope(Set<Identifier> inner, Map<Identifier, ?> enumEntries) {
        // A class model named Outer contained in P, so the scope belongs to class p.Outer.
        ClassModel outer = stub(ClassModel.class, "getName", Identifier.identifier("Outer"), "getContainingDeclaration", P);
        return new ClassMemberScope(outer, null, () -> inner, () -> enumEntries) {
            @Override public Set<Identifier> getFunctionNames() {
                return emptySet();
            }

            @Override public Set<Identifier> getVariableNames() {
                return emptySet();
            }

            // Every name finds one method, the name itself, which resolveMethod turns into
            // own:name.
            @Override public Collection<?> findMethodsByName(Identifier name) {
                return singletonList(name);
            }

            @Override public Object resolveMethod(Object javaMethod) {
                return "own:" + javaMethod;
            }

            @Override public Collection<?> functionsFromSupertypes(Identifier name) {
                return Arrays.asList("super", "builtin");
            }

            @Override public boolean hasBuiltinMagic(Object function) {
                return function.equals("builtin");
            }
        };
    }

    /** Finders that give this Java class and binary lookup; class data that deserializes to DESCRIPTOR. */
    private static javascope.ResolverContext context(JavaClassNode javaClass, lookup.ClassLookup binary) {
        // Name and id lookups give the same answer, so a null binary means nothing is found either
        // way.
        BinaryClassFinder binaryFinder = stub(BinaryClassFinder.class, "findByName", binary, "findById", binary);
        // The class data stub answers nothing; the deserializer ignores both id and data and
        // always returns DESCRIPTOR.
        binary.DescriptorResolver resolver = stub(binary.DescriptorResolver.class, "readClassData", stub(ClassData.class),
                "components", new DeserializationParts((classId, classData) -> DESCRIPTOR));
        // Every source element maps to source and every Java class request to javaClass,
        // regardless of what is asked.
        return new javascope.ResolverContext(new ResolverComponents(new LockedStorage(), element -> "source", request -> javaClass,
                binaryFinder, resolver, null), null, null);
    }
}
