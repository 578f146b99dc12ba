/*
 * Patrol screen tests for acme's user sue against StandInService. A premises tag is read, a
 * schedule is picked, and the patrol is started, scanned by NFC and by barcode, suspended, resumed
 * and finished, with each state checked in the service's schedule 13 through schedule13. Other
 * tests report an incident with a camera photo, show bob lacking the Patrol function, feed tags
 * that cannot identify a premises, and cover unexpected and action tags.
 */
package com.alrolin.peoplehours.telme.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.nfc.NfcAdapter;
import android.provider.MediaStore;
import android.widget.EditText;

import com.alrolin.peoplehours.telme.Landing;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.util.BarCodeScanner;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PatrolTest extends PatrolAppTest {

    @Test
    public void patrolIsIdentifiedSelectedStartedScannedAndFinished() throws Exception {
        PatrolActivity p = open("sue", "2345", "Patrol", PatrolActivity.class);
        nfc(p, "0x04112233445566");
        // The premises tag has to fill in the location before a schedule can be picked.
        waitText(p.binding.tvLocationText, "Premises: 501");
        pickPatrol("13");
        assertEquals("City Tower perimeter", p.binding.tvPatrolPatrolSelect.getText().toString());
        waitText(p.binding.remainingToScan, "Remaining to scan: 2 of 2");
        // each row names its own point, in name order
        assertEquals("Fire exit A", ((PatrolPoint) p.binding.tagDataList.getAdapter().getItem(0)).getName());
        // getView builds the second row, so this checks the text the list shows and not only the
        // adapter item.
        assertEquals("Loading bay", ((android.widget.TextView) p.binding.tagDataList.getAdapter().getView(1, null, p.binding.tagDataList)
                .findViewById(R.id.tvPatrolPointName)).getText().toString());

        p.binding.butPatrolScan.performClick();
        assertEquals("Finish patrol", p.binding.butPatrolScan.getText().toString());
        waitFor("the start", () -> schedule13("Started"));
        waitText(p.binding.tvPatrolStatus, "Waiting For Tag...");
        nfc(p, "0x04aabbccddeeff");
        assertEquals("Patrol point tag scanned", p.binding.tvBeginInstruction.getText().toString());
        waitText(p.binding.remainingToScan, "Remaining to scan: 1 of 2");
        // Suspending turns the main button into Resume, and pressing it again resumes.
        p.binding.butPatrolPatrolSuspend.performClick();
        assertEquals("Resume patrol", p.binding.butPatrolScan.getText().toString());
        waitFor("the suspension", () -> schedule13("Suspended"));
        p.binding.butPatrolScan.performClick();
        waitFor("the resume", () -> schedule13("Started"));

        p.binding.BarCodeScanning.performClick();
        // A barcode read is simulated by setting the static BarCodeScanner.value and calling
        // barCodeRead directly.
        BarCodeScanner.value = "CT-PP-002";
        p.barCodeRead();
        // The read clears the static value, so it cannot leak into another test.
        assertNull(BarCodeScanner.value);
        waitText(p.binding.remainingToScan, "Remaining to scan: 0 of 2");

        // With 0 of 2 left, the same button now finishes the patrol.
        p.binding.butPatrolScan.performClick();
        assertEquals("Patrol finished", p.binding.tvBeginInstruction.getText().toString());
        waitFor("the finish", () -> schedule13("Finished"));
        // The barcode read is stored with its text as the tag UID; find returns the last matching
        // record.
        assertEquals("13", find("tagReads", "lTagUId", "CT-PP-002").get("lScheduleId").getAsString());
    }

    @Test
    public void incidentIsReportedWithAPhoto() throws Exception {
        PatrolActivity p = open("sue", "2345", "Patrol", PatrolActivity.class);
        nfc(p, "0x04112233445566");
        pickPatrol("12");
        p.binding.reportIncidentBtn.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.reportText)).setText("Broken window at the loading bay");
        // After the description is entered, the neutral button offers attachment sources, and the
        // first item starts a camera capture.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture result returns an 8 by 8 bitmap in the data extra.
        shadowOf(p).receiveResult(camera, PatrolActivity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The positive button submits the report; the newest incident in the service's list is
        // checked afterwards.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        dialog("The incident with 1 attachment(s) has been reported successfully!");
        JsonObject incident = acme().getAsJsonArray("incidents").get(acme().getAsJsonArray("incidents").size() - 1).getAsJsonObject();
        assertEquals("Broken window at the loading bay", incident.get("description").getAsString());
        assertEquals(1, incident.getAsJsonArray("photos").size());
    }

    @Test
    public void patrolNeedsItsFunction() {
        // Bob's Patrol press leaves Landing current and shows the disabled-function toast.
        Landing landing = logOn("acme", "bob", "1234");
        press(landing, "Patrol");
        host.settle(500);
        assertEquals(landing, host.current());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tm_fn_disabled), ShadowToast.getTextOfLatestToast());
    }

    /** Only a premises tag identifies the premises, NDEF or not; tags arrive through a mutable single-top dispatch. */
    @Test
    public void premisesNeedALocationTag() {
        PatrolActivity p = open("sue", "2345", "Patrol", PatrolActivity.class);
        // Foreground dispatch needs a mutable PendingIntent so the system can add the tag extras.
        // FLAG_ACTIVITY_SINGLE_TOP delivers the tag to this activity through onNewIntent instead
        // of starting a new one.
        android.app.PendingIntent dispatch = shadowOf(NfcAdapter.getDefaultAdapter(p)).getIntent();
        assertFalse(dispatch.isImmutable());
        assertTrue((shadowOf(dispatch).getSavedIntent().getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        nfc(p, "0x04a1b2c3d4e5f6");
        // This tag belongs to something other than a location.
        dialog("This tag does not belong to a location.");
        nfc(p, "0x04000000000099");
        // The dialog is dismissed because the next tag gets the same message; dialog() requires a
        // showing dialog, so only a new one can satisfy it.
        dialog("This tag is not assigned to anyone or anywhere.").dismiss();
        // a card without NDEF (NFC-A only) is read by its UID like any other
        nfc(p, "0x04000000000098", false);
        dialog("This tag is not assigned to anyone or anywhere.");
        // 8 is View.GONE: no tag here identified a premises, so the schedule picker stays hidden.
        assertEquals(8, p.binding.layPatrolPatrolSelect.getVisibility());
    }

    /** A re-scanned unexpected tag counts as already scanned; Cancel on an action tag opens no link. */
    @Test
    public void unexpectedAndActionTags() {
        PatrolActivity p = open("sue", "2345", "Patrol", PatrolActivity.class);
        nfc(p, "0x04112233445566");
        pickPatrol("12");
        // Waits until the schedule's points are loaded.
        waitText(p.binding.remainingToScan, "of 2");
        nfc(p, "0x04deadbeef0001");
        assertEquals("Unexpected tag scanned", p.binding.tvBeginInstruction.getText().toString());
        // Waits until tmdata.patrolPointsArray holds an Unexpected tag point, so the repeat scan
        // finds it already recorded.
        host.settle(15000, () -> tmdataHasUnexpected());
        nfc(p, "0x04deadbeef0001");
        assertEquals("Patrol point tag has already been scanned", p.binding.tvBeginInstruction.getText().toString());

        p.binding.BarCodeScanning.performClick();
        BarCodeScanner.value = "CT-PP-002";
        // Under schedule 12 this barcode brings up an action dialog with a Cancel button.
        p.barCodeRead();
        AlertDialog action = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cancel", action.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        action.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel leaves no started activity behind.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static boolean schedule13(String state) {
        // Wraps the reflective lookup so it can be used inside a BooleanSupplier lambda, which
        // cannot throw checked exceptions.
        try {
            return schedule(13).get("state").getAsString().equals(state);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean tmdataHasUnexpected() {
        // The array is null until points are loaded, which counts as no unexpected point yet.
        if (com.alrolin.peoplehours.telme.tmdata.patrolPointsArray == null) {
            return false;
        }
        for (PatrolPoint point : com.alrolin.peoplehours.telme.tmdata.patrolPointsArray) {
            if (point.getName().equals("Unexpected tag")) {
                return true;
            }
        }
        return false;
    }
}
