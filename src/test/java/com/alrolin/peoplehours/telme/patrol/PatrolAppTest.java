package com.alrolin.peoplehours.telme.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alrolin.peoplehours.telme.AppTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

import standin.service.StandInService;

/**
 * The patrol tests' device: NFC present and on, the camera allowed; tags arrive as the NFC intents
 * foreground dispatch delivers.
 */
abstract class PatrolAppTest extends AppTest {

    @Before
    public void patrolDevice() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** What the stand-in holds for company acme now (its Store's data tree). */
    static JsonObject acme() throws ReflectiveOperationException {
        Field store = StandInService.class.getDeclaredField("store");
        store.setAccessible(true);
        Object data = store.get(service);
        Field root = data.getClass().getDeclaredField("root");
        root.setAccessible(true);
        return ((JsonObject) root.get(data)).getAsJsonArray("companies").get(0).getAsJsonObject();
    }

    /** The stand-in's last record in acme's list (tags, tagReads...) whose key has this value. */
    static JsonObject find(String list, String key, String value) throws ReflectiveOperationException {
        JsonObject found = null;
        for (JsonElement e : acme().getAsJsonArray(list)) {
            if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    /** The stand-in's schedule of patrol 1 with this id. */
    static JsonObject schedule(int id) throws ReflectiveOperationException {
        for (JsonElement sc : acme().getAsJsonArray("patrols").get(0).getAsJsonObject().getAsJsonArray("schedules")) {
            if (sc.getAsJsonObject().get("id").getAsInt() == id) {
                return sc.getAsJsonObject();
            }
        }
        throw new AssertionError("no schedule " + id);
    }

    /** Logs the user on and follows Landing's Patrol button and then the menu's button with this label. */
    <T extends Activity> T open(String user, String pin, String label, Class<T> screen) {
        press(logOn("acme", user, pin), "Patrol");
        press(host.waitFor(PatrolMenu.class, 10000), label);
        T a = host.waitFor(screen, 10000);
        assertNotNull("not reached: " + host.visibleTexts(), a);
        return a;
    }

    /** An NTAG-like tag with this UID ("0x" + hex) handed to the activity as foreground dispatch would. */
    static void nfc(Activity a, String uid) {
        nfc(a, uid, true);
    }

    /** The same, without NDEF when ndef is false (a door or bank card: NFC-A alone). */
    static void nfc(Activity a, String uid, boolean withNdef) {
        byte[] id = new byte[(uid.length() - 2) / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(uid.substring(2 + 2 * i, 4 + 2 * i), 16);
        }
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0);
        nfcA.putByteArray("atqa", new byte[]{0x44, 0});
        Bundle ndef = new Bundle();
        ndef.putInt("ndeftype", 2);
        Tag tag = withNdef ? Tag.createMockTag(id, new int[]{TagTechnology.NFC_A, TagTechnology.MIFARE_ULTRALIGHT, TagTechnology.NDEF},
                new Bundle[]{nfcA, new Bundle(), ndef}, 0) : Tag.createMockTag(id, new int[]{TagTechnology.NFC_A}, new Bundle[]{nfcA}, 0);
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(a, intent);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app, its clock included, until done says so. */
    void waitFor(String what, BooleanSupplier done) {
        host.settle(30000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** Runs the app until the view shows this text. */
    void waitText(TextView view, String text) {
        host.settle(30000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return view.getText().toString().contains(text);
        });
        assertTrue("expected '" + text + "', saw '" + view.getText() + "'", view.getText().toString().contains(text));
    }

    /** The latest dialog once its message contains this text. */
    AlertDialog dialog(String text) {
        host.settle(15000, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && String.valueOf(shadowOf(d).getMessage()).contains(text);
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no dialog with '" + text + "'", d != null && String.valueOf(shadowOf(d).getMessage()).contains(text));
        return d;
    }

    /** Picks the patrol schedule from the patrol_select dialog once TelMePatrolSearch has filled it. */
    void pickPatrol(String scheduleId) {
        host.settle(15000, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ListView list = d == null ? null : d.findViewById(com.alrolin.peoplehours.telme.R.id.patrol_select_listview);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(com.alrolin.peoplehours.telme.R.id.patrol_select_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (scheduleId.equals(((PatrolInfo) list.getAdapter().getItem(i)).PSC_ScheduleId)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                host.settle(200);
                return;
            }
        }
        throw new AssertionError("schedule " + scheduleId + " not offered");
    }

    /** Opens learn mode and chooses the premises found by this name. */
    LearnModeActivity choosePremises(String name) {
        LearnModeActivity l = open("sue", "2345", "Patrol learn mode", LearnModeActivity.class);
        l.binding.learnTypeSpinner.setSelection(1);
        host.settle(300);
        assertEquals("Learn type: Premises", l.binding.tvLearningType.getText().toString());
        l.binding.etEmpLocSelection.setText(name);
        l.binding.butSelectEmpLocPatrol.performClick();
        host.settle(15000, () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() > 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return l;
    }

}
