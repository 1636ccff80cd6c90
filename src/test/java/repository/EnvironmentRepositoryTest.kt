package repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.config.EnvironmentName
import com.zaldatra.domain.core.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EnvironmentRepositoryTest {
    @Test
    fun theShippedEnvironmentsAreOnThisMachineAndTheSavedOneIsChosen() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "settings.preferences_pb") }
        val dataStoreManager = DataStoreManager(dataStore, EnvironmentName())
        val repository = EnvironmentRepository(context, dataStoreManager)
        // Five base URLs from each environment, flattened into one list.
        val urls = repository.environments.flatMap { listOf(it.platformUrl, it.webUrl, it.cmsUrl, it.geoUrl, it.gatewayUrl) }
        assertTrue(urls.all { it.startsWith("http://127.0.0.1:") })
        assertEquals("PROD", repository.getEnvironment().name)
        dataStoreManager.saveEnvironment("QA")
        // getEnvironment is read again after the save, so the choice follows the stored name
        // rather than one fixed at construction.
        assertEquals("http://127.0.0.1:8471/platform/", repository.getEnvironment().platformUrl)
    }
}
