/*
 * Keeps the app language as a string resource id under the int preference "langint" in the default
 * SharedPreferences, and mirrors it into tmdata.appLanguage through storeLanguageSelection. init()
 * chooses the launch language from the stored int, then a legacy "lang" string, then the device
 * locale. load() needs the activity's layout to contain the language radio views: it binds them,
 * checks the stored choice, then attaches listeners. A check change on any button opens a
 * confirmation dialog; Yes stores the choice and restarts at Init, while Cancel re-checks the
 * stored language with listeners detached.
 */
package com.alrolin.peoplehours.telme.lang;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.alrolin.peoplehours.telme.Init;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.tmdata;

import java.util.Locale;

public class Language {

    // class variables
    private Activity act;
    private Context con;

    // radio button variables
    private RadioButton rbEng;
    private RadioButton rbChineseTrad;
    private RadioButton rbChineseSimp;
    private RadioGroup groupEnglish;
    private RadioGroup groupTraditional;
    private RadioGroup groupSimplified;

    public Language(Activity act) {
        this.act = act;
        this.con = act;
    }

    public void load() {
        rbEng = act.findViewById(R.id.langradio0);
        rbChineseTrad = act.findViewById(R.id.langradio1);
        rbChineseSimp = act.findViewById(R.id.langradio2);
        groupEnglish = act.findViewById(R.id.langgroup0);
        groupTraditional = act.findViewById(R.id.langgroup1);
        groupSimplified = act.findViewById(R.id.langgroup2);
        setCurrentLanguage();
        radioListener(true);
    }

