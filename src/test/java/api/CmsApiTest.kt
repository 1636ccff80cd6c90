/*
 * Checks that CMS pages are served per jurisdiction, falling back to a default. The gambling
 * warning's closing helpline link differs between two jurisdictions, a coming-soon page names its
 * state, and the main menu lists two links.
 */
package api

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CmsApiTest {
    @Test
    fun pagesComeForTheJurisdictionElseTheDefault() = runBlocking {
        val cms = StandIn.cms
        assertTrue(cms.gamblingWarning("android", "loggedin_user", "US-PA", "").body()!!.content!!.endsWith("[1-800-000-0001](tel:1-800-000-0001)"))
        assertTrue(cms.gamblingWarning("android", "loggedin_user", "US-NJ", "").body()!!.content!!.endsWith("[1-800-000-0000](tel:1-800-000-0000)"))
        assertEquals("Coming soon to New York", cms.getComingSoonPage("android", "loggedin_user", "US-NY", "markdown").body()!!.heading)
        assertEquals(2, cms.mainMenuItems("android", "loggedin_user", "US-NJ", "").body()!!.links.size)
    }
}
