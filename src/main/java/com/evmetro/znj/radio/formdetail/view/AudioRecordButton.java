/*
 * Records microphone audio into one cache file while the button is held. A press starts a
 * MediaRecorder, and lifting the finger stops it and hands the file to the listener. A cancelled
 * gesture stops it without handing anything over. The label switches between the hold and release
 * prompts as recording starts and ends.
 */
package com.evmetro.znj.radio.formdetail.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.evmetro.znj.R;

import java.io.File;

/**
 * Records a voice comment with MediaRecorder while it is held; on release the recording goes to
 * the listener.
 */
public class AudioRecordButton extends TextView {
    private MediaRecorder mRecorder;
    private OnRecordFinishListener mListener;

    public interface OnRecordFinishListener {
        void onRecordFinish(File file);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.radio_record_hold);
    }

    public void setOnRecordFinishListener(OnRecordFinishListener listener) {
        mListener = listener;
    }

    /** One file, written anew by every recording. */
    public File getRecordFile() {
        // Returns the same path on every call, so each recording overwrites the last one; the
        // listener has to finish with the file before the next press starts writing.
        return new File(getContext().getCacheDir(), "voice.m4a");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stop(event.getAction() == MotionEvent.ACTION_UP);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void start() {
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, then format, then encoder and output file,
            // then prepare and start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(getRecordFile().getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            setText(R.string.radio_record_release);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setup leaves mRecorder null, so stop only resets the label.
            mRecorder = null;
        }
    }

    private void stop(boolean send) {
        setText(R.string.radio_record_hold);
        if (mRecorder == null) {
            return;
        }
        try {
            // stop throws when no usable audio was captured, for example on a very short press;
            // such a recording is discarded instead of sent.
            mRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        // Released in every case, so the next press builds a fresh recorder.
        mRecorder.release();
        mRecorder = null;
        if (send && mListener != null) {
            mListener.onRecordFinish(getRecordFile());
        }
    }
}
