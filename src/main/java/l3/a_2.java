/*
 * Joins the owner's dotted name, with its dots turned to slashes, to the function's JVM
 * descriptor.
 */
package l3;

/**
 * The JVM signature of a function in its class (owner/Name.name(args)ret), or null outside a class.
 */
public final class a_2 {
    private a_2() {
    }

    public static String s(kd.s0_2 function) {
        Object owner = function.m_3();
        if (!(owner instanceof hd.g_2) || ((hd.g_2) owner).getName().isSpecial()) {
            return null;
        }
        // Every dot is replaced, including those between nested classes. For example, Outer.Inner
        // in package p with get(I)C gives p/Outer/Inner.get(I)C.
        return ie.e_2.g((hd.g_2) owner).asString().replace('.', '/') + "." + function.jvmDescriptor();
    }
}
