/*
 * A base for response parsers, which turn a body string into a model object, plus one Moshi
 * instance built once when the class loads. The static block scans the date-time adapter class and
 * its superclasses for @ToJson and @FromJson methods. It sorts each one into a stream method,
 * which works on JsonWriter or JsonReader with optional delegate adapters, or a value method that
 * converts one value. Unexpected signatures and duplicate keys are rejected, and all accepted
 * methods go into the builder as one factory before the Moshi is created.
 */
package remote.api;

import com.sytaren.dawnislandk.data.remote.NMBJsonParser$LocalDateTimeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

import json.AdapterMethod;
import json.AdapterMethodsFactory;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import json.Moshi;
import json.MoshiBuilder;
import json.StreamAdapterMethod;
import com.squareup.moshi.ToJson;
import json.ValueAdapterMethod;

import com.squareup.moshi.internal.Util;

public abstract class JsonResponseParser {
    /**
     * Shared by every subclass. An exception thrown in the static block surfaces as
     * ExceptionInInitializerError, and the class then can't be used.
     */
    public static final Moshi moshi;

    // Builds the Moshi instance with the @ToJson/@FromJson methods of the date-time adapter.
    static {
        MoshiBuilder builder = new MoshiBuilder();
        // Every adapter method built below is invoked on this one adapter object.
        NMBJsonParser$LocalDateTimeAdapter adapter = new NMBJsonParser$LocalDateTimeAdapter();
        ArrayList toJsonAdapters = new ArrayList<>();
        ArrayList fromJsonAdapters = new ArrayList<>();
        // Walks up from the adapter class and stops before Object, so annotated methods declared
        // in superclasses are found too.
        for (Class cls = NMBJsonParser$LocalDateTimeAdapter.class; cls != Object.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                // The ToJson and FromJson checks are independent, so a method carrying both
                // annotations is registered in both lists.
                if (method.isAnnotationPresent(ToJson.class)) {
                    // Allows annotated methods that are not public to be called by reflection.
                    method.setAccessible(true);
                    Type genericReturnType = method.getGenericReturnType();
                    Type[] genericParameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    AdapterMethod adapterMethod;
                    toJsonMethod: {
                        // The stream form needs a JsonWriter first, a value second and a void
                        // return. For example, void toJson(JsonWriter, LocalDateTime,
                        // JsonAdapter<X>) qualifies.
                        if (genericParameterTypes.length >= 2 && genericParameterTypes[0] == JsonWriter.class
                                && genericReturnType == void.class) {
                            int length = genericParameterTypes.length;
                            // Every parameter from index 2 on must be a parameterized JsonAdapter
                            // delegate. The loop skips past them and stops at the first one that
                            // is not.
                            int i = 2;
                            while (true) {
                                int delegatesOnly;
                                if (i < length) {
                                    Type type = genericParameterTypes[i];
                                    if (type instanceof ParameterizedType
                                            && ((ParameterizedType) type).getRawType() == JsonAdapter.class) {
                                        i++;
                                        continue;
                                    }
                                    // An extra parameter that is not a delegate rules out the
                                    // stream form. The value-form check below then rejects the
                                    // method because it has more than one parameter.
                                    delegatesOnly = 0;
                                } else {
                                    delegatesOnly = 1;
                                }
                                if (delegatesOnly != 0) {
                                    Set qualifiers = Util.jsonAnnotations(parameterAnnotations[1]);
                                    // Keyed on the type and qualifier annotations of the value
                                    // parameter at index 1.
                                    adapterMethod = new StreamAdapterMethod(genericParameterTypes[1], qualifiers, adapter,
                                            method, genericParameterTypes.length, 2, 0);
                                    // Leaves the labeled block with adapterMethod set, skipping
                                    // the value-form check.
                                    break toJsonMethod;
                                }
                                // Reached only when a parameter that is not a delegate was found.
                                break;
                            }
                        }
                        // The value form is exactly one parameter and a non-void return, such as
                        // String toJson(LocalDateTime). Any other shape is rejected with the list
                        // of accepted shapes.
                        if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                            throw new IllegalArgumentException("Unexpected signature for " + method
                                    + ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n");
                        }
                        Set noAnnotations = Util.NO_ANNOTATIONS;
                        // Qualifier annotations on the method itself describe the returned value.
                        Set returnQualifiers = Util.jsonAnnotations(method.getAnnotations());
                        Set qualifiers = Util.jsonAnnotations(parameterAnnotations[0]);
                        // Nullability comes from the same annotations on the single parameter as
                        // its qualifiers do.
                        boolean nullable = Util.hasNullable(parameterAnnotations[0]);
                        adapterMethod = new ValueAdapterMethod(genericParameterTypes[0], qualifiers, adapter, method,
                                genericParameterTypes.length, nullable, genericParameterTypes, genericReturnType,
                                qualifiers, returnQualifiers, 0);
                    }
                    // A second @ToJson method with the same type and qualifiers, whether in this
                    // class or a superclass, is rejected and both methods are named.
                    AdapterMethod conflicting = AdapterMethodsFactory.get(toJsonAdapters, adapterMethod.type,
                            adapterMethod.annotations);
                    if (conflicting != null) {
                        throw new IllegalArgumentException("Conflicting @ToJson methods:\n    " + conflicting.method
                                + "\n    " + adapterMethod.method);
                    }
                    toJsonAdapters.add(adapterMethod);
                }
                if (method.isAnnotationPresent(FromJson.class)) {
                    method.setAccessible(true);
                    Type genericReturnType = method.getGenericReturnType();
                    Set noAnnotations = Util.NO_ANNOTATIONS;
                    Set returnQualifiers = Util.jsonAnnotations(method.getAnnotations());
                    Type[] genericParameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    AdapterMethod adapterMethod;
                    fromJsonMethod: {
                        // The reading stream form takes a JsonReader first and returns the value.
                        // The value type is the return type, so no value parameter is needed.
                        if (genericParameterTypes.length >= 1 && genericParameterTypes[0] == JsonReader.class
                                && genericReturnType != void.class) {
                            int length = genericParameterTypes.length;
                            // Delegates start at index 1, right after the reader.
                            int i = 1;
                            while (true) {
                                int delegatesOnly;
                                if (i < length) {
                                    Type type = genericParameterTypes[i];
                                    if (type instanceof ParameterizedType
                                            && ((ParameterizedType) type).getRawType() == JsonAdapter.class) {
                                        i++;
                                        continue;
                                    }
                                    delegatesOnly = 0;
                                } else {
                                    delegatesOnly = 1;
                                }
                                if (delegatesOnly != 0) {
                                    // Keyed on the return type and the method-level qualifiers,
                                    // for example LocalDateTime fromJson(JsonReader).
                                    adapterMethod = new StreamAdapterMethod(genericReturnType, returnQualifiers, adapter,
                                            method, genericParameterTypes.length, 1, 1);
                                    break fromJsonMethod;
                                }
                                break;
                            }
                        }
                        // The value form converts one argument into the return type, for example
                        // LocalDateTime fromJson(String). A lone JsonReader parameter has already
                        // been taken as the stream form above.
                        if (genericParameterTypes.length != 1 || genericReturnType == void.class) {
                            throw new IllegalArgumentException("Unexpected signature for " + method
                                    + ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n");
                        }
                        // Qualifiers and nullability come from the single parameter, while the
                        // method is still keyed on its return type and method qualifiers.
                        Set qualifiers = Util.jsonAnnotations(parameterAnnotations[0]);
                        boolean nullable = Util.hasNullable(parameterAnnotations[0]);
                        adapterMethod = new ValueAdapterMethod(genericReturnType, returnQualifiers, adapter, method,
                                genericParameterTypes.length, nullable, genericParameterTypes, genericReturnType,
                                qualifiers, returnQualifiers, 1);
                    }
                    // Duplicate keys are checked only against the other @FromJson methods,
                    // separately from the @ToJson list.
                    AdapterMethod conflicting = AdapterMethodsFactory.get(fromJsonAdapters, adapterMethod.type,
                            adapterMethod.annotations);
                    if (conflicting != null) {
                        throw new IllegalArgumentException("Conflicting @FromJson methods:\n    " + conflicting.method
                                + "\n    " + adapterMethod.method);
                    }
                    fromJsonAdapters.add(adapterMethod);
                }
            }
        }
        // An adapter class with no annotated methods at all is a configuration error, and the
        // message names that class.
        if (toJsonAdapters.isEmpty() && fromJsonAdapters.isEmpty()) {
            throw new IllegalArgumentException("Expected at least one @ToJson or @FromJson method on "
                    .concat(NMBJsonParser$LocalDateTimeAdapter.class.getName()));
        }
        AdapterMethodsFactory factory = new AdapterMethodsFactory(toJsonAdapters, fromJsonAdapters);
        // Post-increment: the factory goes in at the old nextIndex, so the next one added the same
        // way lands right after it.
        int index = builder.nextIndex++;
        builder.factories.add(index, factory);
        moshi = new Moshi(builder);
    }

    /**
     * ParseResponseLambda catches any exception thrown here and turns it into an ErrorResult.
     */
    public abstract Object parse(String str) throws Exception;
}
