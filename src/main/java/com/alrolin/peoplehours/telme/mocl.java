/*
 * Replays a MediaPlayer a set number of times when used as its completion listener. For example,
 * setRepeat(3) stores 2, giving three plays in all, and 0 or a negative count gives one.
 */
package com.alrolin.peoplehours.telme;

import android.media.MediaPlayer;

class mocl implements MediaPlayer.OnCompletionListener {
    int moclRepeat;

    public void setRepeat( int reps ) {
        moclRepeat = reps - 1;
        if ( moclRepeat < 0 )
            moclRepeat = 0;
    }   // setRepeat method

    @Override
    public void onCompletion( MediaPlayer mediaPlayer ) {
        if ( moclRepeat > 0 ) {
            mediaPlayer.start();
            moclRepeat--;
        }   // if more repeats
    }   // onCompletion method

}   // mocl class
