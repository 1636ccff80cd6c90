/*
 * Loads the environment list once, at construction, and picks the active environment by the name
 * that DataStoreManager saved.
 */
package repository

import android.content.Context
import com.google.gson.Gson
import com.zaldatra.domain.core.DataStoreManager
import com.zaldatra.network.core.Environment

/**
 * The named environments of the settings file shipped in assets, and the one chosen in the dev
 * menu, which DataStoreManager keeps.
 */
class EnvironmentRepository(
    context: Context,
    private val dataStoreManager: DataStoreManager,
) {
    /**
     * The file is read eagerly in the constructor on the calling thread, so a missing or malformed
     * file makes construction throw. use closes the reader either way.
     */
    val environments: List<Environment> = context.assets.open(SETTINGS_FILE).reader().use {
        Gson().fromJson(it, Array<Environment>::class.java).toList()
    }

    /**
     * The saved environment, or the default one while none is saved (the first one when the saved
     * name is no longer in the settings). A copy, so that the dev menu renaming it leaves the list
     * as it is. Blocks for the DataStore read.
     */
    fun getEnvironment(): Environment {
        val name = dataStoreManager.getSavedEnvironmentBlocking()
        // If the settings list is empty, first() throws NoSuchElementException.
        return (environments.firstOrNull { it.name == name } ?: environments.first()).copy()
    }

    private companion object {
        const val SETTINGS_FILE = "environments.json"
    }
}
