/*
 * Holds a token, its expiry and the response code, all final; the expiry is a boxed Long, so it
 * can be null.
 */
package token;

/** An auth token with its expiry and the server's response code. */
public final class Token {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final Metadata responseCode;

    public Token(String token, Long tokenExpirationTimestamp, Metadata responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }
}
