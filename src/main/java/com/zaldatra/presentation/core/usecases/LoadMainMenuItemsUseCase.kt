/*
 * Builds the navigation drawer content from an optional CMS response. Link groups become drawer
 * groups whose item ids map back to their URLs, logos become drawer logos, and a
 * developer-settings group is added when the build flag allows it. Building the groups also
 * updates the responsible-gambling link exposed as a StateFlow, so rgLink follows the latest
 * matching response passed to invoke. URLs not marked external are put under the environment web
 * URL.
 */
package com.zaldatra.presentation.core.usecases

import com.jackpocket.casino.R
import com.zaldatra.domain.model.AffiliateData
import com.zaldatra.network.core.Environment
import com.zaldatra.network.model.GetCmsContentResponse
import com.zaldatra.presentation.core.customview.StaticDrawerNavigationId
import com.zaldatra.presentation.core.customview.drawerMenu.WHGDynamicMainMenuContent
import com.zaldatra.presentation.core.helper.ResourceProvider
import com.zaldatra.ui.components.drawer.DrawerMenuContent
import config.BuildConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Singleton

@Singleton
class LoadMainMenuItemsUseCase(
    private val resourceProvider: ResourceProvider,
    private val affiliateData: AffiliateData,
    private val environment: Environment,
) {
    /**
     * Starts as the base web URL plus a fixed page path, and keeps that value until a response
     * contains a matching item.
     */
    private val mutableRgLink: MutableStateFlow<String> = MutableStateFlow(
        "${affiliateData.baseWebUrl}/page/responsible-gambling"
    )
    val rgLink = mutableRgLink.asStateFlow()
    operator fun invoke(
        cmsContentResponse: GetCmsContentResponse?,
        gamblingPair: Pair<String, String>
    ): WHGDynamicMainMenuContent {
        val (linksMap, groups) = mapToDrawerGroups(cmsContentResponse)
        val groupsWithDev = appendDeveloperSettings(groups)

        val logos = cmsContentResponse?.logos?.map { logo ->
            DrawerMenuContent.Logo(
                imageUrl = logo.path,
                contentUrl = mapUrl(logo.url, logo.isExternal),
                isExternal = logo.isExternal
            )
        } ?: emptyList()

        return WHGDynamicMainMenuContent(
            urlToIdMap = linksMap,
            content = DrawerMenuContent(groupsWithDev, gamblingPair, logos)
        )
    }
    private fun mapToDrawerGroups(
        cmsContentResponse: GetCmsContentResponse?
    ): Pair<MutableMap<Int, String>, List<DrawerMenuContent.Group>> {
        val linksMap = mutableMapOf<Int, String>()
        // Runs on every call. With a null response or no matching item, rgLink keeps its previous
        // value.
        assignRgLink(cmsContentResponse)
        val groups = cmsContentResponse?.links?.map { link ->
            DrawerMenuContent.Group(
                name = link.heading,
                paddingTop = 32f,
                items = link.items.map { item ->
                    val fullUrl = getFullUrl(item)
                    val mappedUrl = mapUrl(fullUrl, item.isExternal)
                    // The URL's hash doubles as the navigation id of the drawer item
                    val navigationId = mappedUrl.hashCode()
                    linksMap[navigationId] = mappedUrl
                    DrawerMenuContent.GroupItem(
                        text = item.name,
                        id = navigationId
                    )
                }
            )
        } ?: emptyList()
        return linksMap to groups
    }

    private fun assignRgLink(cmsContentResponse: GetCmsContentResponse?) {
        // Only the second links group is searched, by exact item name. A response with fewer than
        // two groups leaves rgLink unchanged.
        val link = cmsContentResponse?.links?.getOrNull(1)
        val rgResponsible = link?.items?.firstOrNull { item ->
            item.name == "Responsible Gambling" || item.name == "Responsible Gaming"
        }
        // Overwrites the value whenever the item is found.
        rgResponsible?.let { mutableRgLink.value = "${affiliateData.baseWebUrl}${it.url}" }

    }

    private fun getFullUrl(item: GetCmsContentResponse.Link.Item): String {
        // Only URLs ending in a slash get the affiliate base web URL put in front. For example,
        // "/faq/" becomes baseWebUrl + "/faq/", while "/faq" is returned unchanged.
        val isFullUrl = item.url.endsWith("/")
        return if (isFullUrl) {
            "${affiliateData.baseWebUrl}${item.url}"
        } else {
            item.url
        }
    }

    private fun appendDeveloperSettings(groups: List<DrawerMenuContent.Group>): List<DrawerMenuContent.Group> {

        // IS_DEV_MENU_ENABLED is a build-time constant, so the extra group appears in every call
        // of a given build or in none.
        val showDeveloperSettings = BuildConfig.IS_DEV_MENU_ENABLED
        return if (showDeveloperSettings) {
            // Its single item uses the Environments enum ordinal as its id. It is never added to
            // urlToIdMap, so it is handled by this static id rather than by a URL.
            val devGroup = DrawerMenuContent.Group(
                name = resourceProvider.getString(R.string.More_SectionHeader_DevSettings),
                paddingTop = 32.52f,
                items = listOf(
                    DrawerMenuContent.GroupItem(
                        text = resourceProvider.getString(R.string.More_SectionHeader_Environments),
                        id = StaticDrawerNavigationId.Environments.ordinal
                    )
                )
            )
            groups + devGroup
        } else {
            groups
        }
    }

    private fun mapUrl(url: String, isExternal: Boolean?): String {
        // External URLs stay as given and empty ones stay empty. Otherwise removePrefix keeps the
        // environment web URL from being doubled, so "/a" and webUrl + "/a" both give webUrl +
        // "/a".
        return when {
            isExternal == true -> {
                url
            }
            url.isEmpty() -> ""
            else -> {
                environment.webUrl + url.removePrefix(environment.webUrl)
            }
        }
    }


}
