// Stand-in for accompanist's FlowRow (com.google.accompanist.flowlayout); its Compose deps are not served here.
package com.google.accompanist.flowlayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Ignores modifier and never wraps; accompanist's FlowRow wraps children onto new rows.
 */
@Composable
fun FlowRow(modifier: Modifier = Modifier, content: @Composable () -> Unit) = content()
