/*
 * Shows a minutes-and-seconds count-down from the index bean's count_down_time and calls the
 * listener when it reaches zero. Each setViewData call rebuilds the timer. The text is set once at
 * the start, on every one-second tick and again at finish. The timer is cancelled when the view
 * detaches, so no tick writes to a removed view.
 */
package com.taldalia.active.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvero.palace.almost.R;
import com.taldalia.active.bean.PartJobIndexBean;

/** Counts down the index's count_down_time (seconds) as mm:ss and tells the listener at 0. */
public class PartTaskTimerView extends TextView {
    private CountDownTimer timer;
    private TimerListener listener;

    public interface TimerListener {
        void onFinish();
    }

    public PartTaskTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmTimerListener(TimerListener listener) {
        this.listener = listener;
    }

    /** Restarts the count-down; an earlier one is stopped. */
    public void setViewData(PartJobIndexBean bean) {
        cancel();
        show(bean.getCount_down_time() * 1000);
        timer = new CountDownTimer(bean.getCount_down_time() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    private void show(long millis) {
        // Rounds up to whole seconds. For example, 59 001 ms shows 60 seconds, that is 1 minute
        // and 0 seconds, so the first value matches the full time and zero appears only at finish.
        long seconds = (millis + 999) / 1000;
        setText(getContext().getString(R.string.part_count_down, seconds / 60, seconds % 60));
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
