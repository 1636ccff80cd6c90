/*
 * Calls the regulatoryInfo use case with a jurisdiction code and reads back what it posts into its
 * own state holders: the help line's link and text as one pair, the main menu, the header links,
 * the video address and the taxable-winnings content.
 */
package com.zaldatra.domain.usecases

import com.zaldatra.AppGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetRegulatoryInfoPerJurisdictionUseCaseTest {
    @Test
    fun eachJurisdictionGetsItsHelpLineAndTheCommonPages() = runBlocking {
        val cms = AppGraph().regulatoryInfo
        cms("US-PA", "", "new_user")
        assertEquals("tel:1-800-000-0001" to "Gambling problem? Help is available at [1-800-000-0001]", cms.gamblingPair.value)
        assertEquals(2, cms.mainMenuItems.value!!.links.size)
        assertEquals("Responsible Gaming", cms.headerContent.value!!.links!!.single().text)
        assertTrue(cms.dgeVideo.value!!.endsWith("/cms/media/responsible-gaming.mp4"))
        assertEquals("Taxable winnings", cms.taxableWinnings.value!!.title)

        // A second call replaces the pair with the new jurisdiction's help line.
        cms("US-NJ", "", "new_user")
        assertEquals("tel:1-800-000-0000", cms.gamblingPair.value.first)
    }
}
