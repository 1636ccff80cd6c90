/*
 * Holds the app's shared constant values: storage keys, URI scheme prefixes, event and message
 * names, URL paths, status codes and time spans in milliseconds. They are all compile-time
 * constants in one object, so callers read them directly and no state is kept.
 */
package com.zaldatra.domain.core

object Constants {
    const val LOGGED_IN_USER = "loggedin_user"
    /**
     * The URI scheme prefixes keep their trailing colon, so a string can be tested with startsWith
     * or built by concatenation, as in MAIL_TO + an address.
     */
    const val JAVASCRIPT: String = "javascript:"
    const val MAIL_TO: String = "mailto:"
    const val PHONE_TO: String = "tel:"
    /**
     * Includes the leading dot, so an endsWith check on a file name matches only the whole
     * extension.
     */
    const val PDF_EXTENSION = ".pdf"
    /**
     * A charset name in the form that standard Java charset lookups accept.
     */
    const val UTF8 = "UTF-8"

    // Rewards actions
    const val REWARDS_NAVIGATE_AND_DISMISS = "WB_WH_Dismiss_And_Navigate"
    const val REWARDS_OPEN_BLANK_PAGE = "WB_WH_OpenBlankPage"
    const val REWARDS_OPEN_FULL_PAGE = "WB_WH_OpenFullPage"
    const val REWARDS_DISMISS = "WB_WH_Dismiss"

    /**
     * Both delays are in milliseconds: 30 * 1000 = 30000 normally and 3 * 1000 = 3000 in game
     * mode.
     */
    const val AUTH_VALIDATE_REQUEST_DELAY = 30 * 1000L
    const val AUTH_VALIDATE_REQUEST_DELAY_GAMEMODE = 3 * 1000L

    const val ADVERTISING_ID = "advertisingId"
    const val USER_AGENT = "whg-native"
    const val MANUAL_LOGOUT_EVENT = "native-logout-manual"
    const val NATIVE_LOGIN_EVENT = "native-login"

    // Navigation
    const val NAV_ARG = "navArgs"
    const val RETURN_URL_NAV_ARG = "returnUrl"

    const val NEW_USER = "new_user"

    // Casino Events
    const val CASINO_GAME_URL_REGEX = "/play/"

    // OTP channel
    const val OTP_CHANNEL_SMS = "SMS"
    /**
     * Paired with START_OTP_SUBSTRING, a substring from 0 to 6 keeps the first six characters; on
     * a shorter string, substring with these bounds throws.
     */
    const val END_OTP_MAX = 6
    /**
     * If we want to get a part of an OTP string starting from Beginning (0 position) with end depending on provided [END_OTP_MAX]
     */
    const val START_OTP_SUBSTRING = 0

    const val NATIVE_DISMISS_REGISTRATION = "native_dismiss_registration"
    const val REGISTRATION_SUCCESS = "registration-success"

    // Brands
    const val WYNN_BRAND = 129

    // Emails and Push Notifications
    const val PUSH_NOTIFICATIONS_ON = "native-braze-push-on"
    const val PUSH_NOTIFICATIONS_OFF = "native-braze-push-off"
    const val EMAILS_ON = "native-braze-emails-on"
    const val EMAILS_OFF = "native-braze-emails-off"

    // Errors
    const val MAINTENANCE_ERROR_CODE = 503

    const val WEB_NATIVE_BRIDGE_NAME = "bridge"
    const val PROD_WEB_USER = "Admin"
    const val PROD_PASS = "PROD_PASSWORD_PLACEHOLDER"

    // Location
    const val US_PA = "US-PA"
    const val LOCATION_REQUEST_CODE = 122

    const val WEB_VIEW_LOADING_DELAY = 50L

    // Brands Names
    const val RESPONSIBLE_GAMING_NAME = "Responsible Gaming"
    const val RESPONSIBLE_GAMBLING_NAME = "Responsible Gambling"

