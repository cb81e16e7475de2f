/*
 * Wraps a zxing BitArray and reads its size once, at construction, so if the array grows later,
 * size keeps the old value.
 */
package bits;

import com.google.zxing.common.BitArray;

/**
 * zxing's BitArray (final there) with its size as a public field.
 */
public final class BitSource {
    public final BitArray bits;
    public final int size;

    public BitSource(BitArray bits) {
        this.bits = bits;
        this.size = bits.getSize();
    }

    public boolean get(int i) {
        return bits.get(i);
    }
}
