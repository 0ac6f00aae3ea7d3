/*
 * UI-thread step that wraps the activity's loaded sounds list in a new SoundListAdapter and sets
 * it on the list view.
 */
package com.prirara.changesound;

final class SetAdapterRunnable implements Runnable {
    final LoadSoundsRunnable parent;

    SetAdapterRunnable(LoadSoundsRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        SoundListAdapter soundListAdapter = new SoundListAdapter(this.parent.activity, this.parent.activity.context, this.parent.activity.sounds);
        this.parent.activity.listView.setAdapter(soundListAdapter);
    }
}
