/*
 * Background job, started on its own thread by SoundListAdapter.setSound, that applies a sound
 * file as alarm, ringtone or notification through RingtoneUtil. It then posts a ShowResultTask to
 * the UI thread to report the result.
 */
package com.prirara.changesound;

import com.prirara.changesound.util.RingtoneUtil;

import java.io.File;

final class SaveSoundTask implements Runnable {
    private final String path;
    private final String type;
    final SoundListAdapter adapter;

    SaveSoundTask(SoundListAdapter adapter,
                  String path, String type) {
        this.adapter = adapter;
        this.path = path;
        this.type = type;
    }

    @Override
    public final void run() {
        File file = new File(this.path);
        if ("alarm".equals(this.type)) {
            RingtoneUtil.setAlarm(this.adapter.context,
                    file.getAbsolutePath());
        } else if ("ring".equals(this.type)) {
            RingtoneUtil.setRingtone(this.adapter.context,
                    file.getAbsolutePath());
        } else if ("message".equals(this.type)) {
            RingtoneUtil.setNotification(this.adapter.context,
                    file.getAbsolutePath());
        }
        // Posted for every type, even one that matches none of the three branches, because the
        // dialog has to be built on the UI thread.
        this.adapter.activity.runOnUiThread(new ShowResultTask(this, this.type));
    }

}
