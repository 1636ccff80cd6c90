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
    @GET("cms/dge-video")
    suspend fun dgeVideo(@Query("userType") userType: String): Response<CmsVideoResponse>

    @GET("cms/gambling-warning")
    suspend fun gamblingWarning(
        @Query("device") platform: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("sessionId") sessionId: String
    ): Response<CmsGamblingWarningResponse>

    @GET("cms/main-menu")
    suspend fun mainMenuItems(
        @Query("device") platform: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("sessionId") sessionId: String
    ): Response<GetCmsContentResponse>

    @GET("cms/header")
    suspend fun headerContent(
        @Query("device") platform: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("sessionId") sessionId: String
    ): Response<GetCmsHeaderContentResponse>

    @GET("cms/taxable-winnings")
    suspend fun taxableWinnings(
        @Query("device") platform: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("sessionId") sessionId: String
    ): Response<CmsTaxableWinningsResponse>

    @GET("cms/coming-soon")
    suspend fun getComingSoonPage(
        @Query("device") device: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("contentType") contentType: String
    ): Response<ComingSoonPageResponse>

    @GET("cms/maintenance")
    suspend fun getMaintenancePage(
        @Query("device") device: String,
        @Query("userType") userType: String,
        @Query("jurisdiction") jurisdiction: String,
        @Query("contentType") contentType: String
    ): Response<MaintenancePageResponse>

    @GET("cms/onboarding")
    suspend fun getCmsOnBoardingContent(
        @Query("device") device: String,
        @Query("userType") userType: String,
        @Query("contentType") contentType: String,
        @Query("jurisdiction") jurisdiction: String
    ): Response<GetCmsOnBoardingContentResponse>
}
