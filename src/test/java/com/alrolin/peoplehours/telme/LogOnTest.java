/*
 * Drives start-up and log-on end to end against an in-process service: each test logs on through
 * Init and TelMe with chosen credentials and checks the screen, status text or alert that results.
 * The cases cover password prompts, password creation, account recovery, a server that stops
 * answering and the manual link. The static helpers at the end read views and alerts and are
 * imported by the other test classes; refuse keeps a session on TelMe so several attempts can run
 * on one screen.
 */
package com.alrolin.peoplehours.telme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import standin.service.StandInService;

/** Start-up and log-on: Init → TelMe → Landing against the stand-in service. */
public class LogOnTest extends AppTest {

    @Test
    public void startWithoutServerShowsRetryAndRetryReachesLogOn() {
        // Starting a service and stopping it at once yields a base URL that nothing listens on, so
        // Init's first fetch fails.
        StandInService gone = StandInService.start(0);
        gone.stop();
        System.setProperty("telme.server", gone.baseUrl());
        Activity init = host.launch(Init.class);
        // settle runs the looper until the retry button shows or 10 s pass; the fetch-status text
        // must then be shown and non-empty.
        host.settle(10000, () -> init.findViewById(R.id.but_retry).isShown());
        assertTrue(init.findViewById(R.id.txt_datafetch2).isShown());
        assertFalse(text(init, R.id.txt_datafetch2).isEmpty());

        // The server setting is pointed back at the live service before Retry is pressed, so the
        // retried start-up can reach the log-on screen.
        System.setProperty("telme.server", service.baseUrl());
        init.findViewById(R.id.but_retry).performClick();
        assertNotNull(host.waitFor(TelMe.class, 20000));
    }

    @Test
    public void logOnReachesLandingWithTheUserInTheHeader() {
        // borealis is served under a relocation path on the chosen server
        Landing landing = logOn("Borealis", "nina", "1111");
        // The company was typed capitalised, yet webserveUrl ends in the lower-case relocation
        // path; tmdata then holds the employee id, the duty flag, the current schedule's duty id
        // and the lists that log-on fills in.
        assertEquals("nina", text(landing, R.id.txt_extrainfo));
        assertEquals(service.baseUrl() + "/borealis", Base.webserveUrl);
        assertEquals(201, tmdata.getEmployeeId());
        assertTrue(tmdata.isDutyEnabled());
        assertEquals(3101, tmdata.current_schedule.getDutyId());
        assertNotNull(tmdata.dutyCallList);
        assertNotNull(tmdata.contactDetails);
    }

    @Test
    public void refusedLogOnsShowTheirTexts() {
        // Every attempt reuses one TelMe. Companies are checked first; repeated wrong PINs for one
        // user move the status from wrong-credentials to too-many-attempts, where it stays on the
        // fourth try.
        TelMe t = openLogOn();
        assertEquals(str(R.string.wrongCompanyName), refuse(t, "nosuch", "bob", "1234"));
        assertEquals(str(R.string.wrongUsernameOrPin), refuse(t, "acme", "ken", "0000"));
        assertEquals(str(R.string.wrongUsernameOrPin), refuse(t, "acme", "ken", "0001"));
        assertEquals(str(R.string.tooManyAttemptsLogin), refuse(t, "acme", "ken", "0002"));
        assertEquals(str(R.string.tooManyAttemptsLogin), refuse(t, "acme", "ken", "7890"));
        assertEquals(str(R.string.accountDisabled), refuse(t, "acme", "dan", "8901"));
        assertEquals(str(R.string.TelMeLiteDisabled), refuse(t, "acme", "lia", "2468"));
        // After the last refusal the progress dialog is closed and the log-on form is still shown.
        assertFalse(TelMe.dialog.isShowing());
        assertTrue(t.findViewById(R.id.lay_login).isShown());
    }

    @Test
    public void logOnWithPassword() {
        TelMe t = openLogOn();
        // This account is refused on its PIN alone: the status asks for a password and the
        // password field appears.
        refuse(t, "acme", "pete", "5678");
        assertEquals(str(R.string.tm_pwd_null), text(t, R.id.log_status));
        assertTrue(t.findViewById(R.id.log_pwd).isShown());
        // Pressing Login with the password field empty raises an alert with the empty-field
        // message.
        t.findViewById(R.id.log_enter).performClick();
        assertEquals("Password field cannot be empty.", alertMessage());

        type(t, R.id.log_pwd, "wrong");
        t.findViewById(R.id.log_enter).performClick();
        // The status is read only once the progress dialog has closed, so it holds the reply to
        // the wrong password.
        host.settle(10000, () -> !TelMe.dialog.isShowing());
        assertEquals(str(R.string.wrongPassword), text(t, R.id.log_status));

        // The PIN step is run again, then the correct password is typed and Login must reach
        // Landing within 30 s.
        refuse(t, "acme", "pete", "5678");
        type(t, R.id.log_pwd, "Secret1");
        t.findViewById(R.id.log_enter).performClick();
        assertNotNull(host.waitFor(Landing.class, 30000));
    }

