package e1;

/** An error-correction block of a barcode version table (zxing's Version.ECB), held by DatabaseSchema. */
public class y_2 {
}
