/*
 * Handler that drives MainActivity's recording through three message codes. Code 1 starts
 * recording, code 2 stops the tick and the recording, and code 3 shows the elapsed time and then
 * posts itself again one second later. RecordTouchListener posts 1 after a 600 ms hold and 2 on
 * release. Once a 3 is queued, it repeats each second until a 2 removes it.
 */
package com.prirara.changesound;

import android.os.Handler;
import android.os.Message;
import android.view.HapticFeedbackConstants;
import android.view.View;

final class TimeHandler extends Handler {
    final MainActivity activity;

    TimeHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Long press reached: start recording
            case 1:
                activity.startRecord();
                // The long-press haptic effect confirms that recording has begun.
                activity.recordButton.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return;
            // Release: stop the timer and the recording
            case 2:
                // Removing the queued 3 ends the one-second tick loop.
                activity.handler.removeMessages(3);
                activity.stopRecord();
                return;
            // Show the elapsed time as mm:ss and tick again in one second
            case 3:
                String timeString;
                activity.recorderTimeView.setVisibility(View.VISIBLE);
                // elapsedSeconds counts the ticks shown so far; it goes up only after display, so
                // the first tick shows 00:00.
                long millis = activity.elapsedSeconds * 1000L;
                if (millis == 0) {
                    timeString = "00:00";
                } else {
                    // Whole hours are dropped: 3725 s is 3725000 ms, the remainder is 125000,
                    // giving 2 minutes 5 seconds, shown as 02:05.
                    long remainder = millis % 3600000;
                    int minutes = (int) (remainder / 60000);
                    int seconds = (int) (remainder % 60000 / 1000);
                    String displayMinutes = String.valueOf(minutes);
                    if (minutes < 10) {
                        displayMinutes = "0" + displayMinutes;
                    }
                    String displaySeconds = String.valueOf(seconds);
                    if (seconds < 10) {
                        displaySeconds = "0" + displaySeconds;
                    }
                    timeString = displayMinutes + ":" + displaySeconds;
                }
                activity.recorderTimeView.setText(timeString);
                // Clearing any pending 3 before posting again keeps a single tick queued.
                activity.handler.removeMessages(3);
                activity.handler.sendEmptyMessageDelayed(3, 1000);
                activity.elapsedSeconds++;
                return;
            default:
                return;
        }
    }
}
