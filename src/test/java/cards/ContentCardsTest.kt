/*
 * Runs Braze content-card models under Robolectric, building the cards from JSON with Braze's
 * short keys. InvalidUrlCardFilter should drop cards whose Braze action can't be read and order
 * the rest: pinned first, then newest first. CardAdapter should pick Braze's view for each card
 * type and fall back for a position past the end and for control cards.
 */
package cards

import android.content.Context
import android.util.Base64
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.braze.ui.contentcards.view.BannerImageContentCardView
import com.braze.ui.contentcards.view.CaptionedImageContentCardView
import com.braze.ui.contentcards.view.DefaultContentCardView
import com.braze.ui.contentcards.view.ShortNewsContentCardView
import com.braze.ui.contentcards.view.TextAnnouncementContentCardView
import com.braze.enums.CardType
import com.braze.models.cards.Card
import com.braze.enums.CardKey
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.BannerImageCard
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentCardsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val contentCards = CardKey.Provider(true)

    /**
     * All cards share a title, text and image, so only id, type, creation time, pinned and url
     * tell them apart.
     */
    private fun json(id: String, type: String, created: Long, pinned: Boolean = false, url: String? = null) =
        JSONObject(mapOf("id" to id, "tp" to type, "ca" to created, "ea" to -1, "p" to pinned, "u" to url,
            "tt" to "Title", "ds" to "Text", "i" to "https://127.0.0.1/card.png"))

    private fun textCard(id: String, created: Long, pinned: Boolean = false, url: String? = null) =
        TextAnnouncementCard(json(id, "text_announcement", created, pinned, url), contentCards)

    @Test
    fun filterDropsCardsWithInvalidBrazeActionsAndPutsPinnedThenNewestFirst() {
        // The action is URL-safe, unwrapped Base64 of UTF-16LE JSON that names a step type the
        // filter does not know, which makes the whole URL invalid.
        val unknownStep = Base64.encodeToString(
            """{"type":"no_such_step"}""".toByteArray(Charsets.UTF_16LE), Base64.URL_SAFE or Base64.NO_WRAP
        )
        val cards = listOf(
            textCard("old", created = 100, url = "app://promotions"),
            textCard("invalid", created = 400, url = "brazeActions://v1/$unknownStep"),
            textCard("new", created = 300),
            textCard("pinned", created = 50, pinned = true),
        )
        val event = ContentCardsUpdatedEvent(cards, "user", 0, false)

        // Pinned (created 50) comes first despite being oldest, then new (300) before old (100).
        // The invalid card is gone even though, at 400, it is the newest.
        assertEquals(listOf("pinned", "new", "old"), InvalidUrlCardFilter().handleCardUpdate(event).map { it.id })
    }

    @Test
    fun adapterPicksBrazesViewForEachCardType() {
        val cards: List<Card> = listOf(
            BannerImageCard(json("b", "banner_image", 1), contentCards),
            CaptionedImageCard(json("c", "captioned_image", 1), contentCards),
            ShortNewsCard(json("s", "short_news", 1), contentCards),
            textCard("t", 1),
        )
        val adapter = CardAdapter()
        val expected = listOf(BannerImageContentCardView::class, CaptionedImageContentCardView::class,
            ShortNewsContentCardView::class, TextAnnouncementContentCardView::class)
        cards.forEachIndexed { position, card ->
            val viewType = adapter.getItemViewType(context, cards, position)
            // The view type is the card type's numeric value, so it maps back through
            // CardType.fromValue.
            assertEquals(card.cardType.value, viewType)
            assertEquals(expected[position], adapter.getViewFactory(context, CardType.fromValue(viewType))::class)
            // Creating a holder for each type checks that every chosen view builds in the
            // Robolectric context.
            adapter.onCreateViewHolder(context, cards, FrameLayout(context), viewType)
        }
        // A position equal to the list size has no card and yields -1.
        assertEquals(-1, adapter.getItemViewType(context, cards, cards.size))
        assertTrue(adapter.getViewFactory(context, CardType.CONTROL) is DefaultContentCardView)
    }
}
