/*
 * initSeekBar has to run once the children exist and before any progress change or getProcess
 * call, since textView and seekBar stay null until it does. It claims the SeekBar's change
 * listener and refreshes the label on each progress change. It then forwards every callback to the
 * listener stored by setOnSeekBarChangeListener. That listener is read at callback time, so it may
 * be set before or after init.
 */
package com.renvenix.golo3.dvr.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvenix.golo3.dvr.R;

/**
 * Slider row: a SeekBar with a TextView that shows the current value above the thumb. Both
 * children are declared inside this layout in XML; initSeekBar() looks them up and wires them.
 */
public class SeekBarRelativeLayout extends RelativeLayout {
    private TextView textView;
    private SeekBar seekBar;
    private SeekBar.OnSeekBarChangeListener listener;

    public SeekBarRelativeLayout(Context context) {
        super(context);
    }

    public SeekBarRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected int getTextViewId() {
        return R.id.seek_bar_relative_layout_text_view;
    }

    protected int getSeekBarId() {
        return R.id.seek_bar_relative_layout_seek_bar;
    }

    public void initSeekBar() {
        textView = findViewById(getTextViewId());
        seekBar = findViewById(getSeekBarId());
        // This takes the bar's only listener slot, so outside code should register through this
        // layout's setter. Setting a listener on the SeekBar directly would replace this one and
        // stop the label from following the thumb.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showValue(progress);
                if (listener != null) {
                    listener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
        // Before the first layout pass the widths are 0, so this sets the text without moving the
        // label.
        showValue(seekBar.getProgress());
    }

    /**
     * Writes the value and centres the text over the thumb.
     */
    private void showValue(int progress) {
        textView.setText(String.valueOf(progress));
        int max = seekBar.getMax();
        int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        if (max > 0 && track > 0) {
            // For example, a bar width of 220 with 10 padding on each side gives a track of 200.
            // Progress 25 of max 100 then puts x at left + 10 + 50.
            float x = seekBar.getLeft() + seekBar.getPaddingLeft() + track * progress / (float) max;
            // Subtracting the label's left and half its width centres it. For example, x 160, left
            // 100 and width 40 give a shift of 40.
            textView.setTranslationX(x - textView.getLeft() - textView.getWidth() / 2f);
        }
    }

    public int getProcess() {
        return seekBar.getProgress();
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
    }
}
