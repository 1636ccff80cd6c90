/*
 * Shows the launcher Compose screen and, when the starting intent is not an ACTION_MAIN launch,
 * builds a deeplink string from its URI path and query and passes it to the view model's deeplink
 * handler. When the screen asks to move on, this activity finishes and starts MainActivity.
 */
package com.zaldatra.presentation.launcher

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.zaldatra.domain.core.isNotNullOrEmptyTrimmed
import com.zaldatra.presentation.core.MainActivity

class LauncherActivity : LauncherActivityBase() {
    private val viewModel by viewModels<LauncherViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            LauncherScreenView(onNavigateToMain = {
                val mainIntent = Intent(this@LauncherActivity, MainActivity::class.java)
                mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                finish()
                startActivity(mainIntent)
            })
        }

        intent?.let {
            // A launcher tap carries ACTION_MAIN, so its data is ignored and no link is set.
            val dataLink = if (it.action != Intent.ACTION_MAIN) it.data else null
            dataLink?.let { uri ->
                val path = uri.path
                val query = uri.query
                // A null or blank path drops the link, even when a query is present.
                if (path.isNotNullOrEmptyTrimmed()) {
                    // For example, path "/offers" with query "id=7" gives "/offers?id=7", and a
                    // blank query gives just "/offers".
                    val deeplink = if (query.isNotNullOrEmptyTrimmed()) {
                        "$path?$query"
                    } else {
                        path
                    }
                    viewModel.deeplinkHandler.setDeeplink(deeplink)
                }
            }
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This replaces what getIntent returns from now on; the link parsing in onCreate does not
        // run again for it.
        setIntent(intent)
    }
}
