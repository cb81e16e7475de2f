/*
 * Four kinds, one per member; d_2.K reports which one applies.
 */
package hd;

/** How a callable member came to be. */
public enum c_2 {
   DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED
}
