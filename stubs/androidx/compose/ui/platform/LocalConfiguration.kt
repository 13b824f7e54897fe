// Stand-in for Jetpack Compose's LocalConfiguration (androidx.compose.ui.platform), not served for Android here.
package androidx.compose.ui.platform

import android.content.res.Configuration
import android.content.res.Resources

object LocalConfiguration {
    /**
     * System configuration, not the activity's as in Compose.
     */
    val current: Configuration get() = Resources.getSystem().configuration
}
