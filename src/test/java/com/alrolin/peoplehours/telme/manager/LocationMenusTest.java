/*
 * Checks which role buttons Landing shows for sue, max and bob. It also checks that each role's
 * menu starts employee lookup, location lookup and work monitor, passing the role along. opens
 * takes the started intent from the application shadow without running it, then checks the target
 * class and the role extra. The second test stores a Simplified Chinese language preference and
 * expects Chinese labels on Landing and on ManagerMenu after a landscape recreate. It restores
 * tmdata.appLanguage and the default locale at the end.
 */
package com.alrolin.peoplehours.telme.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.Landing;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.supervisor.SupervisorMenu;
import com.alrolin.peoplehours.telme.supervisor.workmonitor.WorkMonitorScreen;
import com.alrolin.peoplehours.telme.tmdata;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Locale;

/** Landing's Supervisor and Manager buttons and the two menus. */
public class LocationMenusTest extends AppTest {

    /** Presses the label on the menu: the screen it starts (taken, not shown) and the role it hands over. */
    private void opens(Activity menu, String label, Class<? extends Activity> screen, String role) {
        press(menu, label);
        // The intent is removed once it is taken, so consecutive opens calls each see only their
        // own intent, and the screen is never launched.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(label, screen.getName(), started.getComponent().getClassName());
        // WorkMonitorScreen receives the role under "Role", and both lookups receive it under
        // "accessType".
        assertEquals(role, started.getStringExtra(screen == WorkMonitorScreen.class ? "Role" : "accessType"));
    }

    @Test
    public void supervisorAndManagerOpenTheirMenusAndEachMenuItsThreeScreens() {
        Landing sue = logOn("acme", "sue", "2345");
        assertTrue(host.visibleTexts().contains("Supervisor"));
        assertFalse(host.visibleTexts().contains("Manager"));
        press(sue, "Supervisor");
        SupervisorMenu s = host.waitFor(SupervisorMenu.class, 10000);
        assertNotNull(s);
        opens(s, "Employee lookup", EmployeeLookupActivity.class, "Supervisor");
        opens(s, "Location lookup", LocationLookupActivity.class, "Supervisor");
        opens(s, "Work monitor", WorkMonitorScreen.class, "Supervisor");

        newHost();
        Landing max = logOn("acme", "max", "3456");
        assertTrue(host.visibleTexts().contains("Manager"));
        assertFalse(host.visibleTexts().contains("Supervisor"));
        press(max, "Manager");
        ManagerMenu m = host.waitFor(ManagerMenu.class, 10000);
        assertNotNull(m);
        opens(m, "Employee lookup", EmployeeLookupActivity.class, "Manager");
        opens(m, "Location lookup", LocationLookupActivity.class, "Manager");
        opens(m, "Work monitor", WorkMonitorScreen.class, "Manager");

        // a guard has neither
        newHost();
        logOn("acme", "bob", "1234");
        assertFalse(host.visibleTexts().contains("Supervisor"));
        assertFalse(host.visibleTexts().contains("Manager"));
    }

    @Test
    public void theManagerMenuShowsTheChosenLanguage() {
        // The default locale is saved so that finally can put it back whatever the test changes.
        Locale before = Locale.getDefault();
        // The "langint" key holds a string resource id, and commit writes it synchronously before
        // logOn runs.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("langint", R.string.chin_simplified).commit();
        try {
            Landing max = logOn("acme", "max", "3456");
            // The Manager button is found by its Chinese label, so the chosen language already
            // applies on Landing.
            press(max, "经理");
            ManagerMenu m = host.waitFor(ManagerMenu.class, 10000);
            assertNotNull(m);
            // a rotation sets the device's configuration again before the menu is made anew
            RuntimeEnvironment.setQualifiers("+land");
            // The menu is rebuilt under the landscape configuration, and its three labels must
            // still be in Chinese afterwards.
            m.recreate();
            host.settle(500);
            assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("员工查询", "地点查询", "工作监控")));
        } finally {
            // tmdata.appLanguage is static and outlives this test, so it is set back to English
            // along with the default locale.
            tmdata.appLanguage = Locale.ENGLISH;
            Locale.setDefault(before);
        }
    }
}
