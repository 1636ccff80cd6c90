/*
 * Builds the grouped information sections shown on the easter egg screen. Each invocation collects
 * ItemsContent groups in a fixed order: IDs, Biometrics, App Info and Location. When
 * shouldShowDebugMenus is set, an Environments group is added first and an
 * AvailableVerticalsContent group last, giving six groups instead of four. The per-call arguments
 * supply user, permission and settings data. The environment, app version, jurisdiction and device
 * context come from the EasterEggUiStateMapper passed in.
 */
package com.zaldatra.presentation.easterEgg

import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.domain.core.hasBiometricCapability
import com.zaldatra.domain.model.User
import com.zaldatra.presentation.easterEgg.data.EasterEggUiState
import settings.EasterEggSettings

/**
 * shouldShowDebugMenus is fixed at construction, so the choice between four and six groups cannot
 * change between invocations.
 */
class EasterEggUiStateMapperMapLambda(
    private val shouldShowDebugMenus: Boolean,
    private val stateMapper: EasterEggUiStateMapper
) {

    suspend operator fun invoke(
        clientId: String,
        isBiometricsEnabled: Boolean,
        user: User?,
        locationPermissionState: LocationHandler.LocationPermissionState,
        settings: EasterEggSettings
    ): EasterEggUiState {

        // Order of the add calls is the order the groups appear. Inside this apply block, add
        // targets the list being built.
        val bottomNavigationContent = mutableListOf<BottomNavigationContent>().apply {

            // Lists the active environment's name and its platform, site, CMS and geo URLs, read
            // from the mapper's environment.
            if (shouldShowDebugMenus) {
                // Within this with block, name and the URL properties resolve to
                // stateMapper.environment.
                add(with(stateMapper.environment) {
                    BottomNavigationContent.ItemsContent(
                        items = listOf(
                            BottomNavigationContent.Item(
                                title = "Name",
                                value = name,
                                hasShortInformation = true
                            ), BottomNavigationContent.Item(
                                title = "Platform",
                                value = platformUrl,
                                hasShortInformation = false
                            ),
                            BottomNavigationContent.Item(
                                title = "Site",
                                value = webUrl,
                                hasShortInformation = false
                            ),
                            BottomNavigationContent.Item(
                                title = "CMS",
                                value = cmsUrl,
                                hasShortInformation = false
                            ),
                            BottomNavigationContent.Item(
                                title = "Geo",
                                value = geoUrl,
                                hasShortInformation = false
                            )
                        ),
                        header = "Environments"
                    )
                })
            }

            // Player ID shows "Unknown" when no user is supplied. Client ID is always shown as
            // given.
            add(BottomNavigationContent.ItemsContent(
                items = listOf(
                    BottomNavigationContent.Item(
                        title = "Client ID",
                        value = clientId,
                        hasShortInformation = false
                    ),
                    BottomNavigationContent.Item(
                        title = "Player ID",
                        value = user?.userId ?: "Unknown",
                        hasShortInformation = true
                    )
                ),
                header = "ID's"
            ))

            // Availability is computed fresh from the device context on each call. The enabled
            // flag is the value passed in, so the two items can disagree.
            add(BottomNavigationContent.ItemsContent(
                items = listOf(
                    BottomNavigationContent.Item(
                        title = "Are available",
                        value = with(stateMapper.areBiometricsAvailableOnDevice.context) {
                            hasBiometricCapability().toString()
                        },
                        hasShortInformation = true
                    ),
                    BottomNavigationContent.Item(
                        title = "Are enabled",
                        value = isBiometricsEnabled.toString(),
                        hasShortInformation = true
                    )
                ),
                header = "Biometrics"
            ))

            // Inside run, version resolves to the app object's version.
            add(stateMapper.appState.app.run {
                BottomNavigationContent.ItemsContent(
                    items = listOf(
                        BottomNavigationContent.Item(
                            title = "App Version",
                            value = version,
                            hasShortInformation = true
                        )
                    ),
                    header = "App Info"
                )
            })

            // Jurisdiction comes from the mapper's user handler and does not depend on the
            // permission state below.
            add(BottomNavigationContent.ItemsContent(
                items = listOf(
                    BottomNavigationContent.Item(
                        title = "Jurisdiction",
                        value = stateMapper.userHandler.jurisdiction,
                        hasShortInformation = true
                    ),
                    BottomNavigationContent.Item(
                        title = "Status",
                        value = when (locationPermissionState) {
                            // The when is used as a value, so it must cover every
                            // LocationPermissionState. A new state fails to compile until a label
                            // is added here. Default is shown as "Not determined".
                            LocationHandler.LocationPermissionState.Granted -> "Granted"
                            LocationHandler.LocationPermissionState.NotGranted -> "Not granted"
                            LocationHandler.LocationPermissionState.Denied -> "Denied"
                            LocationHandler.LocationPermissionState.Default -> "Not determined"
                        },
                        hasShortInformation = true
                    )
                ),
                header = "Location"
            ))

            // The verticals group copies the three settings flags unchanged and is added only for
            // debug menus, after Location.
            if (shouldShowDebugMenus) {
                add(BottomNavigationContent.AvailableVerticalsContent(
                    isSportsEnabled = settings.isSportsEnabled,
                    isCasinoEnabled = settings.isCasinoEnabled,
                    areVerticalSettingsEnabled = settings.areVerticalSettingsEnabled
                ))
            }
        }

        // toList copies the mutable builder into a read-only list for the state.
        return EasterEggUiState(
            groups = bottomNavigationContent.toList(),
        )
    }
}
