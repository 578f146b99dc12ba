/*
 * Runs an Animation on a Button, TextView or EditText passed in as a plain Object and, when the
 * animation ends, gives that view the visibility value supplied. The constructor does all the
 * work: it registers itself as the listener, applies the delay as the start offset and starts the
 * animation. onAnimationEnd then applies the visibility to whichever view field was filled.
 */
package com.alrolin.peoplehours.telme.util;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class AnimationUtility implements Animation.AnimationListener {

    private Button but=null;
    private TextView textView=null;
    private EditText editText=null;
    private final Object obj;
    private final Animation animation;
    private final Context con;

    private final int visibility;

    AnimationUtility(Context con, Object obj, int visibility, Animation animation, int animationDelay) {

        this.animation = animation;
        this.obj=obj;
        this.con = con;
        this.visibility=visibility;

        // The listener and offset are set before startAnimation below so that the end callback and
        // the delay apply to this run; the delay is in milliseconds.
        animation.setAnimationListener( this );
        animation.setStartOffset(animationDelay);

        if (obj instanceof Button) {
            this.but = (Button) obj;
            but.startAnimation(animation);
        }
        else if (obj instanceof TextView) {
            this.textView = (TextView) obj;
            textView.startAnimation(animation);
        }
        else if (obj instanceof EditText) {
            this.editText = (EditText) obj;
            editText.startAnimation(animation);
        }

    }
    @Override
    public void onAnimationEnd(Animation animation) {

        if(but!=null) {
            but.setVisibility(visibility);
        }else {
            if(textView!=null) {
                textView.setVisibility(visibility);
            }else {
                if(editText!=null)
                    editText.setVisibility(visibility);
            }
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
