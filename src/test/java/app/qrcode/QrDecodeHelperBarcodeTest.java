/*
 * Drives three roles of QrDecodeHelper, each chosen by the type passed to its constructor. A
 * BitMatrix symbol is parsed into its data modules in primary, and secondary marks every module
 * read. A BitSource is decoded by decodeText into AI-prefixed text. An ordered FinderPattern array
 * is kept in primary, secondary and tertiary.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.dratatra.FinderPattern;
import bits.BitMatrix;
import bits.BitSource;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;

import org.junit.Test;

/** The zxing decoder roles: Data Matrix bit-matrix parser (9), general AI decoder (10), finder-pattern info (11). */
public class QrDecodeHelperBarcodeTest {

    /** A square symbol with an irregular pattern in every module, borders included. */
    private static BitMatrix symbol(int size) {
        BitMatrix matrix = new BitMatrix(size, size);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Sets about two modules in five, in a pattern that varies with both x and y, so a
                // border stripped at the wrong offset changes what is compared.
                if ((x * 3 + y * y) % 5 < 2) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }

    @Test
    public void dataMatrixParserStripsRegionBorders() throws FormatException {
        // 10x10 and 16x16 have one data region (8 and 14 modules); 32x32 has 2x2 regions of 14.
        int[][] sizes = {{10, 8}, {16, 14}, {32, 14}};
        for (int[] size : sizes) {
            BitMatrix source = symbol(size[0]);
            BitMatrix data = (BitMatrix) new QrDecodeHelper(source).primary;
            // This gives the regions per side: 10/(8+2)=1, 16/(14+2)=1 and 32/(14+2)=2.
            int regions = size[0] / (size[1] + 2);
            assertEquals(regions * size[1], data.width);
            assertEquals(regions * size[1], data.height);
            for (int y = 0; y < data.height; y++) {
                for (int x = 0; x < data.width; x++) {
                    // Skips the one-module border on each side of each region. For the 32x32
                    // symbol, data x=14 starts the second region: 14/14*16+1+0 = 17.
                    int sourceX = x / size[1] * (size[1] + 2) + 1 + x % size[1];
                    int sourceY = y / size[1] * (size[1] + 2) + 1 + y % size[1];
                    assertEquals(source.get(sourceX, sourceY), data.get(x, y));
                }
            }
        }
    }

    @Test
    public void dataMatrixParserReadsAByteAcrossTheWrappedEdge() throws FormatException {
        BitMatrix source = new BitMatrix(10, 10);
        // Data module (column 6, row 2): the first bit of the byte placed at row 4, column 0.
        source.set(7, 3);
        QrDecodeHelper parser = new QrDecodeHelper(source);
        // Only the first bit of the byte is set, so the byte reads as 128, its top bit.
        assertEquals(128, parser.readModuleByte(4, 0, 8, 8));
        // Reading the byte marks the module it used in the secondary matrix, here the data module
        // (6,2).
        assertTrue(((BitMatrix) parser.secondary).get(6, 2));
    }

    @Test
    public void dataMatrixParserRefusesOddOrUnknownSizes() {
        // Each of these sizes is odd, too small, too large, absent from the size table or not
        // square, so every one must throw FormatException.
        int[][] sizes = {{11, 11}, {6, 6}, {146, 146}, {30, 30}, {11, 12}};
        for (int[] size : sizes) {
            try {
                new QrDecodeHelper(new BitMatrix(size[0], size[1]));
                fail(size[0] + "x" + size[1]);
            } catch (FormatException expected) {
            }
        }
    }

    /**
     * Appends each {value, width} field to one BitArray in order. zxing's appendBits writes the
     * most significant bit first, so the fields read back in the order given.
     */
    private static BitSource bits(int[]... valuesAndWidths) {
        BitArray array = new BitArray();
        for (int[] field : valuesAndWidths) {
            array.appendBits(field[0], field[1]);
        }
        return new BitSource(array);
    }

    /** A digit pair as the numeric encodation writes it. */
    private static int[] pair(int first, int second) {
        // Values stay within 7 bits: pair(0,1) is 9 and the largest, pair(9,9), is 116.
        return new int[]{first * 11 + second + 8, 7};
    }

    @Test
    public void generalDecoderReadsNumericDigitsIntoAnAiField() throws FormatException, NotFoundException {
        // The digits read 0112345678901231. The decoder puts the first two, 01, in parentheses as
        // the AI and leaves the other fourteen as its field.
        BitSource source = bits(pair(0, 1), pair(1, 2), pair(3, 4), pair(5, 6), pair(7, 8),
                pair(9, 0), pair(1, 2), pair(3, 1));
        assertEquals("(01)12345678901231", new QrDecodeHelper(source).decodeText(0, new StringBuilder()));
    }

    @Test
    public void generalDecoderLatchesToAlphanumeric() throws FormatException, NotFoundException {
        // "10", then four clear bits latch to alpha, then A, B, C and the digit 7 (5 bits: 7 + 5).
        BitSource source = bits(pair(1, 0), new int[]{0, 4}, new int[]{32, 6}, new int[]{33, 6},
                new int[]{34, 6}, new int[]{12, 5});
        // The AI 10 is parenthesised in the same way before the latch to alphanumeric.
        assertEquals("(10)ABC7", new QrDecodeHelper(source).decodeText(0, new StringBuilder()));
    }

    @Test
    public void finderPatternInfoTakesThePatternsInZxingOrder() {
        FinderPattern topLeft = new FinderPattern(10, 10, 1, 1);
        FinderPattern topRight = new FinderPattern(50, 10, 1, 1);
        FinderPattern bottomLeft = new FinderPattern(10, 50, 1, 1);
        FinderPattern[] patterns = {topRight, bottomLeft, topLeft};
        // After zxing orders them, the array holds bottom-left, top-left, top-right, with the
        // shared corner in the middle. The helper keeps them in that order.
        ResultPoint.orderBestPatterns(patterns);
        QrDecodeHelper info = new QrDecodeHelper(patterns);
        assertSame(bottomLeft, info.primary);
        assertSame(topLeft, info.secondary);
        assertSame(topRight, info.tertiary);
    }
}
