/*
 * Checks the 30-entry QrVersion table. An empty matrix of each version's size must make
 * QrDecodeHelper choose that exact instance as tertiary. Codeword totals and version names are
 * also checked.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import bits.BitMatrix;

import com.google.zxing.FormatException;

import org.junit.Test;

public class QrVersionTest {

    @Test
    public void eachSymbolSizeFindsItsVersion() throws FormatException {
        assertEquals(30, QrVersion.VERSIONS.length);
        for (QrVersion version : QrVersion.VERSIONS) {
            // matrixWidth counts rows, matrixHeight columns.
            BitMatrix symbol = new BitMatrix(version.matrixHeight, version.matrixWidth);
            assertSame(version, new QrDecodeHelper(symbol).tertiary);
        }
        // 3 data + 5 error-correction codewords; the 144x144 symbol has 8x156 and 2x155 data
        // codewords with 62 error-correction codewords in each block.
        assertEquals(8, QrVersion.VERSIONS[0].totalCodewords);
        // There are 8*156 + 2*155 = 1558 data codewords, plus 10 blocks of 62 = 620 for error
        // correction, making 2178.
        assertEquals(2178, QrVersion.VERSIONS[23].totalCodewords);
        // The name is the table index plus one.
        assertEquals("24", QrVersion.VERSIONS[23].toString());
    }
}
