/*
 * Gives an empty FragmentActivity its own Hilt activity component, which ActivityComponentManager
 * builds on the first request and then reuses.
 */
package com.zaldatra.ui

import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An empty host activity that is a Hilt entry point (and a FragmentActivity, as BiometricPrompt
 * needs), for screens whose hiltViewModel() asks the activity's component:
 * `ComposeRule(createAndroidComposeRule<HiltComposeHost>(), HiltComposeHost::class.java)`.
 */
class HiltComposeHost : FragmentActivity(), GeneratedComponentManager<Any> {
    private val components by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = components.generatedComponent()
}
