/*
 * Logs users on, opens the broadcast duties screen and checks the duty cards under each bottom-bar
 * tab against the offer responses in the service's store. The tests read that store through
 * reflection and edit it to act as answers given on another device. open clears the screen's
 * static tab choice and the shared cached list before each logon, so every test starts as a first
 * launch. cards waits for the progress dialog and the list to settle before reading any card.
 * Expected labels are built from today's date plus a day offset, so they follow the same clock the
 * screen reads.
 */
package com.alrolin.peoplehours.telme.broadcastDuties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.Landing;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.tmdata;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Broadcast duties: offered duties in three tabs, applying and withdrawing, against the stand-in service. */
@Config(qualifiers = "h1500dp") // a screen tall enough to show every card
public class BroadcastDutiesTest extends AppTest {
    // acme's offers in bob's branch: 1 Harbour Depot (day 2), 2 City Tower (day 4, bob said no), 3 City Tower (day 6, bob applied)
    private static final String HARBOUR = "Harbour Depot " + day(2);
    /**
     * A card reads as its Line0 name, a space and its Line4 day, so each constant must join the
     * name and day(n) the same way.
     */
    private static final String TOWER_4 = "City Tower " + day(4);
    private static final String TOWER_6 = "City Tower " + day(6);

    /**
     * Kept so a test can post to Landing's handlers after the screen has opened.
     */
    private Landing landing;

    private BroadcastedDuties open(String user, String pin) {
        BroadcastedDuties.BroadcastDataType = 1; // as in a new process: no tab chosen, no list cached
        // Without this, a list cached by an earlier test would be shown instead of one fetched
        // from the service.
        tmdata.availableDutiesList = null;
        landing = logOn("acme", user, pin);
        press(landing, "Broadcast duties");
        BroadcastedDuties b = host.waitFor(BroadcastedDuties.class, 10000);
        // On a timeout the failure message lists the texts on screen, which shows where the app
        // stopped.
        assertNotNull(host.visibleTexts().toString(), b);
        return b;
    }

