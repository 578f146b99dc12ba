/*
 * Robolectric tests open the Uniform screen from the main menu as bob and wait until the sizes
 * table has nine rows and the equipment table three. They then check the shown sizes, the
 * equipment details dialog, and that a changed size survives saving and reopening the screen.
 * open() caches the menu within a test, so the reopen after finish() goes straight to Items
 * issued.
 */
package com.alrolin.peoplehours.telme.uniform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.AppTest;
import com.alrolin.peoplehours.telme.MainMenu;
import com.alrolin.peoplehours.telme.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Items issued: uniform sizes, issued equipment and saving changed sizes. */
public class UniformTest extends AppTest {

    private MainMenu menu;

    private Uniform open() {
        if (menu == null) {
            press(logOn("acme", "bob", "1234"), "Messages");
            menu = host.waitFor(MainMenu.class, 10000);
        }
        press(menu, "Items issued");
        Uniform u = host.waitFor(Uniform.class, 10000);
        assertNotNull(u);
        ViewGroup sizes = u.findViewById(R.id.lay_table);
        ViewGroup items = u.findViewById(R.id.lay_table_equipment);
        // Exact counts are awaited so both tables are fully filled before any cell is read.
        host.settle(10000, () -> sizes.getChildCount() == 9 && items.getChildCount() == 3);
        return u;
    }

    /** Column 0 is the label, column 1 the size field or the equipment's details button. */
    private static TextView cell(ViewGroup table, int row, int column) {
        // The cast also works for the details button, since Button extends TextView.
        return (TextView) ((ViewGroup) table.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void sizesAndEquipmentAreShown() {
        Uniform u = open();
        ViewGroup sizes = u.findViewById(R.id.lay_table);
        assertEquals("Chest Size", cell(sizes, 0, 0).getText().toString());
        assertEquals("40", cell(sizes, 0, 1).getText().toString());
        assertEquals("L", cell(sizes, 5, 1).getText().toString());
        ViewGroup items = u.findViewById(R.id.lay_table_equipment);
        assertEquals("Radio", cell(items, 0, 0).getText().toString());
        // The details button shows an AlertDialog whose message starts with the serial number and
        // quantity.
        cell(items, 0, 1).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text, text.startsWith("Serial Number: RD-44812\nQuantity: 1"));
    }

    @Test
    public void changedSizesAreSavedAndReadBack() {
        Uniform u = open();
        ViewGroup sizes = u.findViewById(R.id.lay_table);
        // Row 8 is the last size row; its field is changed directly.
        cell(sizes, 8, 1).setText("XL");
        u.findViewById(R.id.saveUniformButton).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving asks for confirmation first, and the positive button sends the sizes; success
        // shows a "Save Successful" toast.
        host.settle(10000, () -> "Save Successful".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Save Successful", ShadowToast.getTextOfLatestToast());

        u.finish();
        host.waitFor(MainMenu.class, 5000);
        // Reopening reads the sizes from the service again, so "XL" proves the save reached it.
        ViewGroup again = open().findViewById(R.id.lay_table);
        assertEquals("XL", cell(again, 8, 1).getText().toString());
    }
}
