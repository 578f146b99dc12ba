package com.alrolin.peoplehours.telme.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.Image;
import android.util.Size;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.ExecutionException;

/**
 * The back camera of a screen that reads tags by barcode as well as by NFC (patrol, learn mode,
 * location lookup): start shows the screen's camera container and feeds each frame to
 * BarCodeScanner, stop hides it and releases the camera. Each decoded value goes to the screen's
 * Listener once, and only while started.
 */
public class BarCodeCamera {

    public static final int CAMERA_REQUEST_CODE = 10;

    /**
     * The screen's use of a decoded value.
     */
    public interface Listener {
        void barCodeRead(String value);
    }

    final AppCompatActivity activity;
    final View container;
    final PreviewView previewView;
    final Listener listener;
    BarCodeScanner Scan;
    ProcessCameraProvider cameraProvider = null;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * From a start with the permission until stop: the screen's barcode mode.
     */
    boolean started = false;

    public BarCodeCamera(AppCompatActivity activity, View container, PreviewView previewView, Listener listener) {
        this.activity = activity;
        this.container = container;
        this.previewView = previewView;
        this.listener = listener;
        Scan = new BarCodeScanner(activity);
    }

    /**
     * Without the camera permission this only asks for it (CAMERA_REQUEST_CODE) and returns false.
     */
    public boolean start() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            return false;
        }
        BarCodeScanner.value = null;
        container.setVisibility(View.VISIBLE);
        started = true;
        try {
            cameraProviderFuture = ProcessCameraProvider.getInstance(activity);
        } catch (IllegalStateException e) {
            // No CameraX implementation is configured on this device, so no barcode can be read.
            Toast.makeText(activity, "The camera cannot be started.", Toast.LENGTH_SHORT).show();
            return true;
        }
        // The provider is taken when it is ready, on the main thread.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                if (!started) {
                    // Stopped before the provider was ready: the camera stays released.
                    return;
                }
                cameraProvider.unbindAll();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException | RuntimeException e) {
                e.printStackTrace();
                Toast.makeText(activity, "The camera cannot be started.", Toast.LENGTH_SHORT).show();
            }
        }, ContextCompat.getMainExecutor(activity));
        return true;
    }

    public void stop() {
        container.setVisibility(View.GONE);
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        started = false;
    }

    void bindPreview(ProcessCameraProvider provider) {
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetResolution(new Size(800, 800))
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(activity), new ImageAnalysis.Analyzer() {
            @Override
            public void analyze(@NonNull ImageProxy imageProxy) {
                Image mediaImage = imageProxy.getImage();
                if (mediaImage != null) {
                    Scan.ScanForResult(InputImage.fromMediaImage(mediaImage, imageProxy.getImageInfo().getRotationDegrees()), imageProxy);
                    barCodeRead();
                }
            }
        });
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        provider.bindToLifecycle(activity, new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(), imageAnalysis, preview);
    }

    /**
     * The decoded value BarCodeScanner leaves in its static slot is taken once, while started.
     */
    public void barCodeRead() {
        if (BarCodeScanner.value != null && started) {
            String value = BarCodeScanner.value;
            BarCodeScanner.value = null;
            listener.barCodeRead(value);
        }
    }

    /**
     * Whether a permission result grants what start asked for.
     */
    public static boolean granted(int requestCode, int[] grantResults) {
        return requestCode == CAMERA_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
