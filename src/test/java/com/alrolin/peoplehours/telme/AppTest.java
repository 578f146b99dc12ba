package com.alrolin.peoplehours.telme;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.Host;
import standin.service.StandInService;

/**
 * Shared base of the app's tests: the stand-in service runs in-process (one per test class) and the
 * app's setting telme.server points at it; each test gets a fresh host (launcher + activity manager).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInService service;
    protected Host host;

    @BeforeClass
    public static void startService() {
        service = StandInService.start(0);
        System.setProperty("telme.server", service.baseUrl());
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    @Before
    public void newHost() {
        host = new Host();
        // as in a new process: no server chosen yet, no reset link, no log-on under way
        Base.webserveUrl = null;
        tmdata.deepLinkFirebase = null;
        tmdata.previousNumber = 0;
    }

    /** Starts the app from the launcher and waits for the log-on screen. */
    protected TelMe openLogOn() {
        host.launch(Init.class);
        TelMe telMe = host.waitFor(TelMe.class, 20000);
        assertNotNull("Init did not reach TelMe: " + host.visibleTexts(), telMe);
        return telMe;
    }

    /** Types company, user and PIN into the log-on screen and presses Login. */
    protected static void enter(Activity telMe, String company, String user, String pin) {
        type(telMe, R.id.log_company, company);
        type(telMe, R.id.log_user, user);
        type(telMe, R.id.log_pin, pin);
        telMe.findViewById(R.id.log_enter).performClick();
    }

    /** Logs the user on through the app's own screens and returns the home screen. */
    protected Landing logOn(String company, String user, String pin) {
        enter(openLogOn(), company, user, pin);
        Landing landing = host.waitFor(Landing.class, 30000);
        assertNotNull("log-on did not reach Landing: " + host.visibleTexts(), landing);
        return landing;
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Presses the shown menu button (a ButOpt slot) with this label. */
    protected static void press(Activity a, String label) {
        for (int i = 0; i < ButOpt.BUT_IDS.length; i++) {
            View but = a.findViewById(ButOpt.BUT_IDS[i]);
            TextView txt = a.findViewById(ButOpt.TXT_IDS[i]);
            if (but != null && but.isShown() && (label.contentEquals(((TextView) but).getText())
                    || txt != null && label.contentEquals(txt.getText()))) {
                but.performClick();
                return;
            }
        }
        fail("no button \"" + label + "\" on " + a.getClass().getSimpleName());
    }
}
