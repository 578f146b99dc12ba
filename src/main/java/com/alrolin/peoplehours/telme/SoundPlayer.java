/*
 * Plays the app's bundled ringtone each time a start command arrives, releasing any player left
 * from an earlier command first. The intent's "rCode" extra is passed to a mocl instance, which
 * becomes the player's completion listener. onDestroy stops and frees the current player.
 */
package com.alrolin.peoplehours.telme;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.net.Uri;
import android.os.IBinder;

public class SoundPlayer extends Service {
    MediaPlayer mPlayer;
    private Ringtone ringtone;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Defaults to 0 when the intent carries no "rCode" extra.
        int rCode = intent.getIntExtra("rCode", 0);
        // Freeing the old player first keeps two commands in a row from leaving two players
        // sounding.
        if (mPlayer != null) {
            if (mPlayer.isPlaying())
                mPlayer.stop();
            mPlayer.release();
        }

        mPlayer = MediaPlayer.create(this, Uri.parse("android.resource://" + TelMe.class.getPackage().getName() + "/" + R.raw.defaultringtone));
        // MediaPlayer.create returns null when the resource cannot be prepared, so playback is
        // skipped in that case.
        if (mPlayer != null) {
            mocl TMoCompletionListener = new mocl();
            TMoCompletionListener.setRepeat(rCode);
            mPlayer.setOnCompletionListener(TMoCompletionListener);
            mPlayer.start();
            mPlayer.setLooping(false);
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // a new start command arrives.
        return START_NOT_STICKY;
    }

    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        int count = 0;
        public void onCompletion(MediaPlayer mp) {
            // Restarts the finished player while count is below 2, giving at most two replays per
            // listener instance.
            if (count < 2 ) {
                mp.start();
                count++;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying())
                mPlayer.stop();
            mPlayer.release();
            // Clearing the field keeps a later start or destroy from touching a released player.
            mPlayer = null;
        }
    }
}