    /**
     * Initializes the language the app launches in upon first start
     * Preserves the user language selection if user explicitly selects once
     */
    public void init() {
        // initialize language selection
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
        // Zero stands for "not chosen yet", since zero is not a valid resource id.
        int langint = prefs.getInt("langint",0);
        String lang = prefs.getString("lang","");
        if (lang == null){
            langint = R.string.english; // change this if you wish to change the default language the app is launched in
        } else {
            // if langint is not set but a legacy lang string is, derive langint from it
            if (langint == 0 && !lang.equals("")) {

                // The legacy string may be either the localized resource text or a fixed key;
                // anything unrecognized, e.g. "german", falls through to simplified Chinese.
                if (lang.equals(con.getResources().getString(R.string.english)) || lang.equals("english")) {
                    langint = R.string.english;
                } else if (lang.equals(con.getResources().getString(R.string.chin_traditional)) || lang.equals("traditional-chinese")) {
                    langint = R.string.chin_traditional;
                } else {
                    langint = R.string.chin_simplified;
                }
            }
        }

        // Nothing is stored and nothing could be derived, so the choice follows the device
        // language. English devices get English, Chinese devices get traditional Chinese, and any
        // other language gets simplified Chinese. This branch writes the preference and sets
        // tmdata.appLanguage to match.
        if (langint == 0) {
            Locale locale = Resources.getSystem().getConfiguration().locale;
            if (locale.getLanguage().equals(new Locale("en").getLanguage())) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("langint", R.string.english);
                editor.apply();
            } else if (locale.getLanguage().equals(new Locale("zh").getLanguage())) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("langint", R.string.chin_traditional);
                editor.apply();
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("langint", R.string.chin_simplified);
                editor.apply();
            }
            // apply() updates the in-memory preferences at once, so this read already sees the
            // value just written.
            int x = PreferenceManager.getDefaultSharedPreferences(act).getInt("langint",0);
            // The stored choice sets tmdata.appLanguage, as a chosen language does.
            storeLanguageSelection(x);
        } else {
            // Rewriting the value also persists a langint derived from a legacy string, so later
            // launches skip the derivation.
            storeLanguageSelection(langint);
        }
    }

    /**
     * Checks the radio button matching the stored language
     */
    public void setCurrentLanguage() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
        // With nothing stored the default is English, and the final else also catches any unknown
        // id.
        int current = prefs.getInt("langint",R.string.english);
        if (current == R.string.chin_traditional) {
            rbChineseTrad.setChecked(true);
            // Each button sits in its own RadioGroup, so checking one does not uncheck the others;
            // the other groups are cleared by hand.
            groupEnglish.clearCheck();
            groupSimplified.clearCheck();
        } else if (current == R.string.chin_simplified) {
            rbChineseSimp.setChecked(true);
            groupEnglish.clearCheck();
            groupTraditional.clearCheck();
        } else {
            rbEng.setChecked(true);
            groupTraditional.clearCheck();
            groupSimplified.clearCheck();
        }
    }

    /**
     * Passing false detaches all three listeners so that checking buttons from code does not open
     * the dialog; passing true again replaces any earlier listener instead of adding a second one.
     */
    public void radioListener(boolean turnOn) {
        if (turnOn) {
            rbEng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    confirmLanguageChange(Locale.ENGLISH, "English");
                }
            });

            rbChineseTrad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    confirmLanguageChange(Locale.TRADITIONAL_CHINESE, "Traditional Chinese");
                }
            });

            rbChineseSimp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    confirmLanguageChange(Locale.SIMPLIFIED_CHINESE, "Simplified Chinese");
                }
            });
        } else {
            rbEng.setOnCheckedChangeListener(null);
            rbChineseSimp.setOnCheckedChangeListener(null);
            rbChineseTrad.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Shows a Yes/Cancel dialog for the chosen locale; only ENGLISH, TRADITIONAL_CHINESE and
     * SIMPLIFIED_CHINESE are mapped to a stored choice, though Yes restarts for any locale.
     */
    public void confirmLanguageChange(final Locale newLocale, String title) {
        AlertDialog dialog = new AlertDialog.Builder(act).create();
        dialog.setTitle(title);
        dialog.setMessage("The changes will be applied when the app is restarted. Do you wish to apply the change and restart now?");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Listeners come off first because the clearCheck calls below uncheck buttons and
                // would otherwise open the dialog again.
                rbEng.setOnCheckedChangeListener(null);
                rbChineseTrad.setOnCheckedChangeListener(null);
                rbChineseSimp.setOnCheckedChangeListener(null);

                if (newLocale.equals(Locale.TRADITIONAL_CHINESE)) {
                    tmdata.appLanguage = Locale.TRADITIONAL_CHINESE;
                    storeLanguageSelection(R.string.chin_traditional);
                    groupEnglish.clearCheck();
                    groupSimplified.clearCheck();
                } else if (newLocale.equals(Locale.SIMPLIFIED_CHINESE)) {
                    tmdata.appLanguage = Locale.SIMPLIFIED_CHINESE;
                    storeLanguageSelection(R.string.chin_simplified);
                    groupEnglish.clearCheck();
                    groupTraditional.clearCheck();
                } else if (newLocale.equals(Locale.ENGLISH)) {
                    tmdata.appLanguage = Locale.ENGLISH;
                    storeLanguageSelection(R.string.english);
                    groupTraditional.clearCheck();
                    groupSimplified.clearCheck();
                }

                // restart activity to allow for refreshing
                Intent intent = new Intent(act.getApplicationContext(),Init.class);
                // CLEAR_TOP finishes any activities above an existing Init in the task, so the app
                // starts over in the new language.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                act.startActivity(intent);
            }
        });

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel Change", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                // Detaching before setCurrentLanguage stops its setChecked calls from reopening
                // this dialog; the listeners are attached again afterwards.
                radioListener(false);
                setCurrentLanguage();
                radioListener(true);
            }
        });

        dialog.show();
    }

    /**
     * Maps a resource id to a locale for tmdata.appLanguage and persists it. Unknown ids select
     * English but are still stored as given; for example, storing 0 makes the next init() fall
     * back to the device locale.
     */
    public void storeLanguageSelection(int resourceInt) {
        // set the locale used for translating strings
        switch (resourceInt) {
            case R.string.english:
                tmdata.appLanguage = Locale.ENGLISH;
                break;
            case R.string.chin_traditional:
                tmdata.appLanguage = Locale.TRADITIONAL_CHINESE;
                break;
            case R.string.chin_simplified:
                tmdata.appLanguage = Locale.SIMPLIFIED_CHINESE;
                break;
            default:
                tmdata.appLanguage = Locale.ENGLISH;
                break;
        }

        // store the preference
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("langint", resourceInt);
        editor.apply();
    }
}
