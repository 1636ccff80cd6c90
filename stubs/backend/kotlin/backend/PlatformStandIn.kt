// Stand-in for the servers the app talks to (the platform, the CMS, the geolocation licence and
// package service, the gateway), for local runs and tests; not the real service. Plain HTTP on
// 127.0.0.1 with the JDK's com.sun.net.httpserver: platform/, cms/, geo/ and gateway/ under one
// port, the paths of the app's Retrofit interfaces below them. Its state lives in memory, seeded
// from stubs/backend/data (platform.json: accounts, jurisdictions, gateway messages; cms/: pages).
// One-time log-in codes are printed to the console, its SMS and e-mail outbox.
// Start: mvn -q test-compile exec:java [-Dexec.args="PORT DATA_DIR"] (8470, stubs/backend/data).
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** A player account; [interactions] ({id, type}) and [messages] are the ones still pending. */
class Account(
    val username: String, val password: String, val userId: Long, val globalId: Int,
    val phone: String?, val email: String?, val jurisdiction: String, val created: String,
    val twoFA: Boolean, val kycApproved: Boolean, val kbaRequired: Boolean, val forceLogout: Boolean,
    val currency: String, val cash: String, val bonus: String, val realityCheckMinutes: Long?,
    val flags: List<String>, val play: List<Play>,
    val interactions: MutableList<JsonObject>, val messages: MutableList<JsonObject>,
)

/** A result of the account's play, [minute] minutes into each of its sessions. */
class Play(val minute: Long, val win: String, val loss: String)

/** [area] is the box latMin, latMax, lonMin, lonMax that geolocation places in the jurisdiction. */
class Jurisdiction(
    val timeZone: String, val products: List<String>?, val supports: List<String>?,
    val maintenance: Boolean, val area: List<Double>,
)

/** Pending for every app whose version is below [appVersionBelow]; [type] is "error" (the app must close) or "warning". */
class GatewayMessage(val id: String, val type: String, val appVersionBelow: String, val messages: List<String>)

/**
 * [bufferZoneDegrees]: a fix this near the edge of its jurisdiction's area is in the buffer zone;
 * [fixMaxAgeSeconds]: an older fix is refused, for the player to mend.
 */
class Data(
    val defaultJurisdiction: String, val rewardsUrl: String, val responsibleGamblingUrl: String,
    val gatewayAcl: String, val gatewaySecret: String, val licenceSeconds: Long, val leaseSeconds: Long,
    val bufferZoneDegrees: Double, val fixMaxAgeSeconds: Long,
    val jurisdictions: Map<String, Jurisdiction>, val accounts: List<Account>,
    val gatewayMessages: List<GatewayMessage>,
)

class PlatformStandIn(private val dataDir: File, port: Int = 8470) {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = server.address.port

    /** "{base}" in the data files stands for this stand-in's address. */
    private fun readData(name: String) = File(dataDir, name).readText().replace("{base}", "http://127.0.0.1:$port")
    private val data = gson.fromJson(readData("platform.json"), Data::class.java)
    private val random = SecureRandom()

    /** What was sent by SMS or e-mail (the log-in codes), oldest first. */
    val outbox: MutableList<String> = CopyOnWriteArrayList()

    private class LoginToken(val account: Account, val expires: Instant) {
        var channel: String? = null
        var otp: String? = null
    }

    private inner class Session(val account: Account, val lastLogin: Instant?) {
        val id = token()
        val created: Instant = Instant.now()
        val rewardsToken = token()
        var jurisdiction = account.jurisdiction
        var geoLeaseUntil: Instant? = null
    }

    private class Licence(val jurisdiction: String, val validUntil: Instant)

    private val loginTokens = mutableMapOf<String, LoginToken>()
    private val refreshTokens = mutableMapOf<String, Account>()
    private val sessions = mutableMapOf<String, Session>()
    private val lastLogins = mutableMapOf<String, Instant>()
    private val licences = mutableMapOf<String, Licence>()
    private val gatewayClients = mutableMapOf<String, JsonObject>()

    private class Call(exchange: HttpExchange, val segments: List<String>) {
        val headers = exchange.requestHeaders
        val body: JsonObject = exchange.requestBody.reader().readText()
            .let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }

