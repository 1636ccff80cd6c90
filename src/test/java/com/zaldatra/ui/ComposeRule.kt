/*
 * Wraps a Compose test rule so that its host activity is registered with Robolectric's package
 * manager before the wrapped rule runs the test. Every other rule call is delegated unchanged.
 */
package com.zaldatra.ui

import android.app.Activity
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * createComposeRule() that can start: its host, androidx.activity.ComponentActivity, is declared by
 * no manifest here (Gradle would merge it in from ui-test-manifest), so it is registered with
 * Robolectric's package manager before the rule starts it; so is another host a rule starts.
 */
class ComposeRule(
    private val compose: ComposeContentTestRule = createComposeRule(),
    private val host: Class<out Activity> = ComponentActivity::class.java,
) : ComposeContentTestRule by compose {
    override fun apply(base: Statement, description: Description): Statement {
        // The wrapped statement is built here, but the registration below runs only when the test
        // executes, just before the wrapped rule launches the host; an already declared host is
        // left as it is.
        val started = compose.apply(base, description)
        return object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<android.content.Context>()
                shadowOf(context.packageManager)
                    .addActivityIfNotPresent(ComponentName(context, host))
                started.evaluate()
            }
        }
    }
}
