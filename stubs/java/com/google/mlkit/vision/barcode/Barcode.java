package com.google.mlkit.vision.barcode;

/**
 * Stand-in for ML Kit's Barcode (its recognizer is a native Android library that no JVM loads):
 * a decoded code's text.
 */
public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