    const val RELOAD_GAME = "reloadGame"
    const val CLOSE_GAME = "rgs2custCloseGame"
    const val DEPOSIT_TITLE = "deposit"
    const val WITHDRAWAL_TITLE = "withdraw"
    const val TITLE_CASINO = "casino"
    const val TITLE_ALL = "all"
    const val CLOSE_CASHIER = "success-close"
    const val CASHIER_FIRST_DEPOSIT_SUCCESS = "ftdSuccess"
    const val CASHIER_OPEN_HISTORY = "transaction-history"
    const val CASHIER_DEPOSIT_CANCELLED = "cancel"
    const val CASHIER_DEPOSIT_SUCCESS = "depositSuccess"
    const val CASHIER_LOAD_PAYPAL = "whg-cashier-load-paypal"
    const val CASHIER_READY = "cashier-ready"
    const val CASHIER_OPEN_EXTERNAL_BROWSER = "ExternalBrowserIntegration"
    const val CASHIER_UI_CONFIG_EVENT = "whg-cashier-ui-config-listener-ready"
    const val CASHIER_FIRST_DEPOSIT_MESSAGE = "first-deposit"
    const val DEPOSIT_LAUNCH = "deposit-launch"
    const val WITHDRAWAL_LAUNCH = "withdrawal-launch"
    const val CASINO_GAME_MODE_EVENT = "native-play-page-loaded"
    const val CASINO_PAGE_TITLE_EVENT = "native-page-title"
    /**
     * Lobby paths begin with a slash, so they join a base URL without an extra separator unless
     * that URL already ends in one.
     */
    const val CASINO_LOBBY_LINK_PATH = "/mobileall"
    const val PROMOTIONS_LOBBY_LINK_PATH = "/all"

    const val SESSION_ID_EVENT = "native-sessionid"
    const val SESSION_MESSAGE_TYPE_ERROR = "error"
    const val CASHIER_FIRST_DEPOSIT_EVENT_NAME = "first_deposit"
    const val CASHIER_DEPOSITED_EVENT_NAME = "deposited"
    const val CASHIER_OPEN_LIMITS = "open-deposit-limits"

    const val NATIVE_BALANCE_EVENT = "native-balance"
    const val OPEN_SPORT_VERTICAL = "native-open-sport"
    const val OPEN_PROMOTIONS_VERTICAL = "native-open-promotions"
    const val OPEN_MY_BETS_VERTICAL = "native-open-mybets"
    const val NATIVE_OPEN_CASINO = "native-open-casino"
    const val NATIVE_REGISTRATION = "native-registration"
    /**
     * ZERO_SECONDS is an Int while ZERO_SECOND further down is a Long; THREE_SECONDS is 3000, a
     * millisecond count despite its name.
     */
    const val ZERO_SECONDS = 0
    const val THREE_SECONDS = 3000L
    const val RESPONSIBLE_GAMING_URL = "/page/responsible-gambling"

    const val REGISTRATION_PERSONAL_DETAILS_PATH = "/create-account/personal-details"
    const val FORCE_LOGOUT_ERROR_CODE = 254
    const val FORCE_LOGOUT_TIMEOUT = 15 * 60 * 1000L /* 15 minutes */
    const val PROMOTIONS_ID = "signUpPromoId"

    // Dates
    const val LONG_ONE_HOUR_IN_MILLIS = 60 * 60 * 1000L
    /**
     * These Long values share the millisecond unit of LONG_ONE_HOUR_IN_MILLIS above, which is 60 *
     * 60 * 1000 = 3600000.
     */
    const val LONG_ONE_SECOND = 1000L
    const val ZERO_SECOND = 0L
    /**
     * This is the default geoRetryTime of DateCalculationHelper, so calculateTimeLeft returns 5000
     * when its timestamp is empty or fails to parse.
     */
    const val GEO_DEFAULT_RETRY_TIME_MS = 5_000L

    const val LIVE_CHAT_PATH = "show_zendesk_window"
    const val OPEN_EXTERNAL_LINK = "native-open-external-link"
    const val REWARDS_OPEN_FROM_CTA = "native-open-rewards"
    /**
     * Has no leading ? or &, so whoever appends it must add the separator; RESET_ARGUMENTS_SUFFIX
     * carries its own &, which fits a URL that already has a query.
     */
    const val REWARDS_VERIFICATION_SUFFIX = "verification=1"

    const val ACCOUNT_MENU_PATH = "/account/menu"
    const val RESET_ARGUMENTS_SUFFIX = "&require=dob,ssnMatch"
}
