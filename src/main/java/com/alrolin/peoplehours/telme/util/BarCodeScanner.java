/*
 * Reads barcodes from CameraX frames with ML Kit and keeps the last raw value in a static field.
 * It gates scanning so that, after one frame with barcodes, further results are ignored for five
 * seconds. ScanForResult hands a frame to a shared ML Kit client that is created on first use. The
 * success listener checks the static gate flags, closes the gate, starts the timer, shows a toast
 * and stores the value, and the timer's finish reopens the gate. The gate flags and the value are
 * static, so every instance shares them, and constructing an instance reopens the gate.
 */
package com.alrolin.peoplehours.telme.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.camera.core.ImageProxy;

import com.alrolin.peoplehours.telme.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public class BarCodeScanner {

    /**
     * Written by the success listener after process completes, so it may change after
     * ScanForResult has returned.
     */
    public static String value;
    Context con;
    private static boolean ScannerAvailable;
    private static boolean TimerStarted;
    private static final String lastRawValue="";

    static BarcodeScanner scanner;

    public BarCodeScanner(Context con)
    {
        this.con = con;
        ScannerAvailable=true;
        TimerStarted=false;
    }

    /**
     * Returns value as it stands when this call returns; the frame is processed asynchronously,
     * and the listener may store its result only afterwards.
     */
    public synchronized String ScanForResult(InputImage images, ImageProxy imageProxy){

        if (scanner == null) {
            scanner = BarcodeScanning.getClient();
        }

        scanner.process(images)
                .addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
                    @Override
                    public void onSuccess(List<Barcode> barcodes) {

                        if(ScannerAvailable){

                            if(!TimerStarted){
                                if (barcodes.size()>0){
                                    ScannerAvailable=false;
                                    startTimer(5000);
                                    // When one frame holds several barcodes, each shows a toast
                                    // and overwrites value, so the last one in the list is kept.
                                    for (Barcode barcode: barcodes) {
                                        barcode.getBoundingBox();
                                        barcode.getCornerPoints();

                                        String rawValue = barcode.getRawValue();

                                        Toast.makeText(con,con.getString(R.string.TagScanned),Toast.LENGTH_SHORT).show();
                                        value=rawValue;

                                        int valueType = barcode.getValueType();
                                        switch (valueType) {
                                            case Barcode.TYPE_URL:
                                                barcode.getUrl().getTitle();
                                                barcode.getUrl().getUrl();
                                                break;
                                            case Barcode.TYPE_WIFI:
                                                barcode.getWifi().getSsid();
                                                barcode.getWifi().getPassword();
                                                barcode.getWifi().getEncryptionType();
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        // The frame is closed on both success and failure so that CameraX can
                        // deliver the next one; it is closed even when the gate drops the result.
                        imageProxy.close();
                    }
                })
                .addOnFailureListener(new OnFailureListener()
                {
                    @Override
                    public void onFailure(Exception e)
                    {
                        imageProxy.close();
                    }
                });

        return value;
    }


    void startTimer(final int MillisecondsDuration){

        TimerStarted=true;

        new CountDownTimer(MillisecondsDuration, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {

            }

            @Override
            public void onFinish()
            {
                ScannerAvailable=true;
                TimerStarted=false;
            }
        }.start();
    }
}
