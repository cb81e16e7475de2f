/*
 * Describes symbol sizes as a fixed table of thirty versions. Each version has matrix and
 * data-region dimensions, an error-correction description, and a derived codeword total. The
 * constructor computes that total from the error-correction blocks. The static VERSIONS array is
 * built when the class is initialized, which runs the constructor once per entry.
 */
package app.qrcode;

import app.db.DatabaseSchema;

import app.ecc.ErrorCorrectionBlock;

public final class QrVersion {

	public final int number;
	public final int matrixWidth;
	public final int matrixHeight;
	public final int dataWidth;
	public final int dataHeight;
	public final DatabaseSchema ecBlocks;
	/**
	 * The sum over all blocks of (data codewords plus error-correction degree) times block count;
	 * it is zero when the block array is empty.
	 */
	public final int totalCodewords;

	public QrVersion(int number, int matrixWidth, int matrixHeight, int dataWidth, int dataHeight, DatabaseSchema ecBlocks) {
		this.number = number;
		this.matrixWidth = matrixWidth;
		this.matrixHeight = matrixHeight;
		this.dataWidth = dataWidth;
		this.dataHeight = dataHeight;
		this.ecBlocks = ecBlocks;

		// Calculate the total number of codewords
		int capacity = 0;
		// The degree is read once and added for each block, so every block carries its own
		// error-correction codewords. For example, degree 5 and one block reporting count 1 and 3
		// data codewords give (3 + 5) * 1 = 8.
		int generatorDegree = ecBlocks.kind;
		// The payload must be an ErrorCorrectionBlock array; anything else throws
		// ClassCastException here. Inside the static table, such an exception makes initialization
		// of the whole class fail.
		for (ErrorCorrectionBlock block : (ErrorCorrectionBlock[]) ecBlocks.payload) {
			int blockCount = block.getCount();
			int dataCodewords = block.getDataCodewords();
			capacity += (dataCodewords + generatorDegree) * blockCount;
		}
		totalCodewords = capacity;
	}	

	/**
	 * The entry at index i has number i + 1, so version n is VERSIONS[n - 1]. Versions 1 to 24 are
	 * square, while versions 25 to 30 have matrixWidth smaller than matrixHeight.
	 */
	public static final QrVersion[] VERSIONS = {        
   	    new QrVersion(1, 10, 10, 8, 8, new DatabaseSchema(5, new ErrorCorrectionBlock(1, 3))),
    	new QrVersion(2, 12, 12, 10, 10, new DatabaseSchema(7, new ErrorCorrectionBlock(1, 5))),
    	new QrVersion(3, 14, 14, 12, 12, new DatabaseSchema(10, new ErrorCorrectionBlock(1, 8))),
    	new QrVersion(4, 16, 16, 14, 14, new DatabaseSchema(12, new ErrorCorrectionBlock(1, 12))),
    	new QrVersion(5, 18, 18, 16, 16, new DatabaseSchema(14, new ErrorCorrectionBlock(1, 18))),
    	new QrVersion(6, 20, 20, 18, 18, new DatabaseSchema(18, new ErrorCorrectionBlock(1, 22))),
    	new QrVersion(7, 22, 22, 20, 20, new DatabaseSchema(20, new ErrorCorrectionBlock(1, 30))),
    	new QrVersion(8, 24, 24, 22, 22, new DatabaseSchema(24, new ErrorCorrectionBlock(1, 36))),
    	new QrVersion(9, 26, 26, 24, 24, new DatabaseSchema(28, new ErrorCorrectionBlock(1, 44))),
    	new QrVersion(10, 32, 32, 14, 14, new DatabaseSchema(36, new ErrorCorrectionBlock(1, 62))),
    	new QrVersion(11, 36, 36, 16, 16, new DatabaseSchema(42, new ErrorCorrectionBlock(1, 86))),
    	new QrVersion(12, 40, 40, 18, 18, new DatabaseSchema(48, new ErrorCorrectionBlock(1, 114))),
    	new QrVersion(13, 44, 44, 20, 20, new DatabaseSchema(56, new ErrorCorrectionBlock(1, 144))),
    	new QrVersion(14, 48, 48, 22, 22, new DatabaseSchema(68, new ErrorCorrectionBlock(1, 174))),
    	new QrVersion(15, 52, 52, 24, 24, new DatabaseSchema(42, new ErrorCorrectionBlock(2, 102))),
    	new QrVersion(16, 64, 64, 14, 14, new DatabaseSchema(56, new ErrorCorrectionBlock(2, 140))),
    	new QrVersion(17, 72, 72, 16, 16, new DatabaseSchema(36, new ErrorCorrectionBlock(4, 92))),
    	new QrVersion(18, 80, 80, 18, 18, new DatabaseSchema(48, new ErrorCorrectionBlock(4, 114))),
    	new QrVersion(19, 88, 88, 20, 20, new DatabaseSchema(56, new ErrorCorrectionBlock(4, 144))),
    	new QrVersion(20, 96, 96, 22, 22, new DatabaseSchema(68, new ErrorCorrectionBlock(4, 174))),
    	new QrVersion(21, 104, 104, 24, 24, new DatabaseSchema(56, new ErrorCorrectionBlock(6, 136))),
    	new QrVersion(22, 120, 120, 18, 18, new DatabaseSchema(68, new ErrorCorrectionBlock(6, 175))),
    	new QrVersion(23, 132, 132, 20, 20, new DatabaseSchema(62, new ErrorCorrectionBlock(8, 163))),
    	new QrVersion(24, 144, 144, 22, 22, new DatabaseSchema(62, new ErrorCorrectionBlock(8, 156), new ErrorCorrectionBlock(2, 155))),
    	new QrVersion(25, 8, 18, 6, 16, new DatabaseSchema(7, new ErrorCorrectionBlock(1, 5))),
    	new QrVersion(26, 8, 32, 6, 14, new DatabaseSchema(11, new ErrorCorrectionBlock(1, 10))),
    	new QrVersion(27, 12, 26, 10, 24, new DatabaseSchema(14, new ErrorCorrectionBlock(1, 16))),
    	new QrVersion(28, 12, 36, 10, 16, new DatabaseSchema(18, new ErrorCorrectionBlock(1, 22))),
    	new QrVersion(29, 16, 36, 14, 16, new DatabaseSchema(24, new ErrorCorrectionBlock(1, 32))),
    	new QrVersion(30, 16, 48, 14, 22, new DatabaseSchema(28, new ErrorCorrectionBlock(1, 49)))        
    };

	@Override
	public final String toString() {
		// Returns only the version number, for example "7" for version 7.
		return String.valueOf(number);
	}
}
