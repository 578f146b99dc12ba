package com.alrolin.peoplehours.telme.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lets the user take a photo or pick one from the gallery, and hands the picked image back to the
 * activity through ImageAttachmentListener. The activity must forward its onActivityResult and
 * its permission results here.
 */
public class Imageutils {

    /**
     * Implemented by the activity that asked for the image.
     */
    public interface ImageAttachmentListener {
        void image_attachment(int from, String filename, Bitmap file, Uri uri);
    }

    /**
     * The screens' MY_PERMISSION_ACCESS_STORAGE_AND_CAMERA.
     */
    public static final int PERMISSION_REQUEST = 2;
    static final int CAMERA_REQUEST = 7101;
    static final int GALLERY_REQUEST = 7102;
    /**
     * The FileProvider that hands the camera its output file (files dir, "ImageAttach").
     */
    static final String AUTHORITY = "telme.provider";
    /**
     * Longest side, in pixels, of the image handed back; larger photos are sampled down.
     */
    static final int MAX_SIDE = 1280;

    private final Activity activity;
    private final ImageAttachmentListener listener;
    private int from;
    private File cameraFile;

    public Imageutils(Activity activity) {
        this.activity = activity;
        this.listener = (ImageAttachmentListener) activity;
    }

    /**
     * Offers Camera or Gallery; from is handed back unchanged with the image.
     */
    public void imagepicker(final int from) {
        this.from = from;
        new AlertDialog.Builder(activity)
                .setTitle("Add Photo")
                .setItems(new CharSequence[]{"Camera", "Gallery"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            cameraPick();
                        } else {
                            galleryPick();
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    void cameraPick() {
        // Without the permission it is asked for first; the grant comes back through
        // request_permission_result, which opens the camera then.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File(activity.getFilesDir(), "ImageAttach");
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        try {
            Uri output = FileProvider.getUriForFile(activity, AUTHORITY, cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            // No provider path for the file: the camera then returns only its small preview.
            cameraFile = null;
        }
        start(intent, CAMERA_REQUEST);
    }

    void galleryPick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, GALLERY_REQUEST);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No application can provide a photo.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Results of other request codes, and cancelled picks, are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Bitmap bitmap = null;
        String filename = null;
        Uri uri = null;
        if (requestCode == CAMERA_REQUEST) {
            if (cameraFile != null && cameraFile.length() > 0) {
                uri = Uri.fromFile(cameraFile);
                filename = cameraFile.getName();
                bitmap = decode(uri);
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                bitmap = (Bitmap) data.getExtras().get("data");
                filename = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
            }
        } else if (requestCode == GALLERY_REQUEST) {
            if (data != null && data.getData() != null) {
                uri = data.getData();
                filename = uri.getLastPathSegment();
                bitmap = decode(uri);
            }
        } else {
            return;
        }
        if (bitmap != null) {
            listener.image_attachment(from, filename, bitmap, uri);
        } else {
            Toast.makeText(activity, "The photo could not be read.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Continues to the camera once its permission is granted.
     */
    public void request_permission_result(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraPick();
        }
    }

    /**
     * Decodes with a power-of-two sample size so neither side exceeds MAX_SIDE; null when the
     * image cannot be read.
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
