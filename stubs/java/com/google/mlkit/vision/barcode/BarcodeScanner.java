// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning is not served). The
// detector itself is not rebuilt: a frame is scanned to no barcodes, so a scan completes at once
// with an empty list (a camera here delivers no frames anyway).
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public final class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public ScanTask<List<Barcode>> process(InputImage image) {
        return new ScanTask<>(Collections.<Barcode>emptyList(), null);
    }

    /** A finished scan: listeners added to it run at once with its result or its failure. */
    public static final class ScanTask<T> {
        public interface OnSuccessListener<T> { void onSuccess(T result); }
        public interface OnFailureListener { void onFailure(Exception e); }
        public interface OnCompleteListener<T> { void onComplete(ScanTask<T> task); }

        private final T result;
        private final Exception exception;

        ScanTask(T result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        public ScanTask<T> addOnSuccessListener(OnSuccessListener<T> listener) {
            if (exception == null) listener.onSuccess(result);
            return this;
        }

        public ScanTask<T> addOnFailureListener(OnFailureListener listener) {
            if (exception != null) listener.onFailure(exception);
            return this;
        }

        public ScanTask<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            listener.onComplete(this);
            return this;
        }
    }
}
