/*
 * Background loader for the saved-sounds list. It scans soundDir for .mp3 files and builds a
 * SoundItem for each file with its name, path, modification time, formatted date and duration. It
 * then sorts the activity's list and posts SetAdapterRunnable to the UI thread to bind it.
 */
package com.prirara.changesound;

import android.media.MediaPlayer;
import android.net.Uri;

import com.prirara.changesound.model.SoundItem;
import com.prirara.changesound.util.SoundItemComparator;
import com.prirara.changesound.util.StoragePaths;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

final class LoadSoundsRunnable implements Runnable {
    final SoundListActivity activity;

    LoadSoundsRunnable(SoundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        File dir = new File(StoragePaths.soundDir);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".mp3")) {
                    SoundItem item = new SoundItem();
                    // The name stops at the first dot, so "a.b.mp3" becomes "a".
                    item.setName(file.getName().substring(0, file.getName().indexOf(".")));
                    item.setPath(file.getAbsolutePath());
                    item.lastModified = file.lastModified();
                    item.setDate(new SimpleDateFormat("MM-dd HH:mm").format(new Date(item.lastModified)));
                    MediaPlayer player = MediaPlayer.create(this.activity.context, Uri.fromFile(file));
                    // create returns null for unreadable files
                    if (player != null) {
                        item.setDuration(player.getDuration());
                        player.release();
                    }
                    // Items go to the front; the stable sort below keeps that order only among
                    // ties.
                    this.activity.sounds.add(0, item);
                }
            }
            Collections.sort(this.activity.sounds, new SoundItemComparator());
        }
        // This is posted even when listFiles returned null, so the list still binds.
        this.activity.runOnUiThread(new SetAdapterRunnable(this));
    }
}
