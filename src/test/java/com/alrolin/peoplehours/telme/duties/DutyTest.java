package com.alrolin.peoplehours.telme.duties;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.Landing;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.tmdata;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class DutyTest extends AppTest {

    Duty openDuty(String co, String user, String pin) {
        Landing landing = logOn(co, user, pin);
        landing.findViewById(R.id.but_1).performClick();
        Duty duty = host.waitFor(Duty.class, 10000);
        assertNotNull(duty);
        host.settle(3000);
        System.out.println("TEXTS " + host.visibleTexts());
        return duty;
    }

    AlertDialog dlg() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("DIALOG " + (d == null ? null : shadowOf(d).getMessage() + " / " + shadowOf(d).getTitle()));
        return d;
    }

    @Test
    public void bobStuff() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((p, sp) -> players.add(p));
        Duty duty = openDuty("acme", "bob", "1234");
        System.out.println("PLAYERS " + players.size() + " " + (players.isEmpty() ? "" : shadowOf(players.get(0)).getState()) + " code=" + tmdata.alertPlayCode);
        ((CheckBox) duty.findViewById(R.id.cb_mute_alert)).performClick();
        host.settle(500);
        System.out.println("PLAYERS2 " + players.size() + " " + (players.isEmpty() ? "" : shadowOf(players.get(0)).getState()));
        duty.findViewById(R.id.ShowDetails).performClick();
        host.settle(300);
        System.out.println("DETAILS " + host.visibleTexts());
        duty.findViewById(R.id.lay_loc_address_2).performClick();
        duty.findViewById(R.id.lay_loc_address_1).performClick();
        duty.findViewById(R.id.but_0).performClick();
        duty.findViewById(R.id.but_3).performClick();
        Intent i;
        while ((i = shadowOf(duty.getApplication()).getNextStartedActivity()) != null) System.out.println("INTENT " + i + " " + i.getExtras());
        duty.findViewById(R.id.but_8).performClick();
        host.settle(300);
        AlertDialog d = dlg();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle(300);
        System.out.println("WARN " + d.isShowing() + " " + d.findViewById(R.id.Warning).getVisibility());
        ((EditText) d.findViewById(R.id.Comment)).setText("Not received");
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle(5000);
        System.out.println("AFTER " + d.isShowing() + host.visibleTexts());
        dlg();
    }
}
