/*
 * Supplies view types, view holders and bindings for a content-card list, picking a view by each
 * card's type. getItemViewType encodes the type as its integer value and onCreateViewHolder
 * decodes it again. Both creating and binding go through getViewFactory, which builds one view per
 * card type on first use and keeps it in viewTypes. Parceling stores nothing, so a restored
 * adapter starts with an empty cache.
 */
package cards

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup

import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler
import com.braze.ui.contentcards.view.BannerImageContentCardView
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.contentcards.view.CaptionedImageContentCardView
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.braze.ui.contentcards.view.DefaultContentCardView
import com.braze.ui.contentcards.view.ShortNewsContentCardView
import com.braze.ui.contentcards.view.TextAnnouncementContentCardView

import com.braze.enums.CardType
import com.braze.models.cards.Card

internal class CardAdapter : IContentCardsViewBindingHandler, Parcelable {
  /**
   * Cache of one view factory per card type; each keeps the Context it was first built with.
   */
  val viewTypes = mutableMapOf<CardType, BaseContentCardView<*>>()

  override fun getItemViewType(context: Context, cards: List<Card>, position: Int): Int {
    // An out-of-range position yields -1 instead of throwing; for example, position 3 in a
    // two-card list gives -1.
    return if (position in cards.indices) cards[position].cardType.value else -1
  }

  override fun onCreateViewHolder(
    context: Context,
    cards: List<Card>,
    viewGroup: ViewGroup,
    viewType: Int
  ): ContentCardViewHolder {
    // The view type is decoded with CardType.fromValue, matching the cardType.value that
    // getItemViewType returns.
    return getViewFactory(context, CardType.fromValue(viewType)).createViewHolder(viewGroup)
  }

  override fun onBindViewHolder(context: Context, cards: List<Card>, viewHolder: ContentCardViewHolder, position: Int) {
    // Positions outside the list are ignored, so nothing is bound for them.
    if (position in cards.indices) {
      val card = cards[position]
      getViewFactory(context, card.cardType).bindViewHolder(viewHolder, card)
    }
  }

  fun getViewFactory(context: Context, cardType: CardType): BaseContentCardView<*> {
    // One view factory is built lazily per card type and reused afterwards. Types without a
    // dedicated view map to DefaultContentCardView.
    if (!viewTypes.containsKey(cardType) || viewTypes[cardType] == null) {
      // For example, the first SHORT_NEWS card builds a ShortNewsContentCardView here, and every
      // later SHORT_NEWS card reuses that same instance.
      viewTypes[cardType] = when(cardType) {
        CardType.BANNER -> BannerImageContentCardView(context)
        CardType.CAPTIONED_IMAGE -> CaptionedImageContentCardView(context)
        CardType.SHORT_NEWS -> ShortNewsContentCardView(context)
        CardType.TEXT_ANNOUNCEMENT -> TextAnnouncementContentCardView(context)
        else -> DefaultContentCardView(context)
      }
    }
    return viewTypes[cardType] ?: DefaultContentCardView(context)
  }

  override fun describeContents(): Int = 0
  /**
   * Nothing is written, which matches createFromParcel: it ignores the parcel and returns a new
   * adapter with no cached views.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = Unit

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CardAdapter> {
      override fun createFromParcel(source: Parcel): CardAdapter {
        return CardAdapter()
      }

      override fun newArray(size: Int): Array<CardAdapter?> {
        return arrayOfNulls(size)
      }
    }
  }
}
