/*
 * Drives the employee profile screen, reached through openLookup and find from EmployeeAppTest
 * while logged on as "max" with PIN 3456. The first test taps the contact fields and checks the
 * implicit intent each one starts. The second test sets blank required fields and expects error
 * messages. It then saves a valid edit and reopens the profile to read the new value back. The
 * third test returns a camera bitmap and waits for the upload toast. It then checks the
 * full-screen view and the photo size after reopening the profile. The private helpers read the
 * shared searchedEmployee photo, take a bitmap out of an ImageView and capture the intent a tap
 * starts.
 */
package com.alrolin.peoplehours.telme.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.alrolin.peoplehours.telme.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The employee's profile: fields that dial, map and mail; editing; the photo. */
public class EmployeeProfileTest extends EmployeeAppTest {

    /** Without a photo the placeholder is shown; the contact fields dial, map and mail. */
    @Test
    public void contactFieldsDialMapAndMail() {
        EmployeeReadWriteActivity p = find(openLookup("max", "3456"), "bak", "Baker, Bob");
        assertEquals("1234", text(p, R.id.PIN));
        // This employee has no photo on record, so the photo button offers to add one rather than
        // change it.
        assertEquals("Add Photo", text(p, R.id.btnChangePhotograph));
        // tapped fails unless the intent has no component, so only the data URI is compared here.
        assertEquals("tel:07700900101", tapped(p, R.id.editMobile).getData().toString());
        assertEquals("tel:02079460101", tapped(p, R.id.editTelephone).getData().toString());
        // The postcode is added to the maps query without encoding, so its space stays as it is.
        assertEquals("http://maps.google.co.uk/maps?q=E1 3AA", tapped(p, R.id.editPostcode).getData().toString());
        assertEquals("mailto:bob@staff.example", tapped(p, R.id.editEmail).getData().toString());
    }

    /** First, last and short name are required; a valid edit is saved and read back. */
    @Test
    public void detailsAreEditedAndSaved() {
        EmployeeLookupActivity l = openLookup("max", "3456");
        EmployeeReadWriteActivity p = find(l, "evans", "Evans, Pat");
        p.findViewById(R.id.btnEditDetails).performClick();
        type(p, R.id.editFirstName, " ");
        type(p, R.id.editShortName, "");
        p.findViewById(R.id.btnSaveChanges).performClick();
        // A single space counts as blank, just as the empty short name does.
        assertEquals("First Name cannot be blank", ((EditText) p.findViewById(R.id.editFirstName)).getError().toString());
        assertEquals("Short Name cannot be blank", ((EditText) p.findViewById(R.id.editShortName)).getError().toString());
        // After a failed check the save button stays enabled, so the user can correct the fields
        // and press it again.
        assertTrue(p.findViewById(R.id.btnSaveChanges).isEnabled());

        type(p, R.id.editFirstName, "Patricia");
        type(p, R.id.editShortName, "PEVANS");
        type(p, R.id.editCity, "Leeds");
        p.findViewById(R.id.btnSaveChanges).performClick();
        // A valid save disables the button at once, before the result arrives as a toast.
        assertFalse(p.findViewById(R.id.btnSaveChanges).isEnabled());
        // If settle gives up before the toast appears, the assert that follows fails.
        host.settle(10000, () -> "Update Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Update Successful", ShadowToast.getTextOfLatestToast());

        p.finish();
        host.settle(500);
        // The list row now reads "Evans, Patricia", which shows that the first-name edit reached
        // the stored record and not only the open screen.
        p = find(l, "evans", "Evans, Patricia");
        assertEquals("Leeds", text(p, R.id.editCity));
    }

    /** A photo taken with the camera is uploaded, shown, and opens full screen. */
    @Test
    public void newPhotoIsSavedAndShownFullScreen() {
        // The permission is granted before the click, and the test then expects the image-capture
        // intent to have started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EmployeeLookupActivity l = openLookup("max", "3456");
        EmployeeReadWriteActivity p = find(l, "hughes", "Hughes, Ken");
        p.findViewById(R.id.btnChangePhotograph).performClick();
        // Item 0 of the photo dialog is the camera choice, as the assert on the action below
        // confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The bitmap is 8 by 6 so its two sides can be told apart: width 8 is checked full screen
        // and height 6 after reopening.
        shadowOf(p).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
        host.settle(10000, () -> "Update Successful".equals(ShadowToast.getTextOfLatestToast()));
        // tmdataPhoto maps both null and empty to null, so this passes only once a non-empty photo
        // string is stored.
        assertNotNull(tmdataPhoto());

        p.findViewById(R.id.ivPhoto).performClick();
        FullScreenImage full = host.waitFor(FullScreenImage.class, 5000);
        assertNotNull(full);
        assertEquals(8, shown(full, R.id.imgOnScreen).getWidth());
        full.findViewById(R.id.btnClose).performClick();
        // The value settle returns must be the profile p, meaning Close went back to it.
        assertEquals(p, host.settle(500));

        p.finish();
        host.settle(500);
        p = find(l, "hughes", "Hughes, Ken");
        // Height 6 after a fresh load shows that the saved photo is displayed.
        assertEquals(6, shown(p, R.id.ivPhoto).getHeight());
    }

    private static String tmdataPhoto() {
        String photo = com.alrolin.peoplehours.telme.tmdata.searchedEmployee.ED_Photo;
        // An empty string counts as no photo, the same as null.
        return photo == null || photo.isEmpty() ? null : photo;
    }

    private static Bitmap shown(Activity a, int id) {
        // The cast to BitmapDrawable throws ClassCastException if the ImageView holds any other
        // kind of drawable.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Taps a field and returns the intent it started. */
    private static Intent tapped(Activity p, int id) {
        p.findViewById(id).performClick();
        // Robolectric removes the intent it returns, so each tapped call sees only the intent from
        // its own click.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(i);
        // A null component marks an implicit intent, which the system resolves to a dialer, map or
        // mail app.
        assertNull(i.getComponent());
        return i;
    }
}
