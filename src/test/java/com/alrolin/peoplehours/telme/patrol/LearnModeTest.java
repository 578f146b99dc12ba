/*
 * Learn mode for premises: a new tag is learnt for a chosen premises, and a second scan of the
 * same tag is then refused as already registered. For a premises that already has a tag, a prompt
 * asks first, and answering no clears the choice and keeps learning disabled.
 */
package com.alrolin.peoplehours.telme.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LearnModeTest extends PatrolAppTest {

    @Test
    public void tagIsLearntForAPremises() {
        LearnModeActivity l = choosePremises("Harbour");
        // Waits up to 15 s for the start/stop button to become enabled before clicking it.
        host.settle(15000, () -> l.binding.butStartStopLearning.isEnabled());
        l.binding.butStartStopLearning.performClick();
        waitText(l.binding.tvPatrolStatus, "Waiting For Tag...");
        nfc(l, "0x04c0ffee000001");
        dialog("Tag learnt for Harbour Depot.");
        // The service now knows the tag as the premises'.
        l.binding.butStartStopLearning.performClick();
        nfc(l, "0x04c0ffee000001");
        dialog("This tag is already registered (Location).");
    }

    @Test
    public void premisesWithATagAsksFirst() {
        LearnModeActivity l = choosePremises("City Tower");
        AlertDialog ask = dialog("City Tower already has 1 tag(s). Learn another tag for it?");
        // The negative button declines learning another tag.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(l.binding.butStartStopLearning.isEnabled());
        assertEquals("Premises: none selected", l.binding.tvEmpLocSelection.getText().toString());
    }
}
