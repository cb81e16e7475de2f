/*
 * A single constant, OK, is the only answer this enum can express.
 */
package token;

/** How the server answered a token request. */
public enum Metadata {
    OK
}
