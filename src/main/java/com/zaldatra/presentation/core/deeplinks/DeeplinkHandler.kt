/*
 * Holds at most one pending deeplink route, mapped by DeeplinkMapper and exposed as a StateFlow,
 * together with a promo code. setDeeplink keeps the first mapped route until resetDeeplink clears
 * it. getLoginDeeplink wraps the pending route into a Login route that carries it as arguments.
 */
package com.zaldatra.presentation.core.deeplinks

import com.zaldatra.presentation.core.navigation.ComplexNavigationRoute
import com.zaldatra.presentation.core.navigation.NavigationRoutes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Singleton

@Singleton
class DeeplinkHandler  constructor(
    private val deeplinkMapper: DeeplinkMapper,
){
    private var _deeplink = MutableStateFlow<ComplexNavigationRoute?>(null)

    val deeplink: StateFlow<ComplexNavigationRoute?> = _deeplink.asStateFlow()

    private var _promoCode = ""

    /**
     * Only the Rewards route gets a navArgs query suffix, so that its arguments can follow it;
     * other names, including null, pass through unchanged.
     */
    private fun getOptionalNavRoute(routeName: String?): String?{
        val newStringRoute = when{
            routeName == NavigationRoutes.Rewards.routeName -> {
                "$routeName?navArgs="
            }
            else -> {
                routeName
            }
        }
        return newStringRoute
    }

    fun getLoginDeeplink(): ComplexNavigationRoute{
        val routeName = _deeplink.value?.navRoute?.routeName
        val curNavRoute = getOptionalNavRoute(routeName)

        val curDeeplink = _deeplink.value

        // For example, a pending Rewards route with arguments ?verification=1 gives the Rewards
        // route name, then ?navArgs=, then ?verification=1. With nothing pending, the arguments
        // are empty.
        return ComplexNavigationRoute(
            NavigationRoutes.Login,
            "${curNavRoute.orEmpty()}${curDeeplink?.optionalNavArgs.orEmpty()}",
            true
        )
    }

    fun getPromoCode(): String = _promoCode

    fun resetDeeplink() {
        _deeplink.value = null
    }

    /**
     * Saves the promo code that came through an AppsFlyer link.
     * @param code the promo code
     */
    fun setAppsFlyerPromoCode(code: String) {
        _promoCode = code
    }

    fun setDeeplink(deeplink: String?) {
        // A new route is stored only when nothing is pending, so later deeplinks are ignored until
        // resetDeeplink. A mapping that returns null leaves the slot open.
        _deeplink.value ?: run {
            _deeplink.value = deeplinkMapper.mapDeeplink(deeplink)
        }
    }
}
