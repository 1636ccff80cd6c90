/*
 * Keeps the remembered username in step with the save-username checkbox. It reads the stored name
 * from the data store manager behind the repository's local data source, then saves or removes it.
 */
package com.zaldatra.presentation.login.usecases

import com.zaldatra.presentation.login.data.LocalPersistenceDataSourceImpl
import com.zaldatra.presentation.login.data.LoginRepository
import javax.inject.Inject

class UpdateUsernameStorageUseCase @Inject constructor(private val loginRepository: LoginRepository) {
    suspend operator fun invoke(username: String, isSaveUsernameChecked: Boolean) {
        val storedUsername = (loginRepository.localDataSource as LocalPersistenceDataSourceImpl).dataStoreManager.username()
        val diff = storedUsername != username

        // Checked with the same name writes nothing, checked with a new name saves it, and
        // unchecked removes it whatever was stored.
        if (isSaveUsernameChecked && diff) {
            (loginRepository.localDataSource as LocalPersistenceDataSourceImpl).dataStoreManager.saveUsername(username)
        } else if (!isSaveUsernameChecked) {
            (loginRepository.localDataSource as LocalPersistenceDataSourceImpl).dataStoreManager.removeUsername()
        }
    }
}
