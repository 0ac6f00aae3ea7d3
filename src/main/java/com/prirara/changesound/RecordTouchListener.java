package com.prirara.changesound;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler for the record button. It returns true so it keeps receiving the move and up
 * events of the gesture.
 */
final class RecordTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    RecordTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Recording starts only if message 1 is still pending after 600 ms; clearing it first
            // leaves one start at most.
            case MotionEvent.ACTION_DOWN:
                activity.recordButton.setImageResource(2130837539);
                activity.recordButton.setPressed(true);
                activity.touchDownX = event.getX();
                activity.touchDownY = event.getY();
                activity.handler.removeMessages(1);
                activity.handler.sendEmptyMessageDelayed(1, 600);
                break;
            // On release or cancel, a pending start is cancelled and a stop is sent, even when
            // recording never began.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.recordButton.setPressed(false);
                activity.handler.removeMessages(1);
                activity.handler.sendEmptyMessage(2);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger away before recording starts cancels the press
                if (!activity.recording && (Math.abs(event.getX() - activity.touchDownX) > 5.0f || Math.abs(event.getY() - activity.touchDownY) > 5.0f)) {
                    activity.recordButton.setPressed(false);
                    activity.handler.removeMessages(1);
                    activity.handler.sendEmptyMessage(2);
                }
                break;
        }
        return true;
    }
}
