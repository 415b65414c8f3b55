/*
 * Holds at most one MediaPlayer, for one source at a time. play either resumes the current player
 * or releases it and prepares a new one asynchronously, and the prepared listener starts playback.
 * While audio plays, mFollow runs on the main looper every second, copying position and duration
 * into the seek bar and both time labels. It stops rescheduling itself once the player is paused
 * or done. release tears everything down and resets the views.
 */
package com.evmetro.znj.radio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmetro.znj.R;

import java.util.Locale;

/**
 * Plays a program's audio with Android's MediaPlayer; the play icon, the progress bar and the
 * two times follow it.
 */
public class RadioPlayer {
    private final ImageView mPlayIcon;
    private final SeekBar mProgress;
    private final TextView mTimeStart;
    private final TextView mTimeEnd;
    /**
     * Tied to the main looper, so mFollow updates the views on the UI thread whichever thread
     * built this object.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private String mSource;
    /**
     * Stays false until onPrepared. Until then play on the same source does nothing, because
     * MediaPlayer rejects start while still preparing.
     */
    private boolean mPrepared;
    private final Runnable mFollow = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null) {
                // The max is set again on every tick because the duration is known only after
                // preparing. Progress is in milliseconds, the same unit seekTo takes.
                mProgress.setMax(mPlayer.getDuration());
                mProgress.setProgress(mPlayer.getCurrentPosition());
                mTimeStart.setText(format(mPlayer.getCurrentPosition()));
                mTimeEnd.setText(format(mPlayer.getDuration()));
                // A paused or finished player ends the loop; started() kicks it off again.
                if (mPlayer.isPlaying()) {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    public RadioPlayer(ImageView playIcon, SeekBar progress, TextView timeStart, TextView timeEnd) {
        mPlayIcon = playIcon;
        mProgress = progress;
        mTimeStart = timeStart;
        mTimeEnd = timeEnd;
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out the updates mFollow makes itself. Without it, every tick
                // would seek to where the player already is.
                if (fromUser && mPlayer != null) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        showPlaying(false);
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * Plays source from its start, or resumes it when it is the one paused; one still preparing
     * starts once prepared.
     */
    public void play(String source) {
        // Same source with a live player: resume instead of restarting.
        if (mPlayer != null && source.equals(mSource)) {
            if (!mPrepared) {
                return;
            }
            mPlayer.start();
            started();
            return;
        }
        // Any other source, or no player yet: the old player is freed first, since only one is
        // kept.
        release();
        mSource = source;
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            mp.start();
            started();
        });
        // On completion only the icon changes and the player is kept. A later play with the same
        // source calls start, and MediaPlayer then replays from the beginning.
        mPlayer.setOnCompletionListener(mp -> showPlaying(false));
        try {
            mPlayer.setDataSource(source);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad source resets all state, so the next play starts from scratch.
            release();
        }
    }

    private void started() {
        showPlaying(true);
        // Removing pending runs first keeps a single mFollow chain going when started is called
        // twice.
        mHandler.removeCallbacks(mFollow);
        mFollow.run();
    }

    public void pause() {
        if (isPlaying()) {
            mPlayer.pause();
        }
        // The icon is set to play even when nothing was playing.
        showPlaying(false);
    }

    public void release() {
        mHandler.removeCallbacks(mFollow);
        if (mPlayer != null) {
            mPlayer.release();
            // Set to null so isPlaying, mFollow and the seek listener all see that no player
            // exists.
            mPlayer = null;
        }
        mSource = null;
        mPrepared = false;
        mProgress.setProgress(0);
        mTimeStart.setText("");
        mTimeEnd.setText("");
        showPlaying(false);
    }

    private void showPlaying(boolean playing) {
        mPlayIcon.setImageResource(playing ? R.drawable.icon_radio_pause : R.drawable.icon_radio_play);
        // The tag holds a Boolean matching the icon shown, true for the pause image.
        mPlayIcon.setTag(playing);
    }

    private static String format(int millis) {
        // 125,400 ms gives 125 s and "02:05". Minutes have no cap, so 3,723,000 ms shows "62:03".
        // Locale.US keeps the digits ASCII.
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
