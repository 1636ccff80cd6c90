/*
 * Filters and orders content cards on each update. A card is dropped only when it has a URL and
 * BrazeActionChecks.containsInvalidBrazeAction returns true for it. The remaining cards are sorted
 * with pinned cards before unpinned ones, and newer before older within each group. The class
 * holds no data, so its parcel form is empty.
 */
package cards

import android.os.Parcel
import android.os.Parcelable

import com.braze.events.ContentCardsUpdatedEvent

import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler

internal class InvalidUrlCardFilter : IContentCardsUpdateHandler, Parcelable {
  /**
   * Sort example: pinned cards created at 100 and 200 and an unpinned card created at 300 come out
   * in the order 200, 100, 300.
   */
  override fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card> =
    event.allCards.toMutableList()
      .filter { card ->
        val cardUrl = card.url
        // A card with a null URL is always kept, without the action check.
        !(
          cardUrl != null && BrazeActionChecks.containsInvalidBrazeAction(card)
          )
      }
      .sortedWith(pinnedFirstThenNewest)

  /**
   * Pinned cards come first, then the most recently created.
   */
  private val pinnedFirstThenNewest =
    compareByDescending<Card> { it.isPinned }.thenByDescending { it.created }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = Unit

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<InvalidUrlCardFilter> {
      override fun createFromParcel(source: Parcel): InvalidUrlCardFilter {
        return InvalidUrlCardFilter()
      }

      override fun newArray(size: Int): Array<InvalidUrlCardFilter?> {
        return arrayOfNulls(size)
      }
    }
  }
}
