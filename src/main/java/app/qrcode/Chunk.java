/*
 * Holds a byte array and an integer offset in final fields.
 */
package app.qrcode;

public final class Chunk {

	public final int offset;

	public final byte[] data;

	public Chunk(byte[] data, int offset, int sbnLen) {
		this.offset = offset;
		this.data = data;
	}
}
