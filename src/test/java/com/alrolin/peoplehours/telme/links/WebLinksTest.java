/*
 * Logs bob on, opens Web links from MainMenu and reads the name in each row of the WebLinks list
 * once it has filled. It then taps one row and checks the browser intent that Robolectric recorded
 * for the tap.
 */
package com.alrolin.peoplehours.telme.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.MainMenu;
import com.alrolin.peoplehours.telme.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Web links: the company's and the user's branch's links, one opened in the browser. */
public class WebLinksTest extends AppTest {

    @Test
    public void linksOfTheBranchAndOneOpensTheBrowser() {
        press(logOn("acme", "bob", "1234"), "Messages");
        press(host.waitFor(MainMenu.class, 10000), "Web links");
        WebLinks w = host.waitFor(WebLinks.class, 10000);
        assertNotNull(w);
        ListView list = w.findViewById(R.id.listView);
        // Waits until each adapter item has a child view, so the loop below reads one name per
        // item.
        host.settle(10000, () -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.weblink_id)).getText().toString());
        }
        // bob is in branch 10: the company-wide links and London Central's, not North's
        assertEquals(Arrays.asList("Company handbook", "Payslips", "London Central rota"), names);

        // Index 1 is Payslips in the expected list, so its address is the one the VIEW intent must
        // carry.
        list.getChildAt(1).performClick();
        // getNextStartedActivity returns the intent the tap started, and no browser has to run.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://payslips.example", browser.getDataString());
    }
}
