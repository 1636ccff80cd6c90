/*
 * Checks DevScreen's environment picker under Robolectric, using a real preferences DataStore file
 * named dev. Clicking QA must change the Environment object in place, save QA through
 * DataStoreManager and show a dialog whose OK calls the restart callback.
 */
package com.zaldatra.presentation.dev

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.config.EnvironmentName
import com.zaldatra.domain.core.DataStoreManager
import com.zaldatra.ui.ComposeRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.EnvironmentRepository

@RunWith(RobolectricTestRunner::class)
class DevScreenTest {
    @get:Rule
    val rule = ComposeRule()

    @Test
    fun choosingAnEnvironmentSavesItAndItsDialogAsksForTheRestart() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The same DataStoreManager goes to the repository and to the view model, so what the
        // screen saves is what getSavedEnvironment reads.
        val dataStoreManager = DataStoreManager(
            PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("dev") }, EnvironmentName()
        )
        val repository = EnvironmentRepository(context, dataStoreManager)
        val environment = repository.getEnvironment()
        var restarted = false
        rule.setContent {
            DevScreen(DevViewModel(environment, dataStoreManager, repository, DevState())) { restarted = true }
        }

        // PROD is on screen before any choice is made.
        rule.onNodeWithText("PROD").assertExists()
        rule.onNodeWithText("QA").performClick()
        rule.onNodeWithText("Environment changed").assertExists()
        rule.onNodeWithText("OK").performClick()
        assertTrue(restarted)
        // The object passed to the view model is the one checked, so the choice must change it in
        // place rather than replace it.
        assertEquals("QA", environment.name)
        // runBlocking reads back the stored value, which must match the choice.
        assertEquals("QA", runBlocking { dataStoreManager.getSavedEnvironment() })
    }
}
