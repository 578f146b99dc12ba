/*
 * Drives the Duty screen from a logon through Landing and checks calls, details and map,
 * instructions, incidents with photos, the duress alarm and duty creation, both on screen and in
 * the JSON the service stores. openDuty and loaded gate each step: a load counts as done only once
 * the progress dialog is hidden, the mute box has a click listener and the shared timer info has
 * been replaced by a new tick. The company, list, duty and actual helpers read the service's store
 * root through reflection, and one test edits it and restores it in a finally block. tmdata
 * statics such as tInfo, dutyCallList and alert_mute are shared across screens, which is why a
 * test that sets alert_mute resets it afterwards.
 */
package com.alrolin.peoplehours.telme.duties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.AssignmentInstructionsViewer;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.TimerInfo;
import com.alrolin.peoplehours.telme.links.WebLinks;
import com.alrolin.peoplehours.telme.tmdata;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The Duty screen, reached from Landing, against the stand-in service. */
public class DutyTest extends AppTest {

    /**
     * Logs on, opens Duty from Landing and waits until the duty is shown and the timer has ticked.
     * Location use is allowed, as on a guard's phone.
     */
    private Duty openDuty(String company, String user, String pin) {
        // Granted before the screen opens, so its location requests do not stop at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // On Landing, but_1 is the button that opens Duty.
        logOn(company, user, pin).findViewById(R.id.but_1).performClick();
        Duty duty = host.waitFor(Duty.class, 10000);
        assertNotNull(host.visibleTexts().toString(), duty);
        loaded(duty);
        return duty;
    }

    /**
     * Waits for the duty (re)load to finish (its last step wires the mute box of the rebuilt screen)
     * and for the timer's next tick.
     */
    private void loaded(Duty duty) {
        // The hidden dialog alone is not enough, since the rebuilt screen may not be wired yet;
        // the 20 s cap allows for the service round trip.
        host.settle(20000, () -> !duty.ProgressDialog.isShowing() && shadowOf((View) duty.findViewById(R.id.cb_mute_alert)).getOnClickListener() != null);
        TimerInfo tick = tmdata.tInfo;
        // tInfo is replaced on each tick, so a reference that differs from the captured object
        // means at least one tick has passed since the load.
        host.settle(10000, () -> tmdata.tInfo != tick);
    }

    /** The call rows: type, expected and actual time. */
    private static List<String> rows(Duty duty) {
        List<String> rows = new ArrayList<>();
        ViewGroup list = duty.findViewById(R.id.lst_calllist);
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            // A call not yet taken has an empty actual time and trims to two words, e.g. "ON
            // 19:00", against three for "ON 19:00 19:02".
            rows.add((text(r, R.id.tv1) + " " + text(r, R.id.tv2) + " " + text(r, R.id.tv3)).trim());
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    private static AlertDialog dialog() {
        // Null before any alert dialog has been created; a dialog that has since closed can still
        // be returned.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** The next activity the screen started for a result with this request code. */
    private static Intent startedForResult(Activity a, int requestCode) {
        // Each poll removes an entry from the queue, so entries with other codes are lost and a
        // second search finds only later requests; returns null once the queue is empty.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if (i.requestCode == requestCode) {
                return i.intent;
            }
        }
        return null;
    }

