/*
 * Positions and shows a single Toast that is made in the constructor and reused for every call.
 * The display methods only set its gravity and offsets and never show it, so the position they set
 * applies to the next ShowLocationToast. ShowLocationToast inflates the location layout, fills it,
 * sets it as the toast's view and shows it for the long duration. The top-view methods place the
 * toast relative to the centre of a given view's on-screen rectangle.
 */
package com.alrolin.peoplehours.telme.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alrolin.peoplehours.telme.R;

public class CustomToast {

    private final Context con;
    private final Toast toast;
    private final Activity activity;

    public CustomToast(Context context,Activity activity){
        this.con=context;

        this.activity=activity;

        toast = new Toast(con);

    }

    /**
     * Offsets are the view's centre minus the root's centre, shifted by the parent's height. Take
     * a 1080 by 1920 root, a view at left 900, right 1000, top 100, bottom 200, and a parent 200
     * high. The centre 950,150 gives offsetY -(960-150)-200 = -1010 and offsetX 950-540+200 = 610.
     * If the view is not visible, both offsets stay 0 and the toast is centred.
     */
    public void displayToastTopRightView( View OwnerView){

        int offsetX=0, offsetY=0;

        Rect offset = new Rect();
        int statusBarHeight = 0;
        // The parent must be a View or this cast throws; its height is used as the title bar
        // height.
        int titleBarHeight = ((View) OwnerView.getParent()).getHeight();

        boolean ok = OwnerView.getGlobalVisibleRect(offset);
        if(ok){
            View rootView = OwnerView.getRootView();
            int rHalfW = rootView.getRight()/2;
            int rHalfH = rootView.getBottom()/2;
            int x = offset.left + (offset.right-offset.left)/2;
            int y = offset.top + (offset.bottom-offset.top)/2;

            if(y<= rHalfH)  offsetY = -(rHalfH-y) -statusBarHeight -titleBarHeight;
            else offsetY = y-rHalfH -statusBarHeight -titleBarHeight;

            if(x < rHalfW) offsetX = -(rHalfW-x) +titleBarHeight;
            if(x >= rHalfW) offsetX = x-rHalfW +titleBarHeight;
        }

        toast.setGravity(Gravity.CENTER, offsetX, offsetY);
    }
    public void displayToastCenter(){

        int offsetX=0, offsetY=0;

        toast.setGravity(Gravity.CENTER, offsetX, offsetY);
    }
    public void displayToastTopView( View OwnerView){

        int offsetX=0, offsetY=0;

        Rect offset = new Rect();
        int statusBarHeight = 0;
        int titleBarHeight = ((View) OwnerView.getParent()).getHeight();

        boolean ok = OwnerView.getGlobalVisibleRect(offset);
        if(ok){
            View rootView = OwnerView.getRootView();
            int rHalfW = rootView.getRight()/2;
            int rHalfH = rootView.getBottom()/2;
            int x = offset.left + (offset.right-offset.left)/2;
            int y = offset.top + (offset.bottom-offset.top)/2;

            if(y<= rHalfH)  offsetY = -(rHalfH-y) -statusBarHeight -titleBarHeight;
            else offsetY = y-rHalfH -statusBarHeight -titleBarHeight;

            // Unlike the top-right variant, no parent height is added to offsetX, so the toast
            // lines up horizontally with the view's centre.
            if(x < rHalfW) offsetX = -(rHalfW-x);
            if(x >= rHalfW) offsetX = x-rHalfW;
        }

        toast.setGravity(Gravity.CENTER, offsetX, offsetY);
    }

    public void ShowLocationToast(String locationName, String title1, String title2, String col2Text, String col3Text){

        LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.location_data_format, null);

        TextView title1TV = (TextView)layout.findViewById(R.id.Title1);
        title1TV.setText(title1);

        TextView title2TV = (TextView)layout.findViewById(R.id.Title2);
        title2TV.setText(title2);

        TextView lNameTXTview = (TextView)layout.findViewById(R.id.Location_Name);
        if (locationName != null) {
            lNameTXTview.setVisibility(View.VISIBLE);
            lNameTXTview.setText(locationName);

        }else {
            lNameTXTview.setVisibility(View.GONE);
        }

        TextView col2 = (TextView)layout.findViewById(R.id.EmpLookUp_Locations_col2);
        col2.setText(col2Text);

        TextView col3 = (TextView)layout.findViewById(R.id.EmpLookUp_Locations_col3);
        col3.setText(col3Text);

        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
