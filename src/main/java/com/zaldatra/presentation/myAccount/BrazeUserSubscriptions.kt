package com.zaldatra.presentation.myAccount

import com.appboy.enums.NotificationSubscriptionType
import com.braze.BrazeUser

// The push and e-mail opt-in calls of the account screen, under the names it calls them by.
internal fun BrazeUser.p(subscriptionType: NotificationSubscriptionType) =
    setPushNotificationSubscriptionType(subscriptionType)

internal fun BrazeUser.x(subscriptionType: NotificationSubscriptionType) =
    setEmailNotificationSubscriptionType(subscriptionType)