    private static String hhmm(long ms) {
        // Formats in the default time zone, e.g. a time of 19:05 local gives "19:05".
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(ms));
    }

    /** Presses Send call once the timer has made it active. */
    private void sendCall(Duty duty) {
        // The timer sets this drawable on the Send call option when a call is due, so pressing
        // earlier would test the inactive button.
        host.settle(10000, () -> duty.sendCallOpt.but_resid == R.drawable.logo_power_button2);
        duty.findViewById(R.id.but_8).performClick();
        // Gives the click time to open the confirmation dialog or start the call request.
        host.settle(300);
    }

    private void takenAfterReload(Duty duty, int row) {
        // Checks the size first so get(row) cannot throw, then waits until that row has its third
        // word, the actual time, and for the reload that follows.
        host.settle(20000, () -> rows(duty).size() > row && rows(duty).get(row).split(" ").length == 3);
        loaded(duty);
    }

    // ---------------------------------------------------------------- the stand-in's data

    private static JsonObject company(String id) {
        JsonObject root = ReflectionHelpers.getField(ReflectionHelpers.getField(service, "store"), "root");
        for (JsonElement c : root.getAsJsonArray("companies")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                return c.getAsJsonObject();
            }
        }
        // An unknown id gives null, and list then fails with a NullPointerException.
        return null;
    }

    private static List<JsonObject> list(String company, String name) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject co = company(company);
        // A company without this array gives an empty list, e.g. alerts before any duress has been
        // raised.
        if (co.has(name)) {
            co.getAsJsonArray(name).forEach(e -> l.add(e.getAsJsonObject()));
        }
        return l;
    }

    private static JsonObject duty(String company, int id) {
        return list(company, "duties").stream().filter(d -> d.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    private static long actual(JsonObject duty, int call) {
        // call is the position in the duty's calls array; the value stays 0 until the call is
        // taken, as the refused-call test checks.
        return duty.getAsJsonArray("calls").get(call).getAsJsonObject().get("actualMs").getAsLong();
    }

    @Test
    public void showsTheDutyItsDetailsAndMapAndRefreshes() {
        Duty duty = openDuty("acme", "bob", "1234");
        JsonObject d = duty("acme", 3003);
        long start = d.get("startMs").getAsLong();
        List<String> rows = rows(duty);
        assertEquals(5, rows.size());
        assertEquals("ON " + hhmm(start), rows.get(0));
        // Only the start is checked, since an actual time may follow; e.g. a start at 19:00 gives
        // a CHK row beginning "CHK 21:00".
        assertTrue(rows.get(1), rows.get(1).startsWith("CHK " + hhmm(start + 2 * 3600000L)));
        assertEquals("OFF " + hhmm(d.get("finishMs").getAsLong()), rows.get(4));

        View details = duty.findViewById(R.id.Duty_DetailsData);
        // Details start hidden, and ShowDetails toggles them on and off again.
        assertEquals(View.GONE, details.getVisibility());
        duty.findViewById(R.id.ShowDetails).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        SimpleDateFormat dtf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        assertEquals(dtf.format(new Date(start)), text(duty.getWindow().getDecorView(), R.id.input_duty_start));
        List<String> texts = host.visibleTexts();
        // Each value must appear as a visible text in its own right, not as part of a longer one.
        for (String s : new String[]{"CITYTWR", "City Tower", "020 7946 0500", "1001", "42 Broad Street", "London", "EC2M 1QS"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // the underlined postcode opens a map application through the chooser
        duty.findViewById(R.id.lay_loc_address_2).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The postcode's space is encoded as %20 in the geo query.
        assertEquals("geo:0,0?q=EC2M%201QS", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString());
        duty.findViewById(R.id.ShowDetails).performClick();
        assertEquals(View.GONE, details.getVisibility());

        // Refresh loads the duty again from the service
        duty.findViewById(R.id.but_refreshDuty).performClick();
        // Refresh clears the shared call list at once, before the reload finishes.
        assertNull(tmdata.dutyCallList);
        loaded(duty);
        // A reload from unchanged data must give the same rows.
        assertEquals(rows, rows(duty));
    }

    @Test
    public void countsDownToTheCallWithAnAlertTheCheckboxMutes() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every source reports a 1000 ms length with no preparation delay, so the alert player can
        // prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Collects each player the app creates; the last one is the buzzer.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Duty duty = openDuty("acme", "bob", "1234");
        // the ON call's window is open (green until its time, amber after), the dial counts the
        // minutes to it and the pointer is on it
        assertTrue(tmdata.tInfo.tiState.toString(), tmdata.tInfo.tiState == TimerInfo.TIState.tis_green
                || tmdata.tInfo.tiState == TimerInfo.TIState.tis_amber);
        // A signed count of minutes, such as "12m" before the call or "-3m" after it.
        assertTrue(tmdata.tInfo.tiTime, tmdata.tInfo.tiTime.matches("-?\\d+m"));
        ViewGroup list = duty.findViewById(R.id.lst_calllist);
        // Only the first row shows the pointer image.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imgv1).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.imgv1).getVisibility());
        assertEquals(R.drawable.logo_power_button2, duty.sendCallOpt.but_resid);
        // the buzzer sounds the raw alert until the mute box is ticked
        MediaPlayer buzzer = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(buzzer).getState());
        duty.findViewById(R.id.cb_mute_alert).performClick();
        // Lets the mute click stop and release the player.
        host.settle(1500);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(buzzer).getState());
        // No new player was created after muting, so the alert did not restart.
        assertEquals(buzzer, players.get(players.size() - 1));
        // alert_mute is shared state, so it is reset for the tests that follow.
        tmdata.alert_mute = false;
    }

    @Test
    public void sendsTheOnChkAndOffCallsAfterConfirmingTheInstructions() {
        Duty duty = openDuty("acme", "gus", "1470");
        sendCall(duty);
        AlertDialog confirm = dialog();
        assertTrue(confirm.isShowing());
        // Yes confirms the instructions and sends the ON call.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        takenAfterReload(duty, 0);
        sendCall(duty);
        // The CHK and OFF calls need no confirmation, so each is pressed straight after the
        // previous reload.
        takenAfterReload(duty, 1);
        sendCall(duty);
        takenAfterReload(duty, 2);
        List<String> rows = rows(duty);
        assertEquals(3, rows.size());
        JsonObject d = duty("acme", 3040);
        for (int i = 0; i < 3; i++) {
            // Each row must end with the actual time the service recorded for that call.
            assertTrue(rows.get(i), rows.get(i).endsWith(" " + hhmm(actual(d, i))));
        }
        JsonObject confirmation = list("acme", "documentConfirmations").stream()
                .filter(c -> c.get("employeeId").getAsInt() == 112).findFirst().get();
        // The confirmation stored for employee 112 is marked as confirmed.
        assertTrue(confirmation.get("confirmed").getAsBoolean());
    }

    @Test
    public void opensTheAssignmentInstructionsInTheViewer() {
        Duty duty = openDuty("acme", "gus", "1470");
        // On Duty, but_1 opens the assignment instructions.
        duty.findViewById(R.id.but_1).performClick();
        AssignmentInstructionsViewer viewer = host.waitFor(AssignmentInstructionsViewer.class, 15000);
        assertNotNull(host.visibleTexts().toString(), viewer);
        TextView text = viewer.findViewById(R.id.aiDocumentData);
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("Harbour Depot - assignment instructions"));
        float size = text.getTextSize();
        viewer.findViewById(R.id.aiTextSizeBig).performClick();
        assertTrue(text.getTextSize() > size);
        viewer.findViewById(R.id.aiTextSizeSmall).performClick();
        viewer.findViewById(R.id.aiTextSizeSmall).performClick();
        // One Big press followed by two Small presses ends below the starting size, so each press
        // moves the size by a step.
        assertTrue(text.getTextSize() < size);
    }

    @Test
    public void opensPictureInstructionsInAViewerAppWithoutHoldingTheScreen() throws InterruptedException {
        JsonObject ai = list("acme", "documents").stream().filter(d -> d.get("id").getAsInt() == 803).findFirst().get();
        // Pointing the document at an image makes the app hand it to a viewer app; the finally
        // block restores the text name for the other tests.
        ai.addProperty("fileName", "harbour-ai.png");
        try {
            Duty duty = openDuty("acme", "gus", "1470");
            long start = System.nanoTime();
            duty.findViewById(R.id.but_1).performClick();
            // the document is fetched on its own thread, so the tap returns at once
            assertTrue(Duration.ofNanos(System.nanoTime() - start).toMillis() < 300);
            Intent view = null;
            // Polls for up to 750 rounds of 20 ms, about 15 s, idling the main looper each round
            // so results posted from the fetch thread can run.
            for (int i = 0; i < 750 && view == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Thread.sleep(20);
            }
            assertNotNull(view);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("image/png", view.getType());
        } finally {
            ai.addProperty("fileName", "harbour-ai.txt");
        }
    }

    @Test
    public void theCallConfirmationIsShownAgainAfterARotation() {
        Duty duty = openDuty("acme", "bob", "1234");
        // Show_Dialog shows the call confirmation as a fragment tagged "Send Call", which the
        // fragment manager restores on the new instance.
        duty.Show_Dialog();
        host.settle(200);
        duty.recreate();
        host.settle(1000);
        Duty again = (Duty) host.current();
        // recreate builds a new activity object, so the restored dialog is found on it and not on
        // the old one.
        assertTrue(again != duty);
        DialogFragment confirm = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("Send Call");
        assertEquals("Make Duty Call", shadowOf((AlertDialog) confirm.getDialog()).getTitle());
    }

    @Test
    public void callsTheControlRoomAndOpensTheWebLinks() {
        Duty duty = openDuty("acme", "bob", "1234");
        duty.findViewById(R.id.but_0).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        // A view intent on a tel: URI carries the control room number.
        assertEquals("tel:020 7946 0001", dial.getData().toString());
        duty.findViewById(R.id.but_3).performClick();
        // but_3 opens WebLinks.
        assertNotNull(host.waitFor(WebLinks.class, 10000));
    }

    @Test
    public void callsAreRefusedWithoutALocationWhereTheSiteNeedsOne() {
        // TelMeTakeCallJson: a site that needs a position refuses a call without one
        Duty duty = openDuty("borealis", "nina", "1111");
        sendCall(duty);
        // The service's refusal comes back as a dialog titled "Call Rejected".
        waitForDialogTitle("Call Rejected");
        assertEquals(duty.getString(R.string.tm_callnolocation), message(dialog()));
        loaded(duty);
        // An actual time of 0 means the ON call was not recorded.
        assertEquals(0, actual(duty("borealis", 3101), 0));
        // no assignment instructions for this duty: View AI opens nothing
        duty.findViewById(R.id.but_1).performClick();
        host.settle(1000);
        // Still on Duty after a second, so nothing else was opened.
        assertEquals(duty, host.current());
    }

    @Test
    public void declinedInstructionsNeedAComment() {
        Duty duty = openDuty("acme", "ivy", "2580");
        sendCall(duty);
        AlertDialog confirm = dialog();
        // The first No with an empty comment keeps the dialog open and shows the warning instead.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(confirm.isShowing());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.Warning).getVisibility());
        ((EditText) confirm.findViewById(R.id.Comment)).setText("Not on site yet");
        // With a comment entered, No closes the dialog.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(confirm.isShowing());
        // TelMeTakeCallID: the ON call follows the recorded refusal
        takenAfterReload(duty, 0);
        JsonObject confirmation = list("acme", "documentConfirmations").stream()
                .filter(c -> c.get("employeeId").getAsInt() == 113).findFirst().get();
        assertFalse(confirmation.get("confirmed").getAsBoolean());
        // The refusal is stored with the comment typed into the dialog.
        assertEquals("Not on site yet", confirmation.get("comment").getAsString());
        // The ON call is still taken after the refusal is recorded.
        assertTrue(actual(duty("acme", 3041), 0) > 0);
    }

    @Test
    public void onCallWhereTheSiteHasNoInstructions() {
        // amy's Riverside Car Park has no assignment instructions: Yes confirms nothing and the ON call is sent
        Duty duty = openDuty("acme", "amy", "8642");
        sendCall(duty);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        takenAfterReload(duty, 0);
        assertTrue(actual(duty("acme", 3042), 0) > 0);
        // No confirmation exists for employee 115, so Yes sent only the call.
        assertFalse(list("acme", "documentConfirmations").stream().anyMatch(c -> c.get("employeeId").getAsInt() == 115));
    }

    private static Bitmap picture() {
        // A small blank ARGB_8888 bitmap is enough to act as a photo.
        return Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
    }

    /** Picks Gallery in the photo picker and hands back a picture as the gallery app would. */
    private void pickFromGallery(Duty duty) {
        // Item 1 of the photo picker is Gallery.
        shadowOf(dialog()).clickOnItem(1);
        host.settle(300);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture().compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        // 7102 is the request code the screen starts the gallery pick with, using
        // ACTION_GET_CONTENT.
        Intent request = startedForResult(duty, 7102);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(duty).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        host.settle(300);
    }

    private void waitForDialogTitle(String title) {
        // The null check guards the time before any dialog exists, and String.valueOf keeps a null
        // title from throwing.
        host.settle(15000, () -> dialog() != null && title.equals(String.valueOf(shadowOf(dialog()).getTitle())));
        assertEquals(title, String.valueOf(shadowOf(dialog()).getTitle()));
    }

    @Test
    public void reportsAnIncidentWithACameraAndAGalleryPhoto() {
        Duty duty = openDuty("acme", "sue", "2345");
        duty.findViewById(R.id.but_2).performClick();
        AlertDialog incident = dialog();
        EditText report = incident.findViewById(R.id.reportText);
        report.setText("Broken window at the loading bay");
        // a refused character typed mid-text goes, and only it
        report.getText().insert(6, "~");
        assertEquals("Broken window at the loading bay", report.getText().toString());
        // The 32 characters of the report leave 468, which implies a limit of 500.
        assertEquals("468 Remaining", ((TextView) incident.findViewById(R.id.charCounter)).getText().toString());
        // The neutral button starts adding a photo.
        incident.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        host.settle(300);
        // the camera asks for its permission first; the picker goes on once it is granted
        shadowOf(dialog()).clickOnItem(0);
        host.settle(300);
        // The permission request, made with code 2, is found in the queue; finding it consumes it.
        assertNotNull(startedForResult(duty, 2));
        // No capture request follows before the permission is granted.
        assertNull(startedForResult(duty, 7101));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Calls the result method directly, as the system would after the user grants the
        // permission.
        duty.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        host.settle(300);
        Intent request = startedForResult(duty, 7101);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // The camera result carries the bitmap in the "data" extra.
        shadowOf(duty).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", picture()));
        host.settle(300);
        // the report comes back with the photo and the kept text
        incident = dialog();
        // Once a photo is attached, the neutral button reads Swap Photo.
        assertEquals("Swap Photo", incident.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Broken window at the loading bay", ((EditText) incident.findViewById(R.id.reportText)).getText().toString());
        incident.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDialogTitle("1 Photo(s) added!");
        // Positive in the photos-added dialog goes on to the picker for another photo.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(300);
        pickFromGallery(duty);
        assertEquals("Additional Photo", String.valueOf(shadowOf(dialog()).getTitle()));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForDialogTitle("2 Photo(s) added!");
        // Negative ends adding photos and sends the report.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String reported = "The incident with 2 attachment(s) has been reported successfully!";
        // The message view is looked up on each poll, since other dialogs may open while waiting.
        host.settle(15000, () -> dialog().findViewById(android.R.id.message) != null && reported.equals(message(dialog())));
        assertEquals(reported, message(dialog()));

        List<JsonObject> all = list("acme", "incidents");
        // The newest incident in the store is the one this test sent.
        JsonObject stored = all.get(all.size() - 1);
        assertEquals("Broken window at the loading bay", stored.get("description").getAsString());
        assertEquals(3010, stored.get("dutyId").getAsInt());
        assertEquals(2, stored.getAsJsonArray("photos").size());
    }

    private void press(View dial, long down, int action) {
        // MotionEvent.obtain takes the down time, event time, action, x, y and meta state; giving
        // a down and an up the same down time makes them one gesture.
        dial.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    private static void pass(long ms) {
        // Advances the main looper's clock, so delayed callbacks fire without waiting in real
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void holdingTheDialRaisesTheDuressAlarmASecondPressCancels() {
        Duty duty = openDuty("acme", "sue", "2345");
        View dial = duty.findViewById(R.id.view_dial);
        TextView duress = duty.findViewById(R.id.DuressText);
        // The duress prompt shows only for a duty that is booked on, as the last test checks.
        assertEquals(View.VISIBLE, duress.getVisibility());
        // hold 3 s, then a press during the 15 s count cancels it
        long down = SystemClock.uptimeMillis();
        press(dial, down, MotionEvent.ACTION_DOWN);
        // 3.1 s is past the 3 s hold.
        pass(3100);
        press(dial, down, MotionEvent.ACTION_UP);
        assertEquals("press to deactivate", duress.getText().toString());
        // A new press within the 15 s count cancels it.
        press(dial, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN);
        // Waiting 16 s, past the count, shows that nothing was sent after the cancel.
        pass(16000);
        host.settle(1000);
        assertEquals("Press & Hold For Duress", duress.getText().toString());
        assertTrue(list("acme", "alerts").isEmpty());
        // hold again and let the count run out
        down = SystemClock.uptimeMillis();
        press(dial, down, MotionEvent.ACTION_DOWN);
        pass(3100);
        press(dial, down, MotionEvent.ACTION_UP);
        // 15.1 s lets the count run out, so the alert is sent.
        pass(15100);
        host.settle(10000, () -> !list("acme", "alerts").isEmpty());
        JsonObject alert = list("acme", "alerts").get(0);
        assertEquals(102, alert.get("employeeId").getAsInt());
        assertEquals(3010, alert.get("dutyId").getAsInt());
        assertEquals("TelMe_Android", alert.get("source").getAsString());
        assertEquals("Press & Hold For Duress", duress.getText().toString());
    }

    @Test
    public void createsADutyFromThePostSearchAndBooksOff() {
        Duty duty = openDuty("acme", "max", "3456");
        // With no duty, the no-data layout shows the create button.
        assertEquals(View.VISIBLE, duty.findViewById(R.id.lay_duty_nodata).getVisibility());
        duty.findViewById(R.id.EmployeeCreateBtn).performClick();
        host.settle(10000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ECList) != null);
        Dialog posts = ShadowDialog.getLatestDialog();
        ListView premises = posts.findViewById(R.id.ECList);
        // Three premises are offered before any search.
        assertEquals(3, premises.getAdapter().getCount());
        // the search matches a premises by name, or by SIN
        ((EditText) posts.findViewById(R.id.ECSearchBar)).setText("Harbour");
        // The filter hides a row's name rather than removing the row, so positions stay fixed
        // while searching.
        assertEquals(View.GONE, premisesRow(premises, 0).findViewById(R.id.PremiseName).getVisibility());
        assertEquals(View.VISIBLE, premisesRow(premises, 1).findViewById(R.id.PremiseName).getVisibility());
        ((EditText) posts.findViewById(R.id.ECSearchBar)).setText("1001");
        View cityTower = premisesRow(premises, 0);
        assertEquals(View.VISIBLE, cityTower.findViewById(R.id.PremiseName).getVisibility());
        assertEquals(View.GONE, premisesRow(premises, 1).findViewById(R.id.PremiseName).getVisibility());
        // The first post under the premises matched by SIN.
        TextView mainGate = (TextView) ((ViewGroup) cityTower.findViewById(R.id.PostListforPremise)).getChildAt(0).findViewById(R.id.PostName);
        assertEquals("Main Gate", mainGate.getText().toString());
        mainGate.performClick();
        bookOffShown(duty);
        loaded(duty);
        assertEquals(View.VISIBLE, duty.findViewById(R.id.lay_duty_middle).getVisibility());
        assertEquals(duty.getString(R.string.book_off), text(duty.getWindow().getDecorView(), R.id.EmployeeCreatetxt));
        // The duty created for employee 103 uses post 1.
        JsonObject created = list("acme", "duties").stream().filter(d -> d.get("employeeId").getAsInt() == 103).findFirst().get();
        assertEquals(1, created.get("postId").getAsInt());
        assertTrue(rows(duty).get(0).endsWith(hhmm(actual(created, 0))));

        duty.findViewById(R.id.EmployeeCreateBtn).performClick();
        // Book Off asks for confirmation, and Yes sends the next call, which fills row 1.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        takenAfterReload(duty, 1);
        // Reads the duty again by id, so the second actual time is the stored value.
        created = duty("acme", created.get("id").getAsInt());
        assertTrue(actual(created, 1) > 0);
        assertTrue(rows(duty).get(1).endsWith(hhmm(actual(created, 1))));
    }

    /** The created duty's reload ends with the create button turned into Book Off. */
    private void bookOffShown(Duty duty) {
        // Creating a duty and reloading it can take longer than a plain load, hence the 30 s cap.
        host.settle(30000, () -> duty.getString(R.string.book_off).equals(text(duty.getWindow().getDecorView(), R.id.EmployeeCreatetxt)));
    }

    /** The ListView's row for a premises, as drawn. */
    private static View premisesRow(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, which shows the current filter
        // state rather than a laid-out child that may not have redrawn yet.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void createsADutyByTheSiteNumber() {
        Duty duty = openDuty("acme", "joe", "3690");
        duty.findViewById(R.id.EmployeeCreateBtn).performClick();
        Dialog sin = ShadowDialog.getLatestDialog();
        sin.findViewById(R.id.sin_ok).performClick();
        // OK with an empty field shows the empty-SIN error instead of creating a duty.
        assertEquals(View.VISIBLE, sin.findViewById(R.id.empty_sin).getVisibility());
        ((EditText) sin.findViewById(R.id.sin)).setText("1002");
        sin.findViewById(R.id.sin_ok).performClick();
        bookOffShown(duty);
        loaded(duty);
        JsonObject created = list("acme", "duties").stream()
                .filter(d -> d.get("employeeId").getAsInt() == 114).findFirst().get();
        // The SIN entered selects premises 502.
        assertEquals(502, created.get("premisesId").getAsInt());
        // The shared current schedule now points at the created duty.
        assertEquals(tmdata.current_schedule.getDutyId(), created.get("id").getAsInt());
        assertTrue(rows(duty).get(0).endsWith(hhmm(actual(created, 0))));
        assertEquals(duty.getString(R.string.book_off), text(duty.getWindow().getDecorView(), R.id.EmployeeCreatetxt));
    }

    @Test
    public void incidentsDuressAndCreateDutyOnlyWhereAllowed() {
        // not booked on: no incident, no duress
        Duty duty = openDuty("acme", "bob", "1234");
        duty.findViewById(R.id.but_2).performClick();
        // Without a booked-on duty, the incident button only shows a notice in the loading bar.
        assertEquals(duty.getString(R.string.tm_incidentnotavailable), duty.loadingBar.getText());
        assertEquals(View.GONE, duty.findViewById(R.id.DuressText).getVisibility());

        // booked on, but the report is blank: nothing is sent
        duty = openDuty("acme", "sue", "2345");
        int incidents = list("acme", "incidents").size();
        duty.findViewById(R.id.but_2).performClick();
        AlertDialog incident = dialog();
        ((EditText) incident.findViewById(R.id.reportText)).setText("   ");
        incident.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle(300);
        assertEquals(duty.getString(R.string.alertBlankIncidentDescription), message(dialog()));
        // The extra wait gives a late send the chance to appear before the count is compared.
        host.settle(500);
        assertEquals(incidents, list("acme", "incidents").size());

        // a company without employee create has no create-duty button
        duty = openDuty("borealis", "nina", "1111");
        // The other company has no employee create, so the whole create layout is hidden.
        assertEquals(View.GONE, duty.findViewById(R.id.EmployeeCreateLayout).getVisibility());
    }
}
