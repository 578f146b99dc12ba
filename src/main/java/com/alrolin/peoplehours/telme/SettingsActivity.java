/*
 * Settings screen that binds sound and notification switches and a refresh-rate choice to stored
 * values and to the matching tmdata fields. Each switch shows the inverse of a stored mute flag,
 * and every toggle writes both UtilsStorage and tmdata. The refresh-rate radio buttons carry their
 * interval in their tags. A selection is committed under "refreshrate" in default
 * SharedPreferences and read back into tmdata.RefreshRate. When tmdata.lsGetState() returns 30,
 * the refresh row and both notification switches are hidden and both push mutes are forced on. The
 * screen also shows a version line, a user manual link and a logout action.
 */
package com.alrolin.peoplehours.telme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.alrolin.peoplehours.telme.lang.Language;
import com.alrolin.peoplehours.telme.util.UtilsStorage;

public class SettingsActivity extends Base {



    private static final String TAG = "SettingsActivity";


    private RadioGroup radioGroup;

    public SwitchCompat switchSounds,switchNotifications;
    public SwitchCompat switchBroadcastNotifications;
    public LinearLayout Broadcast_stop_notifications;

    public TextView peoplHrs_Version;


    public static final String PREFERENCES_NAME = "TMPrefs";

    /**
     * Assigned in onCreate only when lsGetState() is not 30. The assignment comes before the saved
     * rate's button is checked, because that check fires RefreshrateRadio, which writes through
     * this field.
     */
    SharedPreferences refRate;

    TextView User_Manual;

    /**
     * Parses the checked button's tag; for example, tag "30" stores 30 and sets tmdata.RefreshRate
     * to 30. A missing or non-numeric tag is caught and printed, and nothing is saved.
     */
    RadioGroup.OnCheckedChangeListener RefreshrateRadio =new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // find which radio button is selected

            RadioButton choice = group.findViewById(checkedId);
            int interval = 60;
            try {

                interval = Integer.parseInt(choice.getTag().toString());
                //getting the instance of SharedPreferences as a class level variable
                SharedPreferences.Editor editor = refRate.edit();
                editor.putInt("refreshrate", interval);
                // commit writes synchronously; the read-back below then gets the value just
                // stored, with 0 only if the key were absent.
                editor.commit();
                //retrive the value from the shared preference which you have saved
                tmdata.RefreshRate = refRate.getInt("refreshrate", 0);


            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        peoplHrs_Version = (TextView) findViewById(R.id.PeopleHrs_Version);



        // The version line shows only for a non-empty lsAssembly.
        if (tmdata.lsAssembly != null && !tmdata.lsAssembly.equalsIgnoreCase("")){
            peoplHrs_Version.setVisibility(View.VISIBLE);
            peoplHrs_Version.setText("People Hours v"+tmdata.lsAssembly);

        }else
        {
            peoplHrs_Version.setVisibility(View.GONE);
        }







        Toolbar myChildToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myChildToolbar);
        // Get a support ActionBar corresponding to this toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.settings));
        // Fixed subtitle text, independent of the tmdata.lsAssembly value shown above.
        myChildToolbar.setSubtitle("v1.4.29");




        Broadcast_stop_notifications = (LinearLayout)findViewById(R.id.Broadcast_stop_notifications);

        switchSounds=(SwitchCompat)findViewById(R.id.switchSounds);
        switchNotifications=(SwitchCompat)findViewById(R.id.switchNotifications);
        switchBroadcastNotifications=(SwitchCompat)findViewById(R.id.switchBroadcastNotifications);

        // Initial states are set before the listeners are attached, so these setChecked calls do
        // not write back to storage.
        switchSounds.setChecked(!UtilsStorage.mUtilsStorage.getAppMute());
        switchNotifications.setChecked(!UtilsStorage.mUtilsStorage.getPushMute());
        switchBroadcastNotifications.setChecked(!UtilsStorage.mUtilsStorage.getBroadcastPushMute());

