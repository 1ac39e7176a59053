/*
 * Decodes QR codes for the scanner screens: camera frames (as the CameraX analyzer) and gallery
 * bitmaps. A code found in a frame, or the outcome of a gallery bitmap (null when none), is
 * posted to the result LiveData.
 */
package com.pritatec.zxing.viewmodel;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;

public class QRDecodeViewModel extends ViewModel implements ImageAnalysis.Analyzer {

    private final MutableLiveData<CodeResult> resultLiveData = new MutableLiveData<>();

    public LiveData<CodeResult> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        try {
            CodeResult result = BarcodeReader.getInstance().read(image.toBitmap());
            if (result != null) {
                resultLiveData.postValue(result);
            }
        } finally {
            image.close();
        }
    }

    public void analyze(Bitmap bitmap) {
        resultLiveData.postValue(bitmap == null ? null : BarcodeReader.getInstance().read(bitmap));
    }
}
