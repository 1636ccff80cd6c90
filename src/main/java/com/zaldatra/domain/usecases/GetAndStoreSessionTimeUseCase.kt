/*
 * Returns the session start time as a Date, computed on the IO dispatcher. A start time already
 * cached in SessionHandler is parsed directly. Otherwise the session is validated through the
 * repository; on success the creation time is cached, and the jurisdiction's current time and time
 * zone are saved before parsing. Any failure yields null.
 */
package com.zaldatra.domain.usecases

import com.zaldatra.domain.core.AppCoroutineDispatchers
import com.zaldatra.domain.core.SessionHandler
import com.zaldatra.domain.data.AuthValidateRepository
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetAndStoreSessionTimeUseCase @Inject constructor(
    private val authValidateRepository: AuthValidateRepository,
    private val sessionHandler: SessionHandler,
    private val dispatchers: AppCoroutineDispatchers
) {

    suspend operator fun invoke(): Date? {
        return withContext(dispatchers.io) {
            var date: Date? = null
            if (sessionHandler.sessionStartTime.isNotEmpty()) {

                val sessionStartTime = sessionHandler.sessionStartTime
                // The pattern has no zone, so the text is read in the default time zone, and parse
                // ignores any trailing text such as fractional seconds.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                try {
                    date = format.parse(sessionStartTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } else {
                val result =
                    authValidateRepository.validateSession(sessionId = sessionHandler.sessionId ?: "")
                if (result.isSuccess){
                    val sessionCreatedOn = result.success.sessionCreatedOn
                    // Cached before parsing, so later calls take the first branch even if this
                    // value fails to parse.
                    sessionHandler.sessionStartTime = sessionCreatedOn
                    var currentTime = ""
                    var timeZone = ""
                    // Without jurisdiction info, both values stay empty yet are still saved.
                    if (result.success.jurisdictionInfo == null) {
                        currentTime = ""
                    } else {
                        currentTime = result.success.jurisdictionInfo?.currentTime?:""
                        timeZone = result.success.jurisdictionInfo?.fixedTimeZone?:""
                    }
                    sessionHandler.saveSessionCurrentTime(currentTime, timeZone)
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    try {
                        date = format.parse(sessionCreatedOn)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }
            date
        }
    }
}