    /** Waits for the list to show n cards, then gives each card's name and day. */
    private List<String> cards(BroadcastedDuties b, int n) {
        RecyclerView r = b.findViewById(R.id.RecyclerDuties);
        // All three conditions are needed, so a list whose adapter has changed but whose rows are
        // not yet laid out is never read; with n of 0 it waits for an empty list.
        host.settle(10000, () -> !b.ProgressDialog.isShowing() && r.getChildCount() == n && r.getAdapter().getItemCount() == n);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < r.getChildCount(); i++) {
            out.add(line(r.getChildAt(i), R.id.Line0) + " " + line(r.getChildAt(i), R.id.Line4));
        }
        return out;
    }

    private static String line(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Taps the bottom-bar tab with this label. */
    private List<String> tab(BroadcastedDuties b, String label, int n) {
        View bar = b.findViewById(R.id.broadcastNavBar);
        ArrayList<View> found = new ArrayList<>();
        bar.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent().getParent()).performClick();
        return cards(b, n);
    }

    /** Taps card n and returns the dialog it opens. */
    private AlertDialog tap(BroadcastedDuties b, int n) {
        ((RecyclerView) b.findViewById(R.id.RecyclerDuties)).getChildAt(n).performClick();
        host.settle(200);
        // This is the most recent alert dialog, which is an older one if the tap opened nothing.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Uses the default locale's full weekday name, e.g. a date two days ahead formats as that
        // weekday followed by dd/MM/yyyy.
        return new SimpleDateFormat("EEEE dd/MM/yyyy").format(c.getTime());
    }

    /** The stand-in's recorded responses of one offer. */
    private static JsonObject responses(int broadcastId) {
        // The returned object is live: properties added to it change what the service answers on
        // its next request.
        JsonObject root = ReflectionHelpers.getField(ReflectionHelpers.getField(service, "store"), "root");
        // Only the first company's broadcasts are searched.
        for (JsonElement b : root.getAsJsonArray("companies").get(0).getAsJsonObject().getAsJsonArray("broadcasts")) {
            if (b.getAsJsonObject().get("id").getAsInt() == broadcastId) {
                return b.getAsJsonObject().getAsJsonObject("responses");
            }
        }
        throw new AssertionError("no broadcast " + broadcastId);
    }

    @Test
    public void threeTabsShowTheOffersAndPullToRefreshReloads() {
        BroadcastedDuties b = open("bob", "1234");
        assertEquals(Arrays.asList(HARBOUR), cards(b, 1));
        View card = ((RecyclerView) b.findViewById(R.id.RecyclerDuties)).getChildAt(0);
        assertEquals("Unit 7, Dock Road(SIN = 1002)", line(card, R.id.Line1));
        assertEquals("Silvertown,London", line(card, R.id.Line2));
        assertEquals("E16 2AA", line(card, R.id.Line3));
        assertEquals("19:00 - 07:00", line(card, R.id.Line5));
        assertEquals(View.GONE, b.findViewById(R.id.refreshBtn).getVisibility());

        assertEquals(Arrays.asList(TOWER_6), tab(b, "Applied", 1));
        assertEquals(Arrays.asList(TOWER_4), tab(b, "Rejected", 1));
        assertEquals(Arrays.asList(HARBOUR), tab(b, "Not answered", 1));

        // bob answers on another device; a pull reloads the tab
        responses(1).addProperty("101", 1);
        SwipeRefreshLayout pull = b.findViewById(R.id.PullToRefresh);
        pull.setRefreshing(true);
        // The private listener is called directly, as a swipe would; refreshing is set first so
        // the wait on isRefreshing can see it end.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        host.settle(10000, () -> !pull.isRefreshing());
        assertEquals(new ArrayList<String>(), cards(b, 0));
    }

    @Test
    public void applyMovesTheDutyToAppliedAndWithdrawToRejected() {
        BroadcastedDuties b = open("max", "3456");
        // This user has answered none of the three offers, so all of them appear under the first
        // tab.
        assertEquals(Arrays.asList(HARBOUR, TOWER_4, TOWER_6), cards(b, 3));

        AlertDialog d = tap(b, 0);
        assertEquals("Do you wish to be considered for this duty?", shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // Cancel
        host.settle(500);
        assertFalse(d.isShowing());
        // Cancel records no response for key "103".
        assertNull(responses(1).get("103"));

        tap(b, 0).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Yes
        host.settle(10000, () -> responses(1).has("103"));
        assertEquals(1, responses(1).get("103").getAsInt());
        // Once applied, the duty leaves the not-answered list, so two cards remain.
        assertEquals(Arrays.asList(TOWER_4, TOWER_6), cards(b, 2));

        assertEquals(Arrays.asList(HARBOUR), tab(b, "Applied", 1));
        d = tap(b, 0);
        assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility()); // no Yes on an applied duty
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // No: withdraw
        // Withdrawing overwrites the same key with 2, which moves the duty to Rejected.
        host.settle(10000, () -> responses(1).get("103").getAsInt() == 2);
        assertEquals(new ArrayList<String>(), cards(b, 0));

        assertEquals(Arrays.asList(HARBOUR), tab(b, "Rejected", 1));
        assertEquals(View.GONE, tap(b, 0).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility()); // no No on a rejected duty
    }

    @Test
    public void postcodeOpensAMapAndMenuReturns() {
        BroadcastedDuties b = open("sue", "2345"); // branch 20: Northgate Retail Park
        cards(b, 1);
        ((RecyclerView) b.findViewById(R.id.RecyclerDuties)).getChildAt(0).findViewById(R.id.Line3).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a geo intent whose query is the card's postcode, with its space
        // encoded as %20.
        assertEquals("geo:0,0?q=LS7%203BB", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());

        b.findViewById(R.id.menuBtn).performClick();
        assertNotNull(host.waitFor(Landing.class, 5000));
    }

    @Test
    public void baseRefreshUpdatesTheSharedListAndTheOpenScreen() {
        BroadcastedDuties b = open("ken", "7890");
        cards(b, 3);

        responses(2).addProperty("107", 1); // answered on another device
        // Both Landing handlers reload the shared list, and the open screen redraws from it, so no
        // tap on the screen itself is needed.
        landing.mHandler.sendEmptyMessage(0);
        host.settle(10000, () -> tmdata.availableDutiesList.size() == 2);
        assertEquals(Arrays.asList(HARBOUR, TOWER_6), cards(b, 2));

        // A value of 2 takes the offer off the list just as 1 does.
        responses(3).addProperty("107", 2);
        landing.handlerBroadcast.sendEmptyMessage(0);
        host.settle(10000, () -> tmdata.availableDutiesList.size() == 1);
        assertEquals(Arrays.asList(HARBOUR), cards(b, 1));
    }
}