        //making the instance class variable of Radio group
        radioGroup = (RadioGroup)findViewById(R.id.groupradio);
        //setting the listener to the group of radio group
        radioGroup.setOnCheckedChangeListener(RefreshrateRadio);




        switchSounds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means sound on, so the stored mute flag is the inverse.
                UtilsStorage.mUtilsStorage.setAppMute(!isChecked);
                tmdata.app_mute = !isChecked;
            }
        });

        switchNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                UtilsStorage.mUtilsStorage.setPushMute(!isChecked);
                tmdata.push_mute = !isChecked;

            }
        });

        switchBroadcastNotifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                UtilsStorage.mUtilsStorage.setBroadcastPushMute(!isChecked);
                tmdata.broadcast_push_mute = !isChecked;

            }
        });


        new Language(this).load();

        LinearLayout RefreshRate=(LinearLayout)findViewById(R.id.RefreshRate);

        // The broadcast row shows only when tmdata.isBroadcastEnabled() is true.
        if (tmdata.isBroadcastEnabled()) {
            Broadcast_stop_notifications.setVisibility(View.VISIBLE);
        }else{
            Broadcast_stop_notifications.setVisibility(View.GONE);
        }

        if (tmdata.lsGetState() == 30 )
        {
            RefreshRate.setVisibility(View.GONE);

            switchNotifications.setVisibility(View.GONE);
            // The listener is already attached, so unchecking a checked switch mutes in both
            // UtilsStorage and tmdata; the explicit setPushMute below still mutes storage when the
            // switch was already unchecked and no callback fires.
            switchNotifications.setChecked(false);
            UtilsStorage.mUtilsStorage.setPushMute(true);

            switchBroadcastNotifications.setVisibility(View.GONE);
            switchBroadcastNotifications.setChecked(false);
            UtilsStorage.mUtilsStorage.setBroadcastPushMute(true);

        }else
        {

            // The refresh row depends on the "TelMeWMUpdate" function being enabled.
            if(!tmdata.isFunctionEnabled("TelMeWMUpdate")){

                //hide radiogroup
                RefreshRate.setVisibility(View.GONE);

            }else{

                //show radiogroup
                RefreshRate.setVisibility(View.VISIBLE);

            }


            switchBroadcastNotifications.setVisibility(View.VISIBLE);
            switchNotifications.setVisibility(View.VISIBLE);
            refRate = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // A rate of 15 checks Fifteen, 30 checks Thirty, and any other value, 0 included,
            // checks Sixty; the check fires RefreshrateRadio, which stores that button's tag.
            if (tmdata.RefreshRate == 15)
            {
                RadioButton fifteen= (RadioButton) findViewById(R.id.Fifteen);
                fifteen.setChecked(true);
            }else if (tmdata.RefreshRate == 30)
            {
                RadioButton thirty= (RadioButton) findViewById(R.id.Thirty);
                thirty.setChecked(true);
            }else
            {
                RadioButton sixty= (RadioButton) findViewById(R.id.Sixty);
                sixty.setChecked(true);
            }
        }
        User_Manual = (TextView) findViewById(R.id.User_Manual_settings);

        SpannableString content = new SpannableString("User Manual");
        // Underlines the whole text, from 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        User_Manual.setText(content);
        User_Manual.setTextColor(Color.parseColor("#92A9D3"));
        User_Manual.setOnClickListener(User_Manualbtn);
    }

    View.OnClickListener User_Manualbtn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the manual through ACTION_VIEW, leaving it to whichever app handles the link.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.manuals.example/files/Manuals/Employee%20Access%20Manual%20-%20Android/Source/HTML/index.html"));
            startActivity(browserIntent);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean displayMenu() {
        return false;
    }

    /**
     * Returns true without inflating any menu, so no option items appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * NEW_TASK plus CLEAR_TASK clears the current task before starting TelMe, so Back cannot
     * return to this screen; webserveUrl is then cleared and this activity finished.
     */
    public void btnLogout(View v) {

        Intent intent = new Intent(this, TelMe.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        webserveUrl = null;
        finish();
    }


}
