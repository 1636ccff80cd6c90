/*
 * The @Singleton marks here take effect only because
 * DaggerWHGApplication_HiltComponents_SingletonC wraps each such call in scoped; a direct call
 * anywhere else always builds a new object. The chain runs from the DataStore through
 * DataStoreManager and EnvironmentRepository to the Environment. The brand info, the web links and
 * every Retrofit base URL are then read from that one Environment.
 */
package com.zaldatra.di

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.config.AppsFlyerKey
import app.config.BrandInfo
import app.config.EnvironmentName
import appstate.AppInfo
import appstate.AppState
import appstate.DeviceInfo
import com.jackpocket.casino.R
import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.DataStoreManager
import com.zaldatra.domain.core.SHARED_PREFS_FILE_NAME
import com.zaldatra.domain.model.AffiliateData
import com.zaldatra.network.core.Environment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import repository.EnvironmentRepository

/**
 * The app's bindings that no constructor gives: storage, settings, dispatchers and the web links.
 * DaggerWHGApplication_HiltComponents_SingletonC calls these as Hilt's generated code would.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The preferences file, which the easter egg's settings share; one DataStore for it as long as
     * the application lives, as DataStore allows only one active instance per file.
     */
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(SHARED_PREFS_FILE_NAME) }

    /**
     * Not scoped: each call makes a fresh EnvironmentName(), which DataStoreManager_Factory
     * receives through a method reference as its default.
     */
    @Provides
    fun provideDefaultEnvironmentName(): EnvironmentName = EnvironmentName()

    /**
     * Kept as one instance: provideEnvironment, DevViewModel and the application's injected field
     * all use the same repository.
     */
    @Provides
    @Singleton
    fun provideEnvironmentRepository(@ApplicationContext context: Context, dataStoreManager: DataStoreManager) =
        EnvironmentRepository(context, dataStoreManager)

    /** The one chosen at start; the dev menu's change takes effect when the app restarts. */
    @Provides
    @Singleton
    fun provideEnvironment(environmentRepository: EnvironmentRepository): Environment =
        environmentRepository.getEnvironment()

    /**
     * Dispatchers.IO fills both the first and third slots, so work sent to either runs on the same
     * IO pool; Default and Main fill the second and fourth.
     */
    @Provides
    @Singleton
    fun provideDispatchers() = AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.IO, Dispatchers.Main)

    /**
     * Not scoped: each call wraps the cached Environment's brandId in a new BrandInfo, and the
     * data class makes every such copy equal.
     */
    @Provides
    fun provideBrandInfo(environment: Environment) = BrandInfo(environment.brandId)

    /** From the build's resources; without a key the AppsFlyer SDK sends nothing. */
    @Provides
    @Singleton
    fun provideAppsFlyerKey(@ApplicationContext context: Context) = AppsFlyerKey(context.getString(R.string.appsflyer_dev_key))

    /** What the gateway is told of the app and the device. */
    @Provides
    fun provideAppState(@ApplicationContext context: Context): AppState {
        // Flag 0 asks for no extra package data; versionName may be null, hence orEmpty, and the
        // long version code is sent as decimal text, so 1234 becomes "1234".
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // Not scoped and rebuilt on every call: the easter-egg mapper and each gateway JWT signer
        // get their own AppState.
        return AppState(
            AppInfo(context.getString(R.string.app_name), info.versionName.orEmpty(), PackageInfoCompat.getLongVersionCode(info).toString()),
            DeviceInfo(Build.MODEL, "android", Build.VERSION.RELEASE)
        )
    }

    /** The pages of the operator's web content, under the environment's web URL. */
    @Provides
    @Singleton
    fun provideAffiliateData(environment: Environment): AffiliateData = with(environment.webUrl) {
        // Inside with, this is environment.webUrl, and each link is that text plus a path, so a
        // webUrl of W gives W/kyc; webUrl must therefore not end with a slash. rewardsLink ends
        // with an empty token parameter, to be completed by appending the token.
        AffiliateData(
            baseWebUrl = this,
            forgottenPasswordUrl = "$this/reset-password",
            signUpUrl = "$this/create-account/account-details",
            myAccountLink = "$this/account/menu",
            promotionsLink = "$this/promotions",
            kycLink = "$this/kyc",
            kbaLink = "$this/kba",
            casinoLink = "$this/casino",
            termsAndConditionsLink = "$this/page/terms-and-conditions",
            sportsLink = "$this/sports",
            bettingHistoryLink = "$this/my-bets",
            depositLink = "$this/deposit",
            supportLink = "$this/support",
            depositLimitsLink = "$this/account/deposit-limits",
            transactionHistoryLink = "$this/account/history",
            accountPreferencesLink = "$this/account/contact-preferences",
            accountBonusesLink = "$this/account/bonuses",
            liveCasinoLobbyLink = "$this/live-casino",
            accountProfileLink = "$this/account/profile",
            accountStatementLink = "$this/account/statement",
            rewardsLink = "$this/rewards?token=",
            accessibilityLink = "$this/page/accessibility",
        )
    }
}
