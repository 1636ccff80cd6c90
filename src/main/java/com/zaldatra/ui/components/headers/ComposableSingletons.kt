/*
 * Holds a composable lambda for a RowScope slot with an empty body. Its only action is to skip to
 * the group end when the composer reports that it may skip.
 */
package com.zaldatra.ui.components.headers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal val titledTopHeaderView: ComposableLambda = composableLambdaInstance(-401665471, false) { _: RowScope, composer: Composer, changed: Int ->
    if ((changed and 81) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    }
}
