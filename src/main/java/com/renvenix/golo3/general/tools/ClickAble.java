/*
 * Clickable text span that hands each click to the wrapped listener and paints the default link
 * style.
 */
package com.renvenix.golo3.general.tools;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickAble extends ClickableSpan implements View.OnClickListener {
    private final View.OnClickListener mListener;

    private boolean noUnderLine;

    public ClickAble(View.OnClickListener l, boolean noUnderLine) {
        mListener = l;
        this.noUnderLine = noUnderLine;
    }

    @Override
    public void onClick(View v) {
        mListener.onClick(v);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after the default styling so the flag alone decides the underline; false keeps it.
        ds.setUnderlineText(!noUnderLine);
    }
}
