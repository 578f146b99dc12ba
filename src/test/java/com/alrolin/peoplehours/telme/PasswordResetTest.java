/*
 * Sets the static deep link before the app opens, as a reset link does, then checks that TelMe
 * opens the reset form, rejects unequal passwords, reports a failed reset for wrong details, and
 * after a correct reset returns to log-on and clears the link. The last step logs on with the new
 * password to prove it took effect.
 */
package com.alrolin.peoplehours.telme;

import static com.alrolin.peoplehours.telme.LogOnTest.alertMessage;
import static com.alrolin.peoplehours.telme.LogOnTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;

/** Resetting a password from the e-mailed link; its own class, so its own service data. */
public class PasswordResetTest extends AppTest {

    @Test
    public void resetFromTheMailedLinkThenLogOnWithTheNewPassword() {
        // what Play services' AppInvite hands Init from the link in the recovery e-mail
        tmdata.deepLinkFirebase = "https://reset.telme.example/?resetcodeid="
                + Base64.encodeToString("acme!RESET109!9109".getBytes(), Base64.NO_WRAP);
        // The resetcodeid is the unwrapped Base64 of the text shown; openLogOn then lands on TelMe
        // with the reset layout showing in place of the log-on form.
        TelMe t = openLogOn();
        assertTrue(t.findViewById(R.id.lay_resetpwd).isShown());
        type(t, R.id.enterConfirmedUsername, "rita");
        type(t, R.id.enterConfirmedPin, "9012");
        type(t, R.id.enternewpassword, "Fresh123");
        type(t, R.id.enternewpasswordconfirm, "Fresh124");
        t.findViewById(R.id.resetpassword_submit).performClick();
        // Unequal passwords are caught in the form itself and reported in an alert.
        assertEquals("Sorry, the password and confirmed password must be the same.", alertMessage());

        type(t, R.id.enternewpasswordconfirm, "Fresh123");
        type(t, R.id.enterConfirmedPin, "9999");
        t.findViewById(R.id.resetpassword_submit).performClick();
        // String.valueOf turns a missing alert into the text null, so the poll can call startsWith
        // before any alert exists.
        host.settle(10000, () -> String.valueOf(alertMessage()).startsWith("Failed."));
        assertTrue(alertMessage().startsWith("Failed.") && t.findViewById(R.id.lay_resetpwd).isShown());

        // Only the PIN is corrected; the other fields keep what was typed before.
        type(t, R.id.enterConfirmedPin, "9012");
        t.findViewById(R.id.resetpassword_submit).performClick();
        host.settle(10000, () -> t.findViewById(R.id.lay_login).isShown());
        assertEquals(str(R.string.account_recovery_successful), alertMessage());
        // The deep link is cleared once the reset succeeds, so the next start shows the log-on
        // form.
        assertNull(tmdata.deepLinkFirebase);

        enter(t, "acme", "rita", "9012");
        host.settle(10000, () -> t.findViewById(R.id.log_pwd).isShown());
        type(t, R.id.log_pwd, "Fresh123");
        t.findViewById(R.id.log_enter).performClick();
        assertNotNull(host.waitFor(Landing.class, 30000));
    }

    @Test
    public void aLinkWhoseCodeDoesNotDecodeStillOpensTheResetForm() {
        // a link whose code lost its last character on the way
        String code = Base64.encodeToString("acme!RESET109!9109?".getBytes(), Base64.NO_WRAP);
        // The 19-byte text encodes to 28 characters with one padding sign; cutting three leaves
        // 25, not a whole number of Base64 groups, and the form must still open.
        tmdata.deepLinkFirebase = "https://reset.telme.example/?resetcodeid=" + code.substring(0, code.length() - 3);
        TelMe t = openLogOn();
        assertTrue(t.findViewById(R.id.lay_resetpwd).isShown());
    }
}
