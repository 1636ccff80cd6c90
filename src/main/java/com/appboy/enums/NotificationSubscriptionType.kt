package com.appboy.enums

typealias NotificationSubscriptionType = com.braze.enums.NotificationSubscriptionType
