/*
 * Logs on through the app, opens Settings from Landing's menu and checks what it stores. The cases
 * cover switches and the refresh rate reaching shared preferences and tmdata and surviving a new
 * host, the sounds switch gating the alert code, a language choice restarting into TelMe in that
 * locale and being kept across sessions, the French-device default, log-out, and the reduced
 * Settings of a Lite account.
 */
package com.alrolin.peoplehours.telme;

import static com.alrolin.peoplehours.telme.LogOnTest.str;
import static com.alrolin.peoplehours.telme.LogOnTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import standin.host.Host;

/** Settings, mutes, language, log-out and the Lite description. */
public class SettingsTest extends AppTest {

    /**
     * The button is found by the localised settings string, so the helper works in whatever locale
     * str resolves to; it waits at most 5 s.
     */
    private SettingsActivity openSettings(String user, String pin) {
        press(logOn("acme", user, pin), str(R.string.settings));
        SettingsActivity s = host.waitFor(SettingsActivity.class, 5000);
        assertNotNull(s);
        return s;
    }

    /**
     * Switches and radio buttons both extend CompoundButton, so one cast reads either.
     */
    private static boolean on(SettingsActivity s, int id) {
        return ((CompoundButton) s.findViewById(id)).isChecked();
    }

    @Test
    public void settingsAreStoredAndKeptAfterARestart() {
        SettingsActivity s = openSettings("sue", "2345");
        assertEquals("People Hours vStandIn.Mobile 1.0", text(s, R.id.PeopleHrs_Version));
        assertTrue(s.findViewById(R.id.RefreshRate).isShown());
        assertTrue(s.findViewById(R.id.Broadcast_stop_notifications).isShown());
        // Clicking each switch once must set its mute preference to true in the app's named
        // preferences file, and the Thirty button sets tmdata.RefreshRate to 30.
        s.findViewById(R.id.switchSounds).performClick();
        s.findViewById(R.id.switchNotifications).performClick();
        s.findViewById(R.id.switchBroadcastNotifications).performClick();
        s.findViewById(R.id.Thirty).performClick();
        SharedPreferences tm = s.getSharedPreferences(Base.PREFS_NAME, 0);
        assertTrue(tm.getBoolean("ip_appmute", false) && tm.getBoolean("ip_pushmute", false)
                && tm.getBoolean("ip_broadcastpushmute", false));
        assertEquals(30, tmdata.RefreshRate);
        // The home menu item closes Settings and returns to Landing.
        shadowOf(s).clickMenuItem(android.R.id.home);
        assertTrue(host.settle(2000, null) instanceof Landing);

        // Only the host is replaced, not reset through newHost, so the statics it clears keep
        // their values while the stored choices are checked.
        host = new Host();
        s = openSettings("sue", "2345");
        assertFalse(on(s, R.id.switchSounds) || on(s, R.id.switchNotifications) || on(s, R.id.switchBroadcastNotifications));
        assertTrue(on(s, R.id.Thirty));
        assertTrue(tmdata.push_mute && tmdata.app_mute && tmdata.broadcast_push_mute);
    }

    @Test
    public void soundsSwitchMutesTheDutyAlert() {
        SettingsActivity s = openSettings("bob", "1234");
        s.findViewById(R.id.switchSounds).performClick();
        // playAlert with true and code 3 sets alertPlayCode to 3 only while sounds are on.
        s.playAlert(true, 3);
        assertNotEquals(3, tmdata.alertPlayCode);
        s.findViewById(R.id.switchSounds).performClick();
        s.playAlert(true, 3);
        assertEquals(3, tmdata.alertPlayCode);
        s.playAlert(false, 0);
    }

    /** Chooses a language in Settings, confirms, and logs on again from the restarted Init. */
    private Landing chooseAndLogOnAgain(SettingsActivity s, int radio, Locale locale) {
        // The radio click opens a confirm dialog; its positive button restarts into Init, which
        // the helper follows to TelMe, checking the resource locale before logging on again.
        s.findViewById(radio).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TelMe t = host.waitFor(TelMe.class, 20000);
        assertNotNull(String.valueOf(host.current()), t);
        assertEquals(locale, t.getResources().getConfiguration().locale);
        enter(t, "acme", "bob", "1234");
        Landing landing = host.waitFor(Landing.class, 30000);
        assertNotNull(host.visibleTexts().toString(), landing);
        return landing;
    }

