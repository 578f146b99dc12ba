/*
 * Holds one shared instance that registers the app's default-importance notification channel, with
 * its name and description taken from string resources.
 */
package com.alrolin.peoplehours.telme.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.alrolin.peoplehours.telme.R;

public class UtilsNotification  {


    public static UtilsNotification mNotification = new UtilsNotification();
    private final String CHANNEL_ID = "channel_1";
    private Context mCon = null;

    private UtilsNotification(){

    }
    /**
     * Needs API 26, where NotificationChannel exists, and must run before notifications are posted
     * to channel_1. Repeating it with the same id updates only the name and description.
     */
    public void doInit(Context con){
        mCon = con;
        CharSequence name = mCon.getString(R.string.notification_channel_name);
        String description = mCon.getString(R.string.notification_channel_description);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        channel.setDescription(description);
        // Register the channel with the system; you can't change the importance
        // or other notification behaviors after this
        NotificationManager notificationManager = mCon.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }
}
