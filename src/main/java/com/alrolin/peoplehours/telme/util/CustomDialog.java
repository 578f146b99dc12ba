/*
 * Shows two kinds of small pop-up dialogs, one for a document's details and one for a location's
 * details, each inflated from its own layout. The title bar is removed and the window background
 * made transparent, so only the layout's own drawing shows. Each method builds a new Dialog from
 * the stored Context, fills its text views and shows it; nothing is kept between calls.
 */
package com.alrolin.peoplehours.telme.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alrolin.peoplehours.telme.R;

/**
 * Each instance uses the Context and Activity it was constructed with.
 */
public class CustomDialog {

    private Context con;
    private Activity act;

    public CustomDialog(Context con, Activity act){
        this.con  =con;
        this.act = act;
    }
    /**
     * sa is a table of document rows, and the row at index must have at least eight entries.
     * Columns 2, 3, 4, 5 and 7 give the file name, review date, modified by, modified on and
     * document type, so a shorter row or a bad index throws.
     */
    public void ShowDocumentDialog(String [][] sa, int index){

        Dialog dialog = new Dialog(con);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.document_info_format);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView filename = (TextView)dialog.findViewById(R.id.EmpLookUp_Documents_FileName);
        filename.setText(sa[index][2]);

        TextView docType = (TextView)dialog.findViewById(R.id.EmpLookUp_Documents_DocumentType);
        docType.setText(sa[index][7]);

        TextView reviewDate = (TextView)dialog.findViewById(R.id.EmpLookUp_Documents_ReviewDate);
        reviewDate.setText(sa[index][3]);

        TextView ModBy = (TextView)dialog.findViewById(R.id.EmpLookUp_Documents_ModifiedBy);
        ModBy.setText(sa[index][4]);

        TextView ModOn = (TextView)dialog.findViewById(R.id.EmpLookUp_Documents_ModifiedOn);
        ModOn.setText(sa[index][5]);

        dialog.show();
    }

    public void ShowLocationDialog(String locationName, String title1, String title2, String col2Text, String col3Text){

        Dialog dialog = new Dialog(con);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.location_data_format);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title1TV = (TextView)dialog.findViewById(R.id.Title1);
        title1TV.setText(title1);

        TextView title2TV = (TextView)dialog.findViewById(R.id.Title2);
        title2TV.setText(title2);

        TextView lNameTXTview = (TextView)dialog.findViewById(R.id.Location_Name);
        // A null name hides its view with GONE so it takes no space; an empty string still shows
        // the view.
        if (locationName != null) {
            lNameTXTview.setVisibility(View.VISIBLE);
            lNameTXTview.setText(locationName);

        }else {
            lNameTXTview.setVisibility(View.GONE);
        }

        TextView col2 = (TextView)dialog.findViewById(R.id.EmpLookUp_Locations_col2);
        col2.setText(col2Text);

        TextView col3 = (TextView)dialog.findViewById(R.id.EmpLookUp_Locations_col3);
        col3.setText(col3Text);

        dialog.show();

    }

}
