/*
 * Checks how UtilsFCM turns incoming pushes into notifications for a user who has logged on. Each
 * test builds a RemoteMessage from a Bundle and hands it straight to the service's
 * onMessageReceived, as the push service would, then reads what Robolectric's NotificationManager
 * shadow recorded. The helpers wrap the JSON, wait for a notification and check its channel and
 * the activity it opens. FirebaseMessagingStandIn is installed as a shadow, so a deleted push
 * token shows up as its static token being null.
 */
package com.alrolin.peoplehours.telme.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.Init;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.SettingsActivity;
import com.alrolin.peoplehours.telme.TelMe;
import com.alrolin.peoplehours.telme.tmdata;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import standin.host.FirebaseMessagingStandIn;

/** Pushes, delivered to UtilsFCM as the push service would, for bob of acme. */
@Config(shadows = FirebaseMessagingStandIn.class)
public class PushTest extends AppTest {
    private UtilsFCM fcm;

    @Before
    public void logOnBob() {
        logOn("acme", "bob", "1234");
        // The service is built only after logOn, and tests call its methods directly instead of
        // going through Firebase.
        fcm = Robolectric.buildService(UtilsFCM.class).create().get();
    }

    /** Delivers a data push whose one value is this JSON. */
    private void push(String type, String head, String object) {
        Bundle data = new Bundle();
        // For example, push("X", "", "\"a\":1") sends
        // {"fcmHead":{"fcmTitle":"Head","fcmBody":"Body","fcmType":"X"},"fcmObject":{"a":1}}; head
        // is appended after fcmType, so a non-empty one must start with a comma.
        data.putString("message", "{\"fcmHead\":{\"fcmTitle\":\"Head\",\"fcmBody\":\"Body\",\"fcmType\":\"" + type + "\"" + head
                + "},\"fcmObject\":{" + object + "}}");
        fcm.onMessageReceived(new RemoteMessage(data));
    }

