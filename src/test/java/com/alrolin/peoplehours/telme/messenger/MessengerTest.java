/*
 * Runs the app under Robolectric against its own StandInService for each test, logs on through the
 * first screen's form, and reaches MessengerActivity from Landing's Messenger button. The tests
 * read group and chat rows from RecyclerViews by adapter position, open a chat by tapping a group,
 * send a message, show a group's users from the spinner, and create a group through CreateGroup.
 * Before each test, start replaces staticData's group list with an empty list, because that list
 * lives on a companion object and would otherwise carry over between tests.
 */
package com.alrolin.peoplehours.telme.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.alrolin.peoplehours.telme.Init;
import com.alrolin.peoplehours.telme.Landing;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.messenger.Chat.ChatLogAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.host.Host;
import standin.service.StandInService;

/** The messenger, from Landing's button after log-on, on the data staticData seeds. */
@RunWith(RobolectricTestRunner.class)
public class MessengerTest {
    /**
     * Each test gets its own service, started in start and stopped in stop.
     */
    private StandInService service;
    private final Host host = new Host();

    @Before
    public void start() {
        // telme.server is set to this instance's baseUrl before any activity is launched.
        service = StandInService.start(0);
        System.setProperty("telme.server", service.baseUrl());
        staticData.Companion.setGroupList(new ArrayList<>()); // the seed is kept for the whole run
    }

    @After
    public void stop() {
        // The property is cleared so it does not point later tests in the same JVM at a stopped
        // service.
        System.clearProperty("telme.server");
        service.stop();
    }

    /** Logs on as bob (messaging enabled) and presses Landing's Messenger button. */
    private Activity openMessenger() {
        host.launch(Init.class);
        // Init moves on by itself; waits up to 20 s for the next screen, which holds the log-on
        // fields.
        Activity a = host.settle(20000, () -> !(host.current() instanceof Init));
        ((EditText) a.findViewById(R.id.log_company)).setText("acme");
        ((EditText) a.findViewById(R.id.log_user)).setText("bob");
        ((EditText) a.findViewById(R.id.log_pin)).setText("1234");
        a.findViewById(R.id.log_enter).performClick();
        // Log-on can take up to 30 s to reach Landing.
        Landing landing = host.waitFor(Landing.class, 30000);
        assertNotNull("no Landing after log-on", landing);
        for (int i = 0; i < 10; i++) { // Landing's button slots buttxt_i (label) over but_i
            // IDs are looked up by name, so one loop covers slots 0 to 9. The loop does not stop
            // at the first match, so every slot labelled Messenger is clicked.
            TextView label = landing.findViewById(landing.getResources().getIdentifier("buttxt_" + i, "id", landing.getPackageName()));
            if (label != null && landing.getString(R.string.messenger).contentEquals(label.getText())) {
                landing.findViewById(landing.getResources().getIdentifier("but_" + i, "id", landing.getPackageName())).performClick();
            }
        }
        // Waits up to 5 s for MessengerActivity after the click.
        Activity m = host.waitFor(MessengerActivity.class, 5000);
        assertNotNull("the Messenger button opens no MessengerActivity", m);
        return m;
    }

    private RecyclerView list(Activity a, int id) {
        // Lets the app run 100 ms so pending layout has produced the RecyclerView's view holders
        // before they are read.
        host.settle(100);
        return (RecyclerView) a.findViewById(id);
    }

    private String text(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // throws here; that is why createdGroupAppearsInTheList scrolls to position 4 first.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private Activity openChat(int position) {
        Activity m = openMessenger();
        // Tapping a group's row is what opens its chat.
        list(m, R.id.users_list_frag).findViewHolderForAdapterPosition(position).itemView.performClick();
        host.settle(100);
        return m;
    }

    @Test
    public void groupListShowsSeededGroups() {
        RecyclerView groups = list(openMessenger(), R.id.users_list_frag);
        // Four groups are seeded.
        assertEquals(4, groups.getAdapter().getItemCount());
        assertEquals("Group1", text(groups, 0, R.id.List_Groupname));
        assertEquals("No worries", text(groups, 0, R.id.lastgroupMsg));
        // The first group shows its msgStatus icon; the second shows an unread count of 2 and
        // hides the icon.
        assertEquals(View.VISIBLE, groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msgStatus).getVisibility());
        assertEquals("2", text(groups, 1, R.id.UnreadMessagesNo));
        assertEquals(View.GONE, groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.msgStatus).getVisibility());
    }

    @Test
    public void tappingAGroupOpensItsChat() {
        // Position 2 is the third group, Group3.
        Activity m = openChat(2);
        // The tap moves the nav host to chatFragment, not to a new activity.
        assertEquals(R.id.chatFragment, Navigation.findNavController(m, R.id.Messenger_fragment_container_view).getCurrentDestination().getId());
        assertEquals("Group3", ((TextView) m.findViewById(R.id.messenger_Title)).getText().toString());
        RecyclerView chat = list(m, R.id.ChatLogViewfrag);
        assertEquals(2, chat.getAdapter().getItemCount());
        assertEquals("Jimmy", text(chat, 0, R.id.ChatMsgName));
        assertEquals("I will reply back to you soon", text(chat, 1, R.id.ChatMsgText));
        // The second message is laid out as MSG_TO.
        assertEquals(ChatLogAdapter.MSG_TO, chat.getAdapter().getItemViewType(1));
    }

    @Test
    public void sendAppendsTheMessage() {
        // The fourth group's chat has two messages, so the sent one should appear at position 2,
        // making a count of 3.
        Activity m = openChat(3);
        ((EditText) m.findViewById(R.id.ChatText)).setText("On my way");
        m.findViewById(R.id.SendBtn).performClick();
        RecyclerView chat = list(m, R.id.ChatLogViewfrag);
        assertEquals(3, chat.getAdapter().getItemCount());
        assertEquals("On my way", text(chat, 2, R.id.ChatMsgText));
    }

    @Test
    public void usersItemShowsTheGroupsUsers() {
        Activity m = openChat(1);
        ((Spinner) m.findViewById(R.id.msng_MoreInfo)).setSelection(1);
        host.settle(100);
        // The dialog is found as the latest one Robolectric recorded.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        RecyclerView users = (RecyclerView) info.findViewById(R.id.GroupUsersList);
        assertEquals(1, users.getAdapter().getItemCount());
        assertEquals("Tom", text(users, 0, R.id.List_Username));
    }

    @Test
    public void createdGroupAppearsInTheList() {
        Activity m = openMessenger();
        m.findViewById(R.id.group_create_float_btn).performClick();
        CreateGroup create = host.waitFor(CreateGroup.class, 5000);
        RecyclerView users = list(create, R.id.creategroup_UsersView);
        users.findViewHolderForAdapterPosition(1).itemView.performClick();
        users.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((EditText) create.findViewById(R.id.GroupName)).setText("Night shift");
        create.findViewById(R.id.Create_Group_Finalize).performClick();
        // Finishing group creation returns to the same MessengerActivity instance, not a new one.
        assertTrue(host.waitFor(MessengerActivity.class, 5000) == m);
        RecyclerView groups = list(m, R.id.users_list_frag);
        // The fifth row may be off screen, so it is scrolled in before text reads its view holder.
        groups.scrollToPosition(4);
        host.settle(100);
        assertEquals(5, groups.getAdapter().getItemCount());
        assertEquals("Night shift", text(groups, 4, R.id.List_Groupname));
        // The new group is also checked in staticData's shared list, at index 4.
        assertEquals(2, staticData.Companion.getGroupList().get(4).getUsers().size());
    }
}
