/*
 * Background job that changes a sound and turns it into MP3. doInBackground runs the native
 * process step on one ConvertParams, then converts the changed WAV to one of two MP3 names chosen
 * by the custom-mode flag. onPostExecute runs on the UI thread: it shows a result toast, records
 * which MP3 is now the latest saved file and, in custom mode, opens the option dialog. Both
 * methods read the flag, so setCustomMode must come before execute.
 */
package com.prirara.changesound;

import android.os.AsyncTask;
import android.widget.Toast;

import com.prirara.changesound.util.StoragePaths;
import com.prirara.changesound.dialog.OptionDialog;
import org.norletra.jni.SoundStretchLoader;

public final class ConvertTask extends AsyncTask {
    private boolean customMode;
    final MainActivity activity;

    protected ConvertTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Both doInBackground and onPostExecute read this, so set it before execute. Custom mode writes
     * customChangedMp3Name and then opens the option dialog.
     */
    public final void setCustomMode(boolean isCustomMode) {
        customMode = isCustomMode;
    }

    protected final Object doInBackground(Object... convertConfig) {
        // The cast needs the execute argument array itself to be a ConvertParams[]; only its first
        // element is read.
        ConvertParams params = ((ConvertParams[]) convertConfig)[0];
        SoundStretchLoader.instance.process(params.sourcePath, params.targetPath, params.tempo, params.pitch, params.rate);
        if (customMode) {
            MainActivity.convertmp3(StoragePaths.tempDir + activity.changedWavName, StoragePaths.tempDir + activity.customChangedMp3Name);
        } else {
            MainActivity.convertmp3(StoragePaths.tempDir + activity.changedWavName, StoragePaths.tempDir + activity.changedMp3Name);
        }
        // Every return here is 0L, which onPostExecute reads as success.
        return 0L;
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        if ((Long) result == 0) {
            Toast.makeText(activity.context, 2131099682, Toast.LENGTH_SHORT).show();
            if (customMode) {
                activity.savedFileName = StoragePaths.tempDir + activity.customChangedMp3Name;
            } else {
                activity.savedFileName = StoragePaths.tempDir + activity.changedMp3Name;
            }
            if (customMode) {
                new OptionDialog(this.activity.context, this.activity).show();
            }
        } else {
            Toast.makeText(activity.context, 2131099683, Toast.LENGTH_SHORT).show();
        }
        // busy is cleared on every path, after the toast and any dialog.
        activity.busy = false;
    }
}
