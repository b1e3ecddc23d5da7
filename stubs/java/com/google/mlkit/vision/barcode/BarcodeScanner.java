// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning is not served). The
// detector itself is not rebuilt: a frame is scanned to no barcodes, so a scan completes at once
// with an empty list (a camera here delivers no frames anyway).
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public final class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public Task<List<Barcode>> process(InputImage image) {
        return Tasks.forResult(Collections.<Barcode>emptyList());
    }
}
