/*
 * Navigates a first launch to the sign-up route by appending the promo-code argument string to the
 * route name.
 */
package com.zaldatra.presentation.core.mainscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zaldatra.presentation.core.navigation.NavigationRoutes

@Composable
fun IsFirstLaunchLaunchedEffect(
    isFirstLaunchBoolean: Boolean,
    navigate: (String) -> Unit,
    getSignUpArgsWithPromoCode: String
) {
    // The effect is keyed on the flag, so recomposing with an unchanged value does not navigate
    // again.
    LaunchedEffect(isFirstLaunchBoolean) {
        if (isFirstLaunchBoolean) {
            navigate(NavigationRoutes.SignUp.routeName + getSignUpArgsWithPromoCode)
        }
    }
}
