/*
 * Holds two counts fixed at construction, with no check on them. A group carries count times
 * dataCodewords data codewords, so 2 blocks of 15 make 30.
 */
package app.ecc;

/**
 * One group of equal blocks in a symbol version: how many blocks, and the data codewords in each.
 */
public final class ErrorCorrectionBlock {
    private final int count;
    private final int dataCodewords;

    public ErrorCorrectionBlock(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }

    public int getCount() {
        return count;
    }

    public int getDataCodewords() {
        return dataCodewords;
    }
}
