/*
 * Shares one backend process and one set of Retrofit clients across all API tests, created when
 * the object is first used. Tests reach the APIs through its properties, log in through logIn, and
 * build geolocation packages with geoPackage. backend(edit) starts a separate backend on changed
 * data. logIn accepts that backend's Retrofit and outbox as arguments, so the two stay paired.
 */
package api

import backend.PlatformStandIn
import com.google.gson.Gson
import com.zaldatra.network.core.Environment
import com.zaldatra.network.core.provideCmsRetrofit
import com.zaldatra.network.core.provideGatewayRetrofit
import com.zaldatra.network.core.provideGeoRetrofit
import com.zaldatra.network.core.provideGson
import com.zaldatra.network.core.provideOkHttpClient
import com.zaldatra.network.core.providePlatformRetrofit
import com.zaldatra.network.model.CreateSessionRequest
import com.zaldatra.network.model.CreateSessionResponse
import com.zaldatra.network.model.GetOtpChannelsRequest
import com.zaldatra.network.model.LoginUserIdRequest
import com.zaldatra.network.model.PostGeoPackageRequest
import com.zaldatra.network.model.RefreshTokenRequest
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import java.io.File
import java.nio.file.Files
import java.util.Base64

/**
 * The backend stand-in (stubs/backend) on a free loopback port, and the app's APIs wired to it by
 * the network providers, for the first environment of the shipped settings moved to that port.
 */
object StandIn {
    /**
     * Port 0 lets the backend take a free port. start() returns the running instance, and
     * environment() reads its port from it.
     */
    val backend = PlatformStandIn(File("stubs/backend/data"), 0).start()
    val environment = environment(backend)
    /**
     * One OkHttp client and one Gson instance are shared by all four Retrofit instances, so they
     * all use the providers' settings.
     */
    private val client = provideOkHttpClient()
    private val gson = provideGson()
    val platform = providePlatformRetrofit(environment, client, gson)
    val cms: CmsApi = provideCmsRetrofit(environment, client, gson).create(CmsApi::class.java)
    val geo: GeoComplyApi = provideGeoRetrofit(environment, client, gson).create(GeoComplyApi::class.java)
    val gateway: GatewayApiService =
        provideGatewayRetrofit(environment, client, gson).create(GatewayApiService::class.java)

    /** The first environment of the shipped settings, moved to [backend]'s port. */
    fun environment(backend: PlatformStandIn): Environment = Gson().fromJson(
        File("src/main/assets/environments.json").readText().replace(":8470/", ":${backend.port}/"),
        Array<Environment>::class.java
    ).first()

    /** Another stand-in, started on a copy of the data whose platform.json [edit] changes. */
    fun backend(edit: (String) -> String): PlatformStandIn {
        // Every call gets its own temporary directory, so an edit never touches the shared data or
        // another copy.
        val data = Files.createTempDirectory("backend").toFile()
        File("stubs/backend/data").copyRecursively(data, overwrite = true)
        // Only platform.json is rewritten: edit receives its whole text and returns the
        // replacement.
        File(data, "platform.json").run { writeText(edit(readText())) }
        return PlatformStandIn(data, 0).start()
    }

    /** Logs in, with the code from the stand-in's outbox when the account asks for one. */
    fun logIn(username: String, platform: Retrofit = this.platform, backend: PlatformStandIn = this.backend): CreateSessionResponse = runBlocking {
        val api = platform.create(LoginApi::class.java)
        val login = api.loginUserId(LoginUserIdRequest(1, username, "Passw0rd!", null)).body()!!
        // This branch runs only when the login asks for a code. It lists the channels first, then
        // takes the last six characters of the latest outbox entry as the code.
        val otp = if (login.requireOtp) {
            api.getOtpChannels(GetOtpChannelsRequest(1, login.loginToken))
            backend.outbox.last().takeLast(6)
        } else null
        // When no code is required, otp stays null and the login token is refreshed directly.
        val refresh = api.refreshToken(RefreshTokenRequest(1, login.loginToken, fingerprint = null, otp = otp)).body()!!
        // Each step calls body()!!, so any non-2xx response leaves body() null and fails the
        // caller at this point.
        api.createSession(CreateSessionRequest(1, refresh.refreshToken)).body()!!
    }

    /**
     * A package in the form the geolocation SDK stand-in makes, for [session]'s user with [licence],
     * of a fix taken now at [lat], [lon], posted as naming [jurisdiction].
     */
    fun geoPackage(session: CreateSessionResponse, licence: String, lat: Double, lon: Double, jurisdiction: String) = PostGeoPackageRequest(
        Base64.getEncoder().encodeToString(
            """{"userId":"${session.userid}","sessionId":"${session.sessionid}","license":"$licence","reason":"Gaming Session","lat":$lat,"lon":$lon,"timestamp":${System.currentTimeMillis()}}"""
                .toByteArray()
        ), session.sessionid, jurisdiction
    )
}
