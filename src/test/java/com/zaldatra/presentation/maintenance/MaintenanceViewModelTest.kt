/*
 * Checks that MaintenanceViewModel fills its state from the CMS that the AppGraph serves.
 */
package com.zaldatra.presentation.maintenance

import com.zaldatra.AppGraph
import com.zaldatra.presentation.useCases.MaintenanceUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaintenanceViewModelTest {
    @Test
    fun thePageComesFromTheCms() {
        val graph = AppGraph()
        val viewModel = MaintenanceViewModel(graph.dispatchers, MaintenanceUseCase(graph.cms), graph.userHandler)

        // The view model loads asynchronously on the graph's dispatchers, so the test polls until
        // `isLoading` turns false before reading any field.
        graph.until { !viewModel.state.value.isLoading }
        with(viewModel.state.value) {
            assertEquals("We'll be right back", heading)
            assertEquals("We are making some improvements. Please check back shortly.", text)
            // Only the path suffix is compared, so the assertion doesn't depend on the base URL in
            // front of it.
            assertTrue(logo.endsWith("/cms/media/logo.png"))
        }
    }
}
