/*
 * Adds jvmDescriptor to hd.d_2; l3.a_2.s appends it after the owner's slashed name.
 */
package kd;

/** A function descriptor: its JVM descriptor, name and parameter and return types (such as get(I)C). */
public interface s0_2 extends hd.d_2 {
   String jvmDescriptor();
}
