/*
 * Logs accounts on through the app's own start-up screens and reads which ButOpt slots Landing
 * shows. It checks the ordered label list for each account and company, that a pressed button
 * opens its screen, and that a switched-off function keeps its button but shows its disabled icon
 * and a toast instead of leaving Landing.
 */
package com.alrolin.peoplehours.telme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.broadcastDuties.BroadcastedDuties;
import com.alrolin.peoplehours.telme.duties.Duty;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Landing, the home screen: its buttons follow the caps and roles log-on fills in. */
public class LandingTest extends AppTest {

    /**
     * Collects the label of each slot whose button is shown, in slot order, so the assertions also
     * check ordering; slots hidden by caps or roles drop out instead of adding empty strings. It
     * walks TXT_IDS and indexes BUT_IDS with the same index, so both arrays must line up.
     */
    private static List<String> labels(Landing landing) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < ButOpt.TXT_IDS.length; i++) {
            if (landing.findViewById(ButOpt.BUT_IDS[i]).isShown()) {
                shown.add(((TextView) landing.findViewById(ButOpt.TXT_IDS[i])).getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void aGuardsButtonsOpenTheirScreens() {
        Landing landing = logOn("acme", "bob", "1234");
        // acme has patrols but not for guards: the button is there, with its disabled icon
        assertEquals(Arrays.asList("Messages", "Duty", "Broadcast duties", "Patrol", "Messenger", "Settings"), labels(landing));
        // press finds the slot by its label; waitFor gives up after 20 s, and a null result fails
        // assertNotNull if Duty never opens.
        press(landing, "Duty");
        assertNotNull(host.waitFor(Duty.class, 20000));
    }

    @Test
    public void rolesAddButtonsAndAFunctionThatIsOffShowsItsDisabledIcon() {
        // The second account's role adds Supervisor between Patrol and Messenger, shifting every
        // later slot, which is why whole ordered lists are compared.
        assertEquals(Arrays.asList("Messages", "Duty", "Broadcast duties", "Patrol", "Supervisor", "Messenger", "Settings"),
                labels(logOn("acme", "sue", "2345")));

        // Calling newHost directly drops the first session's host and clears the static log-on
        // state, so a user of another company can log on within the same test.
        newHost();
        Landing nina = logOn("borealis", "nina", "1111");
        assertEquals(Arrays.asList("Messages", "Duty", "Broadcast duties", "Patrol", "Messenger", "Settings"), labels(nina));
        // borealis offers broadcasts but has them switched off
        Button broadcast = nina.findViewById(ButOpt.BUT_IDS[2]);
        // Slot 2 is the third button, Broadcast duties in the list above; its background must be
        // built from the disabled broadcast drawable.
        assertEquals(R.drawable.logo_broadcast_no, shadowOf(broadcast.getBackground()).getCreatedFromResId());
        // Pressing it must not navigate: after settling, the latest toast holds the
        // disabled-function string and Landing is still the current activity.
        press(nina, "Broadcast duties");
        host.settle(500);
        assertEquals(nina.getString(R.string.tm_fn_disabled), ShadowToast.getTextOfLatestToast());
        assertEquals(Landing.class, host.current().getClass());
    }
}
