// Stand-in for Jetpack Compose's ComposeView (androidx.compose.ui.platform), not served for Android here.
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A view that runs its composable content once; the stand-in has no Compose renderer, so it stays empty. */
public class ComposeView extends FrameLayout {
    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs content right away, while Compose waits until the view is attached.
     */
    public void setContent(Function0<Unit> content) {
        content.invoke();
    }
}
