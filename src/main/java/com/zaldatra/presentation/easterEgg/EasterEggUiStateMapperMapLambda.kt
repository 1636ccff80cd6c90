package com.zaldatra.presentation.easterEgg

import com.zaldatra.domain.core.LocationHandler
import com.zaldatra.domain.core.hasBiometricCapability
import com.zaldatra.domain.model.User
import com.zaldatra.presentation.easterEgg.data.EasterEggUiState
import settings.EasterEggSettings

/**
 * Builds the easter-egg bottom sheet sections in a fixed order; environment details and vertical
 * toggles appear only when shouldShowDebugMenus is true.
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

        // The order of adds sets display order: environments, IDs, biometrics, app info, location,
        // then verticals.
        val bottomNavigationContent = mutableListOf<BottomNavigationContent>().apply {

            if (shouldShowDebugMenus) {
                // Only the Name value is copiable; the four URL items are display-only.
                add(with(stateMapper.environment) {
                    BottomNavigationContent.ItemsContent(
                        items = listOf(
                            BottomNavigationContent.Item(
                                text = "Name",
                                value = name,
                                copiable = true
                            ), BottomNavigationContent.Item(
                                text = "Platform",
                                value = platformUrl,
                                copiable = false
                            ),
                            BottomNavigationContent.Item(
                                text = "Site",
                                value = webUrl,
                                copiable = false
                            ),
                            BottomNavigationContent.Item(
                                text = "CMS",
                                value = cmsUrl,
                                copiable = false
                            ),
                            BottomNavigationContent.Item(
                                text = "Geo",
                                value = geoUrl,
                                copiable = false
                            )
                        ),
                        header = "Environments"
                    )
                })
            }

            // Player ID falls back to "Unknown" when user is null.
            add(BottomNavigationContent.ItemsContent(
                items = listOf(
                    BottomNavigationContent.Item(
                        text = "Client ID",
                        value = clientId,
                        copiable = false
                    ),
                    BottomNavigationContent.Item(
                        text = "Player ID",
                        value = user?.userId ?: "Unknown",
                        copiable = true
                    )
                ),
                header = "ID's"
            ))

            add(BottomNavigationContent.ItemsContent(
                items = listOf(
                    BottomNavigationContent.Item(
                        text = "Are available",
                        value = with(stateMapper.areBiometricsAvailableOnDevice.context) {
                            // Reports the device capability through the context held by
                            // areBiometricsAvailableOnDevice, separate from whether biometrics are
                            // enabled.
                            hasBiometricCapability().toString()
                        },
                        copiable = true
                    ),
                    BottomNavigationContent.Item(
                        text = "Are enabled",
                        value = isBiometricsEnabled.toString(),
                        copiable = true
                    )
                ),
                header = "Biometrics"
            ))

            add(stateMapper.appState.app.run {
                BottomNavigationContent.ItemsContent(
                    items = listOf(
                        BottomNavigationContent.Item(
                            text = "App Version",
                            value = version,
                            copiable = true
                        )
                    ),
                    header = "App Info"
                )
            })

            // Jurisdiction is read from userHandler at build time rather than passed in, so it
            // reflects the value when this runs.
            add(BottomNavigationContent.ItemsContent(
                items = listOf(
                    BottomNavigationContent.Item(
                        text = "Jurisdiction",
                        value = stateMapper.userHandler.jurisdiction,
                        copiable = true
                    ),
                    BottomNavigationContent.Item(
                        text = "Status",
                        value = when (locationPermissionState) {
                            // This when has no else branch, so a new LocationPermissionState value
                            // must be mapped here or the code stops compiling.
                            LocationHandler.LocationPermissionState.Granted -> "Granted"
                            LocationHandler.LocationPermissionState.NotGranted -> "Not granted"
                            LocationHandler.LocationPermissionState.Denied -> "Denied"
                            LocationHandler.LocationPermissionState.Default -> "Not determined"
                        },
                        copiable = true
                    )
                ),
                header = "Location"
            ))

            // Vertical toggles are debug-only, like the environment section, and always come last.
            if (shouldShowDebugMenus) {
                add(BottomNavigationContent.AvailableVerticalsContent(
                    isSportsEnabled = settings.isSportsEnabled,
                    isCasinoEnabled = settings.isCasinoEnabled,
                    areVerticalSettingsEnabled = settings.areVerticalSettingsEnabled
                ))
            }
        }

        // toList copies the builder into a read-only list, so the state does not hold the mutable
        // one.
        return EasterEggUiState(
            groups = bottomNavigationContent.toList(),
        )
    }
}
