// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning is not served): one
// detected barcode and its raw text.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
