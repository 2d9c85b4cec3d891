package com.google.mlkit.vision.barcode;

/**
 * Stand-in for ML Kit's BarcodeScanning (its recognizer is a native Android library that no JVM
 * loads): hands out the zxing-backed BarcodeScanner.
 */
public class BarcodeScanning {

    /**
     * Only this overload exists here; ML Kit also offers getClient() without options.
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options);
    }
}
