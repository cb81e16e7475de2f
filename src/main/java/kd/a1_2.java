/*
 * Declares one accessor, getType, which returns a we.x_2.
 */
package kd;

/** A value parameter descriptor and its type. */
public interface a1_2 {
   we.x_2 getType();
}
