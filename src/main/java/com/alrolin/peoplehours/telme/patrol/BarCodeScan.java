/*
 * Shows the back camera's preview and feeds each frame to a barcode scanner until a value appears,
 * then returns that value to the caller as the "value" result extra. onCreate asks CameraX for a
 * camera provider, and once it is ready, bindPreview attaches a frame analyzer and a preview to
 * the activity's lifecycle. The scanner gets each analyzed frame, and the static value it exposes
 * is checked right after.
 */
package com.alrolin.peoplehours.telme.patrol;

import android.content.Intent;
import android.media.Image;
import android.os.Bundle;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.util.BarCodeScanner;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.ExecutionException;

public class BarCodeScan extends AppCompatActivity {
    PreviewView PreVV;
    BarCodeScanner Scan;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code_scan);

        // The listener runs on the main executor, so it fires after onCreate returns and Scan is
        // already set when frames first reach the analyzer.
        this.PreVV = findViewById(R.id.previewView);
        this.cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        this.cameraProviderFuture.addListener(() -> {
            try {
                // get() does not block here because the listener runs only once the future has
                // completed.
                ProcessCameraProvider processCameraProvider = this.cameraProviderFuture.get();
                this.bindPreview(processCameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));

        this.Scan = new BarCodeScanner(this);
    }


    void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {

        // Keeping only the latest frame drops frames that arrive while one is still being
        // analyzed; 800x800 is a target the camera may not match exactly.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(new Size(800, 800)).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this),
                new ImageAnalysis.Analyzer() {
                    @Override
                    public void analyze(@NonNull ImageProxy imageProxy) {
                        final Image mediaImage = imageProxy.getImage();
                        if (mediaImage != null) {
                            InputImage image =
                                    InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees());
                            // Pass image to the barcode scanner
                            Scan.ScanForResult(image, imageProxy);
                            // A non-null value ends the activity with RESULT_OK; otherwise the
                            // next frame is analyzed.
                            if (BarCodeScanner.value != null) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("value", BarCodeScanner.value);
                                setResult(RESULT_OK, returnIntent);
                                finish();
                            }
                        }
                    }
                });


        Preview preview = new Preview.Builder().build();

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        preview.setSurfaceProvider(PreVV.getSurfaceProvider());
        // Binding to the activity's lifecycle starts and stops the camera along with it.
        cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview);
    }



}