        fun str(name: String): String? = body[name]?.takeUnless { it.isJsonNull }?.asString
    }

    private class Reply(val status: Int, val body: Any? = null, val headers: Map<String, String> = emptyMap())

    private val routes: Map<String, (Call) -> Reply> = mapOf(
        "POST platform/login/userid" to ::logIn,
        "POST platform/login/otp/channels" to ::otpChannels,
        "POST platform/login/otp/resend" to ::resendOtp,
        "POST platform/login/token/refresh" to ::refreshToken,
        "POST platform/session/create" to ::createSession,
        "POST platform/session/validate" to ::validateSession,
        "POST platform/auth/validate" to ::authValidate,
        "POST platform/jurisdiction/check" to ::checkJurisdiction,
        "POST platform/geo/lease/revoke" to ::revokeGeoLease,
        "POST platform/realitycheck/winloss" to ::realityCheck,
        "POST platform/interactions/get" to ::getInteraction,
        "POST platform/interactions/read" to ::readInteraction,
        "POST platform/messages/get" to ::getMessage,
        "POST platform/messages/read" to ::readMessage,
        "POST platform/account/details" to ::accountDetails,
        "POST platform/account/balance" to ::balance,
        "POST platform/rewards/token" to ::rewards,
        "GET geo/license" to ::geoLicence,
        "POST geo/license/restore" to ::restoreLicence,
        "POST geo/package" to ::geoPackage,
        "POST gateway/authorize" to ::authorizeGateway,
    ) + listOf("dge-video", "gambling-warning", "main-menu", "header", "taxable-winnings",
        "onboarding", "maintenance", "coming-soon").associate { "GET cms/$it" to cms(it) }

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start() = apply { server.start() }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trim('/')
            val route = routes["${exchange.requestMethod} $path"]
                ?: if (exchange.requestMethod == "GET" && path.startsWith("gateway/messages/")) ::gatewayMessages else null
            val reply = try {
                when {
                    // every call of the app carries its user agent (network/core Constants)
                    exchange.requestHeaders.getFirst("user-agent") != "android" -> Reply(403)
                    route == null -> Reply(404)
                    else -> route(Call(exchange, path.split('/')))
                }
            } catch (e: RuntimeException) {
                println("400 for $path: $e")
                Reply(400)
            }
            val bytes = reply.body?.let { gson.toJson(it).toByteArray() }
            reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
            bytes?.let { exchange.responseBody.write(it) }
        } finally {
            exchange.close()
        }
    }

    private fun token() = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun ok(vararg fields: Pair<String, Any?>) = Reply(200, mapOf(*fields))

    /** A call the platform answers with an error code in a successful response. */
    private fun code(code: Int) = ok("code" to code)

    private fun session(call: Call, key: String = "sessionid") = call.str(key)?.let { sessions[it] }

    // Log-in: user id and password, a code sent by SMS or e-mail when the account has 2FA, a
    // refresh token, and a session created from it.

    private fun logIn(call: Call): Reply {
        val account = data.accounts.firstOrNull { it.username.equals(call.str("username"), ignoreCase = true) }
        if (account == null || account.password != call.str("password")) return code(INVALID_CREDENTIALS)
        val token = token()
        loginTokens[token] = LoginToken(account, Instant.now().plusSeconds(LOGIN_TOKEN_SECONDS))
        return ok("code" to 0, "requireOtp" to account.twoFA, "requireGeo" to false, "loginToken" to token,
            "userId" to account.userId)
    }

    private fun loginToken(call: Call) =
        call.str("token")?.let { loginTokens[it] }?.takeIf { it.expires.isAfter(Instant.now()) }

    private fun channels(account: Account) = listOfNotNull(account.phone?.let { SMS }, account.email?.let { EMAIL })

    private fun sendOtp(login: LoginToken, channel: String) {
        require(channel in channels(login.account))
        login.channel = channel
        login.otp = (1..6).joinToString("") { "${random.nextInt(10)}" }
        val address = if (channel == SMS) login.account.phone else login.account.email
        outbox += "[$channel to $address] Your log-in code is ${login.otp}"
        println(outbox.last())
    }

    private fun otpChannels(call: Call): Reply {
        val login = loginToken(call) ?: return code(LOGIN_TOKEN_EXPIRED)
        val channels = channels(login.account)
        sendOtp(login, channels.first())
        return ok("code" to 0, "channel" to channels.first(), "alternatives" to channels.drop(1),
            "phone" to login.account.phone?.let { "***" + it.takeLast(4) },
            "email" to login.account.email?.let { it.replaceRange(1, it.indexOf('@'), "***") })
    }

    /** Sends a new code, on the channel asked for, under a new log-in token. */
    private fun resendOtp(call: Call): Reply {
        val login = loginToken(call) ?: return code(LOGIN_TOKEN_EXPIRED)
        loginTokens.remove(call.str("token"))
        val renewed = LoginToken(login.account, Instant.now().plusSeconds(LOGIN_TOKEN_SECONDS))
        sendOtp(renewed, call.str("forceChannel") ?: login.channel ?: channels(login.account).first())
        val token = token()
        loginTokens[token] = renewed
        return ok("token" to token, "code" to 0)
    }

    private fun refreshToken(call: Call): Reply {
        val login = loginToken(call) ?: return code(LOGIN_TOKEN_EXPIRED)
        if (login.account.twoFA && (login.otp == null || call.str("otp") != login.otp)) return code(INVALID_OTP)
        loginTokens.remove(call.str("token"))
        val refreshToken = token()
        refreshTokens[refreshToken] = login.account
        return ok("code" to 0, "refreshToken" to refreshToken, "userId" to login.account.userId)
    }

    private fun createSession(call: Call): Reply {
        val account = call.str("token")?.let { refreshTokens[it] } ?: return code(LOGIN_TOKEN_EXPIRED)
        val session = Session(account, lastLogins.put(account.username, Instant.now()))
        sessions[session.id] = session
        return Reply(200, sessionBody(session))
    }

    private fun sessionBody(session: Session) = with(session.account) {
        mapOf("code" to 0, "message" to "", "requestid" to token(), "sessionid" to session.id,
            "lastLogin" to session.lastLogin?.let { LAST_LOGIN_FORMAT.format(it) },
            "userid" to userId, "email" to email, "kycApproved" to kycApproved, "kbaRequired" to kbaRequired,
            "jurisdiction" to session.jurisdiction, "jurisdictionInfo" to jurisdictionInfo(session.jurisdiction),
            "currency" to currency, "balance" to sum(listOf(cash, bonus)),
            "balances" to mapOf("cash" to cash, "bonus" to bonus),
            "interactionPending" to interactions.isNotEmpty(), "messages" to messages.map { it["id"].asLong },
            "flags" to flags.map { mapOf("name" to it) })
    }

    private fun zone(jurisdiction: String) = ZoneId.of(data.jurisdictions.getValue(jurisdiction).timeZone)

    private fun jurisdictionInfo(jurisdiction: String) = mapOf("fixedTimeZone" to zone(jurisdiction).id,
        "currentTime" to LOCAL_TIME_FORMAT.format(Instant.now().atZone(zone(jurisdiction))))

    // The session: its validation, the jurisdiction and the switches of the data (maintenance of a
    // jurisdiction, force logout of an account).

    private fun validateSession(call: Call): Reply {
        val session = session(call) ?: return NO_SESSION
        return ok("code" to 0, "jurisdictionInfo" to jurisdictionInfo(session.jurisdiction),
            "sessionCreatedOn" to SESSION_CREATED_FORMAT.format(session.created))
    }

    private fun authValidate(call: Call): Reply {
        val session = session(call) ?: return NO_SESSION
        if (data.jurisdictions.getValue(session.jurisdiction).maintenance) return Reply(MAINTENANCE)
        if (session.account.forceLogout) {
            sessions.remove(session.id)
            return code(FORCE_LOGOUT)
        }
        return Reply(200, sessionBody(session))
    }

    /** The session's jurisdiction, or the default one for a player who is not logged in. */
    private fun checkJurisdiction(call: Call): Reply {
        val name = session(call)?.jurisdiction ?: data.defaultJurisdiction
        val jurisdiction = data.jurisdictions.getValue(name)
        if (jurisdiction.maintenance) return Reply(MAINTENANCE)
        return ok("code" to 0, "jurisdiction" to name, "products" to jurisdiction.products,
            "supports" to jurisdiction.supports)
    }

    private fun revokeGeoLease(call: Call): Reply {
        val session = session(call) ?: return NO_SESSION
        session.geoLeaseUntil = null
        return code(0)
    }

    // Play, balances, rewards, interactions and messages of the session's account.

    private fun realityCheck(call: Call): Reply {
        val session = session(call) ?: return NO_SESSION
        val minute = Duration.between(session.created, Instant.now()).toMinutes()
        val played = session.account.play.filter { it.minute <= minute }
        return ok("sessionid" to session.id, "type" to "winloss", "session" to winLoss(played),
            "lasthour" to winLoss(played.filter { it.minute > minute - 60 }))
    }

    private fun winLoss(play: List<Play>) = mapOf("win" to sum(play.map { it.win }), "loss" to sum(play.map { it.loss }))

    private fun sum(amounts: List<String>) = amounts.fold(BigDecimal("0.00")) { total, it -> total + BigDecimal(it) }.toPlainString()

    private fun accountDetails(call: Call): Reply {
        val session = session(call) ?: return NO_SESSION
        val age = Duration.between(session.created, Instant.now()).seconds
        return with(session.account) {
            ok("userid" to userId, "username" to username, "globalId" to globalId, "ageVerified" to kycApproved,
                "bonusesAvailable" to (BigDecimal(bonus).signum() > 0), "twoFA" to twoFA, "activated" to true,
                "cashBetter" to play.isNotEmpty(), "currency" to currency, "currencyScale" to 2, "created" to created,
                "jurisdiction" to session.jurisdiction, "registration_jurisdiction" to jurisdiction,
                "excludeFromMarketing" to false,
                "rcperiodlimit" to realityCheckMinutes?.let {
                    mapOf("remaining" to it * 60 - age % (it * 60), "default" to false, "unit" to "minutes",
                        "value" to "$it", "period" to "session")
                })
        }
    }

    private fun balance(call: Call): Reply {
        val session = session(call) ?: return NO_SESSION
        require(call.str("type") == "getbalance")
        return ok("code" to 0, "currency" to session.account.currency,
            "balance" to sum(listOf(session.account.cash, session.account.bonus)))
    }

    private fun rewards(call: Call): Reply {
        val session = session(call) ?: return NO_SESSION
        return ok("baseUrl" to data.rewardsUrl, "token" to session.rewardsToken)
    }

    private fun MutableList<JsonObject>.find(call: Call, key: String) = firstOrNull { it["id"].asLong == call.body[key].asLong }

    private fun getInteraction(call: Call): Reply {
        val session = session(call) ?: return NO_SESSION
        val interaction = session.account.interactions.firstOrNull() ?: return Reply(404)
        return ok("code" to 0, "responsibleGamblingUrl" to data.responsibleGamblingUrl, "requestid" to token(),
            "type" to "interaction", "sessionid" to session.id, "interaction" to interaction)
    }

    private fun readInteraction(call: Call): Reply {
        val session = session(call) ?: return NO_SESSION
        val interaction = session.account.interactions.find(call, "id") ?: return Reply(404)
        session.account.interactions.remove(interaction)
        return ok("type" to interaction["type"], "interactionPending" to session.account.interactions.isNotEmpty(),
            "sessionid" to session.id, "requestid" to token())
    }

    /** A message that is not pending comes back as type "error". */
    private fun getMessage(call: Call): Reply {
        val session = session(call) ?: return NO_SESSION
        val message = session.account.messages.find(call, "message")?.deepCopy() ?: JsonObject().apply { addProperty("type", "error") }
        message.addProperty("code", 0)
        message.addProperty("sessionid", session.id)
        message.addProperty("requestid", token())
        return Reply(200, message)
    }

    private fun readMessage(call: Call): Reply {
        val session = session(call) ?: return NO_SESSION
        val message = session.account.messages.find(call, "message")?.also { session.account.messages.remove(it) }
        return ok("code" to 0, "requestid" to token(), "sessionid" to session.id,
            "type" to if (message == null) "error" else "read")
    }

    /**
     * A CMS page from data/cms/PAGE.json: the entry of the jurisdiction asked for, else of the user
     * type, else "default".
     */
    private fun cms(page: String): (Call) -> Reply = { call ->
        val content = File(dataDir, "cms/$page.json").takeIf { it.isFile }
            ?.let { JsonParser.parseString(readData("cms/$page.json")).asJsonObject }
        listOfNotNull(call.query["jurisdiction"], call.query["userType"], "default")
            .firstNotNullOfOrNull { content?.get(it) }?.let { Reply(200, it) } ?: Reply(404)
    }

    // Geolocation. A licence key is "<random hex>|<validUntil, ISO-8601 instant>", the form the
    // geolocation SDK stand-in reads its expiry from; only keys issued here count, and only until
    // validUntil. An issued key, expired or not, together with its validUntil restores a new one in
    // its place.
    //
    // The geo package is what the geolocation SDK stand-in makes: Base64 (standard alphabet) of a
    // UTF-8 JSON object {"userId": "<user id>", "sessionId": "<session id>", "license": "<key>",
    // "reason": "<geolocation reason>", "customFields": {..}, "lat": <degrees>, "lon": <degrees>,
    // "timestamp": <fix time, ms>} (custom fields are not read here). Its session must be the one
    // posting it and its user that session's, its licence valid; it is then placed by the
    // jurisdictions' areas. In the session's jurisdiction (the one the package names may be one the
    // session has already left, until the app hears of the switch): a lease until "validUntil"
    // (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). Else a 403 with the troubleshooter list, of the error type the
    // app reads: a fix older than fixMaxAgeSeconds is "general"; one within bufferZoneDegrees of
    // the edge of the session's jurisdiction's area has "bufferZone"; one outside every area is
    // "boundary"; in another jurisdiction of the data the session switches to it.

    private fun geoLicence(call: Call): Reply {
        val jurisdiction = call.query["jurisdiction"]?.takeIf { it in data.jurisdictions } ?: return Reply(400)
        return issueLicence(jurisdiction)
    }

    private fun issueLicence(jurisdiction: String): Reply {
        val validUntil = Instant.now().plusSeconds(data.licenceSeconds).truncatedTo(ChronoUnit.SECONDS)
        val key = "${token()}|$validUntil"
        licences[key] = Licence(jurisdiction, validUntil)
        return ok("code" to 0, "validUntil" to KEY_VALID_UNTIL_FORMAT.format(validUntil), "key" to key,
            "durationInSeconds" to data.licenceSeconds)
    }

    private fun restoreLicence(call: Call): Reply {
        val key = call.str("licenseKey")
        val licence = licences[key]
        if (licence == null || call.str("validUntil") != KEY_VALID_UNTIL_FORMAT.format(licence.validUntil)) return Reply(401)
        licences.remove(key)
        return issueLicence(call.query["jurisdiction"]?.takeIf { it in data.jurisdictions } ?: licence.jurisdiction)
    }

    private fun geoPackage(call: Call): Reply {
        val session = session(call, "sessionId") ?: return NO_SESSION
        val pack = JsonParser.parseString(String(Base64.getDecoder().decode(call.str("geopackage")!!))).asJsonObject
        if (pack["sessionId"].asString != session.id || pack["userId"].asString != "${session.account.userId}" ||
            pack["reason"].asString.isBlank()) return Reply(400)
        val licence = licences[pack["license"].asString]
        if (licence == null || licence.validUntil.isBefore(Instant.now())) return Reply(401)
        val lat = pack["lat"].asDouble
        val lon = pack["lon"].asDouble
        val located = data.jurisdictions.entries
            .firstOrNull { (_, place) -> lat in place.area[0]..place.area[1] && lon in place.area[2]..place.area[3] }?.key
        val wanted = session.jurisdiction
        val fixAge = Duration.between(Instant.ofEpochMilli(pack["timestamp"].asLong), Instant.now()).seconds
        if (fixAge > data.fixMaxAgeSeconds) {
            return geoError("general", "stale-location", "Your location is out of date. Turn on location services and try again.")
        }
        if (located == wanted) {
            val area = data.jurisdictions.getValue(wanted).area
            if (minOf(lat - area[0], area[1] - lat, lon - area[2], area[3] - lon) < data.bufferZoneDegrees) {
                return geoError("boundary", "buffer-zone", "You are close to the border of $wanted.", bufferZone = true)
            }
            val lease = Instant.now().plusSeconds(data.leaseSeconds)
            session.geoLeaseUntil = lease
            return ok("validUntil" to GEO_VALID_UNTIL_FORMAT.format(lease))
        }
        if (located == null) return geoError("boundary", "location", "You need to be in $wanted to play.")
        session.jurisdiction = located
        return geoError("jurisdictionSwitch", "location", "You are now in $located.", jurisdictionSwitch = true)
    }

    private fun geoError(type: String, rule: String, text: String, bufferZone: Boolean = false, jurisdictionSwitch: Boolean = false) =
        Reply(403, mapOf("errorType" to type, "jurisdictionSwitch" to jurisdictionSwitch, "bufferZone" to bufferZone,
            "troubleshooter" to listOf(mapOf("rule" to rule, "showRetry" to !jurisdictionSwitch, "text" to text))))

    // Gateway. The app state comes as an HS256 JWT in the x-app-state header, signed with the
    // secret of the data; authorising it for the data's ACL gives a client id, for which the
    // messages of the data that fit that app state's version are pending.

    private fun appState(call: Call): JsonObject? {
        val parts = call.headers.getFirst("x-app-state")?.split('.')?.takeIf { it.size == 3 } ?: return null
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(data.gatewaySecret.toByteArray(), "HmacSHA256")) }
        val signature = mac.doFinal("${parts[0]}.${parts[1]}".toByteArray())
        if (!MessageDigest.isEqual(signature, base64(parts[2]))) return null
        return JsonParser.parseString(String(base64(parts[1]))).asJsonObject
    }

    /** Either Base64 alphabet, padded or not. */
    private fun base64(text: String) = Base64.getDecoder().decode(text.replace('-', '+').replace('_', '/').trimEnd('='))

    private fun authorizeGateway(call: Call): Reply {
        val appState = appState(call) ?: return Reply(401)
        if (call.str("acl") != data.gatewayAcl) return Reply(403)
        val clientId = token()
        gatewayClients[clientId] = appState
        return Reply(204, headers = mapOf("x-client-id" to clientId))
    }

    /** gateway/messages/CLIENT: the pending ids; gateway/messages/CLIENT/ID: that message. */
    private fun gatewayMessages(call: Call): Reply {
        val appState = appState(call)
        if (appState == null || gatewayClients[call.segments[2]] != appState) return Reply(401)
        val version = appState["app"].asJsonObject["version"].asString
        val pending = data.gatewayMessages.filter { isOlder(version, it.appVersionBelow) }
        val messageId = call.segments.getOrNull(3)
            ?: return if (pending.isEmpty()) Reply(204) else Reply(200, headers = mapOf("x-gateway-messages" to pending.joinToString(",") { it.id }))
        val message = pending.firstOrNull { it.id == messageId } ?: return Reply(404)
        return ok("type" to message.type, "messages" to message.messages)
    }

    private fun isOlder(version: String, than: String): Boolean {
        val parts = version.split('.').map { it.toIntOrNull() ?: 0 }
        val thanParts = than.split('.').map { it.toIntOrNull() ?: 0 }
        return (0 until maxOf(parts.size, thanParts.size))
            .map { parts.getOrElse(it) { 0 } - thanParts.getOrElse(it) { 0 } }.firstOrNull { it != 0 }?.let { it < 0 } ?: false
    }

    private companion object {
        const val SMS = "SMS"
        const val EMAIL = "EMAIL"
        const val LOGIN_TOKEN_SECONDS = 600L
        // the codes the app handles
        const val INVALID_OTP = 202
        const val INVALID_CREDENTIALS = 203
        const val LOGIN_TOKEN_EXPIRED = 253
        const val FORCE_LOGOUT = 254
        const val MAINTENANCE = 503
        val NO_SESSION = Reply(401)
        val LAST_LOGIN_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withZone(ZoneOffset.UTC)
        val LOCAL_TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
        val SESSION_CREATED_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC)
        val KEY_VALID_UNTIL_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC)
        val GEO_VALID_UNTIL_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    }
}

fun main(args: Array<String>) {
    val standIn = PlatformStandIn(File(args.getOrElse(1) { "stubs/backend/data" }), args.getOrElse(0) { "8470" }.toInt()).start()
    println("Platform stand-in on http://127.0.0.1:${standIn.port}/ (platform/, cms/, geo/, gateway/)")
}
