/*
 * GET calls on the CMS base URL, every argument sent as a query pair and the raw Response
 * returned. The gambling warning, main menu, header and taxable winnings are asked for by device,
 * user type, jurisdiction and session id; the coming-soon, maintenance and onboarding pages use a
 * content type in place of the session id.
 */
package api

import com.zaldatra.network.model.CmsGamblingWarningResponse
import com.zaldatra.network.model.CmsTaxableWinningsResponse
import com.zaldatra.network.model.CmsVideoResponse
import com.zaldatra.network.model.ComingSoonPageResponse
import com.zaldatra.network.model.GetCmsContentResponse
import com.zaldatra.network.model.GetCmsHeaderContentResponse
import com.zaldatra.network.model.GetCmsOnBoardingContentResponse
import com.zaldatra.network.model.MaintenancePageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CmsApi {
    /**
     * The only call keyed by user type alone, with no device or jurisdiction.
     */
    @GET("dge-video")
    suspend fun dgeVideo(@Query("userType") userType: String): Response<CmsVideoResponse>

    @GET("gambling-warning")
    suspend fun gamblingWarning(
        @Query("device") platform: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("sessionId") sessionId: String
    ): Response<CmsGamblingWarningResponse>

    @GET("main-menu")
    suspend fun mainMenuItems(
        @Query("device") platform: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("sessionId") sessionId: String
    ): Response<GetCmsContentResponse>

    @GET("header")
    suspend fun headerContent(
        @Query("device") platform: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("sessionId") sessionId: String
    ): Response<GetCmsHeaderContentResponse>

    @GET("taxable-winnings")
    suspend fun taxableWinnings(
        @Query("device") platform: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("sessionId") sessionId: String
    ): Response<CmsTaxableWinningsResponse>

    @GET("coming-soon")
    suspend fun getComingSoonPage(
        @Query("device") device: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("contentType") contentType: String
    ): Response<ComingSoonPageResponse>

    @GET("maintenance")
    suspend fun getMaintenancePage(
        @Query("device") device: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("contentType") contentType: String
    ): Response<MaintenancePageResponse>

    /**
     * Here contentType comes before jurisdiction, unlike the two calls above; both are String, so
     * swapped positional arguments still compile and send each value under the other key.
     */
    @GET("onboarding")
    suspend fun getCmsOnBoardingContent(
        @Query("device") device: String,
        @Query("userType") userType: String,
        @Query("contentType") contentType: String,
        @Query("jurisdiction") jurisdiction: String
    ): Response<GetCmsOnBoardingContentResponse>
}
