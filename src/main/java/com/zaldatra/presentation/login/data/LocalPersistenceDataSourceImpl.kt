/*
 * Exposes a DataStoreManager as the login repository's local persistence source, also readable as
 * storage.
 */
package com.zaldatra.presentation.login.data

import com.zaldatra.domain.core.DataStoreManager

class LocalPersistenceDataSourceImpl(
    val dataStoreManager: DataStoreManager,
) : LoginRepository.LocalPersistenceDataSource {
    val storage: DataStoreManager get() = dataStoreManager
}
