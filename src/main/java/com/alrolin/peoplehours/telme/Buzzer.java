package com.alrolin.peoplehours.telme;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Sounds R.raw.buzzer a set number of times, chaining each play from the previous one's
 * completion.
 */
public class Buzzer {

    private Context context = null;
    private MediaPlayer mPlayer = null;
    private int repeatCount = 0;

    /**
     * Constructor with context parameter
     *
     * @param context
     */
    public Buzzer(Context context) {

        this.context = context;

    }

    /**
     * Stop buzzer playing
     *
     */
    public void stop() {

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Attempt to buzz the buzzer
     *
     * @param count number of times the buzzer should be buzzed
     * @return result
     */
    public boolean play(int count) {

        // Releases any player still sounding, so a new play always replaces the old one.
        stop();
        repeatCount = count;
        // A count of zero or less plays nothing; the method returns true either way.
        if (repeatCount > 0) {
            mPlayer = MediaPlayer.create(context, R.raw.buzzer);
            mPlayer.setOnCompletionListener(onCompletionListener);
            mPlayer.start();
        }
        return true;
    }

    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer arg0) {

            // Release resources
            stop();

            // Play again if the count > 0
            if (repeatCount > 0) {
                // play(n) sounds n times: 3 → 2 → 1 → 0, where 0 plays nothing.
                play(repeatCount - 1);
            }
        }
    };
}