    private static List<Notification> shown() {
        // The shadow keeps every notification posted, oldest first, so size() is the running total
        // for the test.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The newest notification's title and text; it is on channel_1 and opens Init. */
    private String last() {
        // Runs the main looper until at least one notification exists or 10 seconds pass.
        host.settle(10000, () -> !shown().isEmpty());
        Notification n = shown().get(shown().size() - 1);
        assertEquals("channel_1", n.getChannelId());
        // The shadow of the notification's PendingIntent gives the intent that tapping it would
        // start.
        assertEquals(Init.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        return shadowOf(n).getContentTitle() + " / " + shadowOf(n).getContentText();
    }

    @Test
    public void dutyChangeFetchesTheCallListThenNotifies() {
        // Cleared so that the assertNotNull below can only pass if this push fetched the list.
        tmdata.dutyCallList = null;
        push("FcmType_DutyChange", "", "\"DutyId\":3003,\"ActionTypeStr\":\"Allocate\"");
        assertEquals("Head Allocate / Body Allocate", last());
        assertNotNull(tmdata.dutyCallList);

        fcm.onTaskRemoved(null); // swiped away: no call list can be fetched, so nothing is shown
        try {
            push("FcmType_DutyChange", "", "\"DutyId\":3003,\"ActionTypeStr\":\"Allocate\"");
            host.settle(1000);
            // Still 1: only the first push's notification is there.
            assertEquals(1, shown().size());
        } finally {
            // AppClosed is static, so it would outlive this test; it is reset even when an
            // assertion fails.
            ReflectionHelpers.setStaticField(UtilsFCM.class, "AppClosed", false);
        }
    }

    @Test
    public void directMessageNotifiesWithItsTitle() {
        push("FcmType_DirectMessage", "", "\"fcmMsg_Id\":7,\"fcmMsg_Title\":\"Rota changes\",\"fcmMsg_Message\":\"See the board\",\"fcmMsg_YesNo\":false");
        assertEquals("Head Rota changes / Body", last());
    }

    @Test
    public void broadcastRefreshesTheOfferedDutiesAndNotifies() {
        // Cleared so that the settle below waits for a list fetched because of this push.
        tmdata.availableDutiesList = null;
        push("FcmType_BroadcastDuties", "", "\"fcmBD_Title\":\"Extra shift\",\"fcmBD_Message\":\"Harbour Depot\","
                + "\"fcmBD_EmployeeId\":101,\"fcmBD_BDR\":\"\",\"fcmBD_BroadcastInfo\":{},\"fcmBD_FcmType\":2");
        assertEquals("Head Extra shift / Body Harbour Depot", last());
        host.settle(10000, () -> tmdata.availableDutiesList != null);
        assertFalse(tmdata.availableDutiesList.isEmpty());
    }

    @Test
    public void companyMessagesNotifyAndTypeNineEightSevenSixLogsOut() {
        // borealis is not the logged-on company, so only the acme push below is expected to show,
        // as the count of 1 checks.
        push("FcmType_Message_Company", ",\"fcmCompany\":\"borealis\"", "");
        push("FcmType_Message_All", ",\"fcmCompany\":\"acme\"", "");
        assertEquals("Head / Body", last());
        assertEquals(1, shown().size());

        push("FcmType_Message_Employee", ",\"fcmCompany\":\"acme\",\"fcmTypeId\":9876", "");
        assertNotNull(host.waitFor(TelMe.class, 20000));
        assertNull(FirebaseMessagingStandIn.token);
        assertEquals(2, shown().size());
    }

    @Test
    public void otherTypesAndPlainNotificationsUseTheCodesText() {
        Bundle data = new Bundle();
        // There is no fcmObject, title or body here; DutyId and ActionTypeStr sit at the top
        // level, and both title and text are expected to read "Duty Information: Comment".
        data.putString("message", "{\"fcmHead\":{\"fcmType\":\"FcmType_Later\"},\"DutyId\":\"3003\",\"ActionTypeStr\":\"Comment\"}");
        fcm.onMessageReceived(new RemoteMessage(data));
        assertEquals("Duty Information: Comment / Duty Information: Comment", last());

        Bundle plain = new Bundle();
        // gcm.n.e set to "1" makes RemoteMessage treat the bundle as a notification message, whose
        // getNotification() reads the gcm.notification title and body.
        plain.putString("gcm.n.e", "1");
        plain.putString("gcm.notification.title", "Office closed");
        plain.putString("gcm.notification.body", "Back on Monday");
        fcm.onMessageReceived(new RemoteMessage(plain));
        assertEquals(2, shown().size());
        assertEquals("Office closed / Back on Monday", last());
    }

    @Test
    public void mutedPushesPostNone() {
        press(host.current(), RuntimeEnvironment.getApplication().getString(R.string.settings));
        SettingsActivity s = host.waitFor(SettingsActivity.class, 5000);
        // Turns the broadcast-notifications switch over from its state when the screen opens.
        s.findViewById(R.id.switchBroadcastNotifications).performClick();
        tmdata.availableDutiesList = null;
        push("FcmType_BroadcastEnded", "", "\"fcmBD_Title\":\"Ended\",\"fcmBD_Message\":\"\",\"fcmBD_EmployeeId\":101,"
                + "\"fcmBD_BDR\":\"\",\"fcmBD_BroadcastInfo\":{},\"fcmBD_FcmType\":5");
        // Waits until the ended broadcast has refreshed the offered duties, so the empty check
        // below comes after that push's work.
        host.settle(10000, () -> tmdata.availableDutiesList != null);
        assertTrue(shown().isEmpty());

        // Switches the general notifications setting as well; a company-wide message then shows
        // nothing either.
        s.findViewById(R.id.switchNotifications).performClick();
        push("FcmType_Message_All", ",\"fcmCompany\":\"acme\"", "");
        host.settle(1000);
        assertTrue(shown().isEmpty());
    }
}
