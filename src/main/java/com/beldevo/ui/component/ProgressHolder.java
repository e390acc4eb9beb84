/*
 * A dialog with a title and a SeekBar that maps a length from 1 to max onto slider positions 0 to
 * max - 1. Both setValue and onCreate subtract 1 when placing the slider, but the listener gets
 * the raw position, so a listener wanting the length adds 1. A value set before the dialog is
 * built is stored and applied in onCreate.
 */
package com.beldevo.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Slider dialog for a length from 1 to max; the listener gets the slider position, which counts
 * from 0.
 */
public class ProgressHolder extends Dialog {
    private final String title;
    private final int max;
    private final PtzValueListener listener;
    private int value;
    private SeekBar seekBar;

    public interface PtzValueListener {
        void onValueChanged(int value);
    }

    public ProgressHolder(Context context, int theme, String title, int value, PtzValueListener listener, int max) {
        super(context, theme);
        this.title = title;
        this.value = value;
        this.listener = listener;
        this.max = max;
    }

    /**
     * Shows the given length, from 1 to max.
     */
    public void setValue(int value) {
        this.value = value;
        if (seekBar != null) {
            // Before onCreate the seekBar is null, so only the stored value changes and onCreate
            // applies it later.
            seekBar.setProgress(value - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        layout.addView(titleView);
        seekBar = new SeekBar(getContext());
        // For max 10 the slider runs from 0 to 9, standing for lengths 1 to 10.
        seekBar.setMax(max - 1);
        seekBar.setProgress(value - 1);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags are reported, so setValue does not call the listener.
                if (fromUser) {
                    listener.onValueChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        layout.addView(seekBar);
        setContentView(layout);
    }
}
