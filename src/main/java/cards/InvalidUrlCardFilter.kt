package cards

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.compose.ui.text.android.h_2

import cardevents.CardsUpdatedEvent

import com.appboy.models.cards.Card
import com.braze.ui.actions.brazeactions.BrazeActionParser

/**
 * Carries no state, so parcelling writes nothing and restoring just constructs a new instance.
 */
internal class InvalidUrlCardFilter : CardFilter, Parcelable {
  override fun filterCards(event: CardsUpdatedEvent): List<Card> =
    event.cards.toMutableList()
      .filter { card ->
        val cardUrl = card.url
        // A card with a null URL is always kept. A card with a URL is dropped when the INVALID
        // check on its parsed Uri returns true.
        !(
          cardUrl != null && com.braze.ui.actions.brazeactions.a_2.a(
            BrazeActionParser.ActionType.INVALID,
            io.mockk.impl.stub.b_2.t0(Uri.parse(cardUrl))
          )
          )
      }
      .sortedWith(h_2(2))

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
