/*
 * One offline scenario. With ConnectivityManager reporting no active network, a premises tag is
 * learnt and a patrol point is scanned before the scan button is pressed, and the test checks that
 * each step is queued as text in default SharedPreferences under its own key. With the network
 * restored, OfflineDataSendingService's work is run once. The test then expects every key back to
 * "0", a sent toast, and the StandInService to hold schedule 12 as Finished, the point read under
 * schedule 12, and the learnt tag as a Location for entity 503.
 */
package com.alrolin.peoplehours.telme.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.alrolin.peoplehours.telme.OfflineDataSendingService;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PatrolOfflineTest extends PatrolAppTest {

    @Test
    public void offlineReadsStatesAndLearntTagsAreSentWhenTheNetworkReturns() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original NetworkInfo is kept so it can be restored; setting null makes the device
        // look offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

        LearnModeActivity l = choosePremises("Northgate");
        host.settle(15000, () -> l.binding.butStartStopLearning.isEnabled());
        l.binding.butStartStopLearning.performClick();
        shadowOf(cm).setActiveNetworkInfo(null);
        waitText(l.binding.tvPatrolStatus, "Learning in Offline Mode");
        nfc(l, "0x04c0ffee000002");
        // The learnt tag is queued under learnModeOfflineData; "0" is the default read back when
        // the key is absent.
        assertTrue(prefs.getString("learnModeOfflineData", "0").contains("0x04c0ffee000002"));
        shadowOf(cm).setActiveNetworkInfo(online);
        // Closing learn mode brings the patrol menu back for the next step.
        l.finish();

        press(host.waitFor(PatrolMenu.class, 10000), "Patrol");
        PatrolActivity p = host.waitFor(PatrolActivity.class, 10000);
        // The premises tag comes first, so that pickPatrol has schedules to offer.
        nfc(p, "0x04112233445566");
        pickPatrol("12");
        waitText(p.binding.remainingToScan, "Remaining to scan: 2 of 2");
        waitText(p.binding.tvPatrolStatus, "Waiting For Tag...");
        shadowOf(cm).setActiveNetworkInfo(null);
        waitText(p.binding.tvPatrolStatus, "Patrolling in Offline Mode");
        nfc(p, "0x04aabbccddeeff");
        // The remaining count drops at once even with no network.
        assertEquals("Remaining to scan: 1 of 2", p.binding.remainingToScan.getText().toString());
        p.binding.butPatrolScan.performClick();
        assertTrue(prefs.getString("jsondata", "0").contains("0x04aabbccddeeff"));
        // The scan goes to jsondata and the state change to patrolStateOfflineData.
        assertTrue(prefs.getString("patrolStateOfflineData", "0").contains("\"lStateId\":\"3\""));

        shadowOf(cm).setActiveNetworkInfo(online);
        OfflineDataSendingService sender = Robolectric.setupService(OfflineDataSendingService.class);
        // onHandleWork is called by reflection on a set-up service, so the sending runs now with
        // an empty intent.
        Method work = OfflineDataSendingService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(sender, new Intent());
        // The learn key being reset marks the end of the send; the other keys are then checked.
        waitFor("the offline data sent", () -> prefs.getString("learnModeOfflineData", "0").equals("0"));
        assertEquals("0", prefs.getString("jsondata", "0"));
        assertEquals("0", prefs.getString("patrolStateOfflineData", "0"));
        assertEquals("0", prefs.getString("learnModeOfflineData", "0"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Offline Data Sent"));
        assertEquals("Finished", schedule(12).get("state").getAsString());
        assertEquals("12", find("tagReads", "lTagUId", "0x04aabbccddeeff").get("lScheduleId").getAsString());
        assertEquals("Location", find("tags", "uid", "0x04c0ffee000002").get("type").getAsString());
        assertEquals(503, find("tags", "uid", "0x04c0ffee000002").get("entityId").getAsInt());
    }
}
