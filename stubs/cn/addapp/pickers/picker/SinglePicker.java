// Stand-in for the addapp pickers' SinglePicker (cn.addapp.pickers), not served by any registry.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** A dialog with one wheel over the items and an OK button that reports the item on the wheel. */
public class SinglePicker<T> {
    /**
     * Each call to show builds a new platform NumberPicker in an untitled Dialog, labelled with
     * String.valueOf of each item, plus an OK button. The setters only store options that show
     * reads, so they must be called before it. OK dismisses the dialog and passes the wheel's
     * index and item to the listener.
     */
    private final Activity activity;
    private final List<T> items;
    private OnItemPickListener<T> listener;
    private boolean canLoop;
    private boolean halfScreen;
    private int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private boolean lineVisible = true;
    private int textSize;
    private Integer textColor;
    private Dialog dialog;

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Half-screen pickers sit at the bottom of the window; others in the middle. */
    public void setHalfScreen(boolean halfScreen) {
        this.halfScreen = halfScreen;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setLineVisible(boolean visible) {
        this.lineVisible = visible;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSelectedTextColor(int color) {
        this.textColor = color;
    }

    // The platform wheel has one text colour, a fixed number of visible rows and no 3D mode:
    // these calls change nothing.
    public void setWheelModeEnable(boolean enable) {
    }

    public void setOffset(int offset) {
    }

    public void setUnSelectedTextColor(int color) {
    }

    public void show() {
        if (items.isEmpty()) return;
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(canLoop);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!lineVisible) wheel.setSelectionDividerHeight(0);
        if (textSize > 0) wheel.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
        if (textColor != null) wheel.setTextColor(textColor);

        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            int index = wheel.getValue();
            if (listener != null) listener.onItemPicked(index, items.get(index));
        });

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(wheel, new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null && halfScreen) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
