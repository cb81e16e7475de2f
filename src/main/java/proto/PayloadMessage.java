/*
 * Only serialization is required: a message must return its bytes.
 */
package proto;

/** A protocol buffer message of an event payload. */
public interface PayloadMessage {
    byte[] toByteArray();
}
