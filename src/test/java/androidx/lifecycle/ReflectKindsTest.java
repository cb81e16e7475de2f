/*
 * Checks i_2 kinds 20 to 29 by handing each a lambda or an anonymous implementation of the
 * interface it reads, then comparing what invoke returns.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import descriptors.DescriptorNode;
import descriptors.ModuleOwner;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import keys.CapabilityKeys;

import moduledata.ModuleData;

import org.junit.Test;

import reflection.CallableElement;
import reflection.OneArgGetter;
import reflection.OneArgProperty;
import reflection.ParameterElement;
import reflection.TypeElement;
import reflection.TypeParameterElement;
import reflection.ZeroArgGetter;
import reflection.ZeroArgProperty;

import types.TypeRef;

public class ReflectKindsTest {
    /**
     * The field annotates itself, so getAnnotation yields a real Deprecated instance; the
     * initializer runs after the field exists, so the lookup cannot miss.
     */
    @Deprecated
    private final Annotation annotation = getAnnotation();

    private Annotation getAnnotation() {
        try {
            return ReflectKindsTest.class.getDeclaredField("annotation").getAnnotation(Deprecated.class);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theReflectKindsComputeFromWhatTheyAreHanded() {
        // 22, 26: the annotations read by reflection from a callable's or a parameter's descriptor
        DescriptorNode descriptor = () -> List.<id.c_2>of(() -> new md.a_2(annotation), () -> "compiled");
        CallableElement callable = () -> descriptor;
        assertEquals(List.of(annotation), new i_2(callable, 22).invoke());
        assertEquals(List.of(annotation), new i_2(new ParameterElement(() -> descriptor), 26).invoke());

        // 23, 24: the getters of a property
        ZeroArgProperty property0 = () -> descriptor;
        OneArgProperty property1 = () -> descriptor;
        assertSame(property0, ((ZeroArgGetter) new i_2(property0, 23).invoke()).property);
        assertSame(property1, ((OneArgGetter) new i_2(property1, 24).invoke()).property);

        // 27: each upper bound of a type parameter as a type
        TypeRef bound = new TypeRef() {
        };
        // Only getUpperBounds matters here; the other methods return this or null.
        hd.y0_2 parameter = new hd.y0_2() {
            @Override public hd.y0_2 a() {
                return this;
            }

            @Override public we.x_2 g() {
                return null;
            }

            @Override public Object e() {
                return null;
            }

            @Override public List<TypeRef> getUpperBounds() {
                return List.of(bound);
            }
        };
        List<?> bounds = (List<?>) new i_2(new TypeParameterElement(parameter), 27).invoke();
        assertSame(bound, ((TypeElement) bounds.get(0)).type);

        // 28: an annotation's hash: value hash xor 127 times the name's hash, arrays by content
        assertEquals(1 ^ 127 * "a".hashCode(), new i_2(Map.of("a", new int[0]), 28).invoke());
        // The same two members given in a different order must hash alike, and the String array
        // must count by its content.
        assertEquals(new i_2(Map.of("b", new String[] {"x"}, "c", 3), 28).invoke(),
                new i_2(Map.of("c", 3, "b", new String[] {"x"}), 28).invoke());

        // 29: the module's data capability
        ModuleOwner module = key -> key == CapabilityKeys.MODULE_DATA ? new ModuleData("refiner") : null;
        assertEquals("refiner", new i_2(module, 29).invoke());

        // 20, 21: the iterators of an array's and an iterable's sequence
        Iterator<?> array = (Iterator<?>) new i_2(new String[] {"x"}, 20).invoke();
        assertEquals("x", array.next());
        assertEquals("y", ((Iterator<?>) new i_2(List.of("y"), 21).invoke()).next());
    }
}