    @Test
    public void languageChangeRestartsInitInThatLocale() {
        Locale before = Locale.getDefault();
        try {
            SettingsActivity s = openSettings("bob", "1234");
            // After each restart the Settings button is found by its label in the new language.
            press(chooseAndLogOnAgain(s, R.id.langradio1, Locale.TRADITIONAL_CHINESE), "設定");
            s = host.waitFor(SettingsActivity.class, 5000);
            press(chooseAndLogOnAgain(s, R.id.langradio2, Locale.SIMPLIFIED_CHINESE), "设置");
            s = host.waitFor(SettingsActivity.class, 5000);
            // langint holds the chosen string resource id itself.
            assertEquals(R.string.chin_simplified, PreferenceManager.getDefaultSharedPreferences(s).getInt("langint", 0));

            // a new process starts in the stored choice
            tmdata.appLanguage = Locale.ENGLISH;
            // With tmdata.appLanguage set back to English and a fresh host, Landing's button is
            // still Chinese and appLanguage follows, so the stored choice is read at start-up.
            host = new Host();
            press(logOn("acme", "bob", "1234"), "设置");
            assertEquals(Locale.SIMPLIFIED_CHINESE, tmdata.appLanguage);

            s = host.waitFor(SettingsActivity.class, 5000);
            press(chooseAndLogOnAgain(s, R.id.langradio0, Locale.ENGLISH), "Settings");
        } finally {
            // Both language statics are restored so later tests start in English.
            tmdata.appLanguage = Locale.ENGLISH;
            Locale.setDefault(before);
        }
    }

    @Test
    @Config(qualifiers = "fr")
    public void deviceInAnotherLanguageStartsInSimplifiedChinese() {
        // With the device in French, Init's first launch stores Simplified Chinese as langint.
        Activity init = host.launch(Init.class);
        assertEquals(R.string.chin_simplified, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("langint", 0));
        // the first session already shows it
        assertEquals("设置", init.getString(R.string.settings));
    }

    @Test
    public void logOutReturnsToLogOnWithTheTaskCleared() {
        SettingsActivity s = openSettings("bob", "1234");
        // Log-out must land on TelMe's log-on form, destroy Settings and clear webserveUrl.
        s.findViewById(R.id.btn_logout).performClick();
        TelMe t = host.waitFor(TelMe.class, 5000);
        assertNotNull(t);
        assertTrue(t.findViewById(R.id.lay_login).isShown());
        assertTrue(s.isDestroyed());
        assertNull(Base.webserveUrl);
    }

    @Test
    public void liteLogOnShowsTheLiteDescription() {
        // This account logs on as Lite, which shows the Lite item on Landing.
        Landing landing = logOn("acme", "lee", "1357");
        assertTrue(landing.findViewById(R.id.TelMe_Lite).isShown());
        landing.findViewById(R.id.TelMe_Lite_description).performClick();
        TelMe_Lite lite = host.waitFor(TelMe_Lite.class, 5000);
        // The description loads behind a progress dialog; once it closes, the page is read from
        // the WebView's last loadDataWithBaseURL and must have the Lite text without the
        // full-service text.
        host.settle(10000, () -> !lite.progress.isShowing());
        String page = shadowOf(lite.lite_web).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("TelMe Lite gives you your messages"));
        assertFalse(page.contains("Staff services"));
        lite.findViewById(R.id.Okbtn).performClick();
        assertTrue(host.settle(2000, null) instanceof Landing);

        // In a Lite session Settings hides notifications and the refresh rate, and push_mute is
        // on.
        press(landing, str(R.string.settings));
        SettingsActivity s = host.waitFor(SettingsActivity.class, 5000);
        assertFalse(s.findViewById(R.id.switchNotifications).isShown() || s.findViewById(R.id.RefreshRate).isShown());
        assertTrue(tmdata.push_mute);
    }
}
