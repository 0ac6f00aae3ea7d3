/*
 * Sound-adjustment panel on BaseDialog's light bottom variant, with seek bars for rate, pitch and
 * tempo. Each bar runs from 0 to 100 and starts at 50. onProgressChanged stores progress minus 50,
 * so every held value ranges from -50 to 50, with 0 in the middle. The share and save buttons only
 * report their id to the ValueListener, which can then read the three values through the getters.
 */
package com.prirara.changesound.dialog;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prirara.changesound.R;

public final class SeekBarDialog extends BaseDialog implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private ValueListener callback;
    /**
     * Field initializers run after the super constructor, so these start at 0.0 even though the
     * bars already sit at 50, which maps to the same 0.
     */
    private float rateValue = 0.0F;
    private float tempoValue = 0.0F;
    private float pitchValue = 0.0F;
    private SeekBar rateBar;
    private SeekBar tempoBar;
    private SeekBar pitchBar;

    public SeekBarDialog(Context context, ValueListener listener) {
        super(context, '\0');
        this.callback = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(R.color.alpha_black));
            View rootView = findViewById(R.id.ContentBottom);

            if (rootView != null) {
                // Replaces the true that BaseDialog set on this root.
                rootView.setFitsSystemWindows(false);
            }
        }
    }

    /**
     * The listener is attached last, so this initial setProgress does not reach onProgressChanged.
     */
    private SeekBar initSeekBar(View holder, int resId) {
        final SeekBar seekBar = (SeekBar) holder.findViewById(resId);
        seekBar.setMax(100);
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(this);
        return seekBar;
    }

    /**
     * Called from the BaseDialog constructor, so the three bar fields are set before this class's
     * constructor body runs.
     */
    @Override
    protected final View createContentView() {
        View holder = LayoutInflater.from(context).inflate(
                R.layout.dialog_custom_sound, null);
        TextView shareText = (TextView) holder
                .findViewById(R.id.tv_share);
        TextView saveText = (TextView) holder
                .findViewById(R.id.tv_save);
        rateBar = initSeekBar(holder, R.id.sb_rate);
        pitchBar = initSeekBar(holder, R.id.sb_pitch);
        tempoBar = initSeekBar(holder, R.id.sb_tempo);
        saveText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        return holder;
    }

    @Override
    protected final void onDismissed() {
        super.onDismissed();
    }

    public final float getTempoValue() {
        return this.tempoValue;
    }

    public final float getPitchValue() {
        return this.pitchValue;
    }

    public final float getRateValue() {
        return this.rateValue;
    }

    @Override
    public final void onClick(View view) {
        // Passes the clicked button id, tv_share or tv_save. Dismissing is left to the
        // callback.
        this.callback.onValueSelected(view.getId());
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar,
                                        int progress, boolean fromUser) {
        // Example: moving the pitch bar to 80 stores 30, and moving it to 10 stores -40. fromUser
        // is ignored, so programmatic changes count too.
        if (seekBar.equals(this.rateBar)) {
            this.rateValue = progress - 50;
        } else if (seekBar.equals(this.tempoBar)) {
            this.tempoValue = progress -50;
        } else if (seekBar.equals(this.pitchBar)) {
            this.pitchValue = progress -50;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