    @Test
    public void createPasswordThenLogOnWithIt() {
        TelMe t = openLogOn();
        // This account has no password yet, so the refusal opens the create-password layout.
        refuse(t, "acme", "pat", "4567");
        assertTrue(t.findViewById(R.id.lay_createpwd).isShown());
        // Submitting with both fields empty gives the enter-password status; two different values
        // give the no-match status.
        t.findViewById(R.id.submit_pwd).performClick();
        assertEquals(str(R.string.tm_enterpassword), text(t, R.id.create_pwdsts));
        type(t, R.id.create_pwd1, "Newpass1");
        type(t, R.id.create_pwd2, "Newpass2");
        t.findViewById(R.id.submit_pwd).performClick();
        assertEquals(str(R.string.tm_passwordsnomatch), text(t, R.id.create_pwdsts));

        // Done on the second field submits like the button; on success the log-on form returns
        // with the new password already in the password field, so Login alone finishes.
        type(t, R.id.create_pwd2, "Newpass1");
        ((TextView) t.findViewById(R.id.create_pwd2)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.settle(10000, () -> t.findViewById(R.id.log_pwd).isShown());
        assertEquals("Newpass1", text(t, R.id.log_pwd));
        t.findViewById(R.id.log_enter).performClick();
        assertNotNull(host.waitFor(Landing.class, 30000));
    }

    @Test
    public void lockedAccountOpensRecoveryAndMailsALink() {
        TelMe t = openLogOn();
        // The wait needs both an alert and a closed progress dialog before the recovery layout and
        // the mail alert are checked.
        enter(t, "acme", "rita", "9012");
        host.settle(10000, () -> ShadowAlertDialog.getLatestAlertDialog() != null && !TelMe.dialog.isShowing());
        assertTrue(t.findViewById(R.id.lay_recoverpwd).isShown());
        assertTrue(text(t, R.id.recover_sts).startsWith("Your account needs recovering."));
        assertEquals("A link to reset your password has been sent to r***@staff.example.", alertMessage());
        // the form sends what is entered in it
        type(t, R.id.recover_pin, "1111");
        // After only a PIN is typed the form is submitted; the refusal arrives as a new alert,
        // which settle waits for by its text.
        t.findViewById(R.id.recover_submit).performClick();
        String refused = "No account needing recovery matches these details.";
        host.settle(10000, () -> refused.equals(alertMessage()));
        assertEquals(refused, alertMessage());
    }

    @Test
    public void logOnWithTheServerGoneTimesOut() {
        // A second service lets this test stop its server without touching the shared one; the
        // finally block points the setting back for later tests.
        StandInService other = StandInService.start(0);
        System.setProperty("telme.server", other.baseUrl());
        try {
            TelMe t = openLogOn();
            // Stopping it after TelMe has opened means only the log-on request meets the dead
            // server.
            other.stop();
            enter(t, "acme", "bob", "1234");
            host.settle(2000);
            assertTrue(TelMe.dialog.isShowing());
            // Idling the main looper for 18 s of looper time lets the request time out, after
            // which the dialog is gone and the no-response alert shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
            assertFalse(TelMe.dialog.isShowing());
            assertEquals(str(R.string.no_response), alertMessage());
        } finally {
            System.setProperty("telme.server", service.baseUrl());
        }
    }

    @Test
    public void userManualOpensTheBrowser() {
        // The manual button starts an ACTION_VIEW intent with an http address; Robolectric records
        // it instead of opening a browser.
        openLogOn().findViewById(R.id.User_Manual).performClick();
        Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(browse.getDataString().startsWith("http"));
    }

    /** Tries a log-on that stays on TelMe (Done on the PIN field) and returns the status text. */
    private String refuse(TelMe t, String company, String user, String pin) {
        type(t, R.id.log_company, company);
        type(t, R.id.log_user, user);
        type(t, R.id.log_pin, pin);
        ((TextView) t.findViewById(R.id.log_pin)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The status is read only after the progress dialog closes, so the returned text answers
        // this attempt.
        host.settle(10000, () -> !TelMe.dialog.isShowing());
        return text(t, R.id.log_status);
    }

    /**
     * Returns an empty string for a hidden view, so checks on a hidden status or field compare
     * against empty instead of leftover text.
     */
    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v.isShown() ? ((TextView) v).getText().toString() : "";
    }

    /**
     * Resolves strings through the application, so the expected texts follow the locale in force.
     */
    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Null when no alert has been made or the latest one is dismissed, so settle predicates can
     * poll it without guarding.
     */
    static String alertMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? null : shadowOf(d).getMessage().toString();
    }
}
