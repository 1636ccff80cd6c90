package cards

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup

import cardviews.BannerCardView
import cardviews.BaseCardView
import cardviews.CaptionedImageCardView
import cardviews.CardViewHolder
import cardviews.DefaultCardView
import cardviews.ShortNewsCardView
import cardviews.TextAnnouncementCardView

import com.appboy.enums.CardType
import com.appboy.models.cards.Card

internal class CardAdapter : CardViewDelegate, Parcelable {
  val viewTypes = mutableMapOf<CardType, BaseCardView<*>>()

  override fun getItemViewType(context: Context, position: Int, cards: List<Card>): Int {
    // Out-of-range positions return -1 instead of throwing. Otherwise the view type is the card
    // type's numeric value.
    return if (position in cards.indices) cards[position].cardType.value else -1
  }

  override fun createViewHolder(
    context: Context,
    cards: List<Card>,
    viewGroup: ViewGroup,
    position: Int
  ): CardViewHolder {
    // The value arriving as position is decoded with CardType.fromValue, matching the
    // cardType.value that getItemViewType returns.
    return getViewFactory(context, CardType.fromValue(position)).createViewHolder(viewGroup)
  }

  override fun onBindView(context: Context, cards: List<Card>, viewHolder: CardViewHolder, position: Int) {
    // Out-of-range positions are ignored, leaving the holder unbound.
    if (position in cards.indices) {
      val card = cards[position]
      getViewFactory(context, card.cardType).bindViewHolder(viewHolder, card)
    }
  }

  fun getViewFactory(context: Context, cardType: CardType): BaseCardView<*> {
    // One view factory is built lazily per card type and reused afterwards. Types without a
    // dedicated view map to DefaultCardView.
    if (!viewTypes.containsKey(cardType) || viewTypes[cardType] == null) {
      viewTypes[cardType] = when(cardType) {
        CardType.BANNER -> BannerCardView(context)
        CardType.CAPTIONED_IMAGE -> CaptionedImageCardView(context)
        CardType.SHORT_NEWS -> ShortNewsCardView(context)
        CardType.TEXT_ANNOUNCEMENT -> TextAnnouncementCardView(context)
        else -> DefaultCardView(context)
      }
    }
    // The entry was filled above. The fallback only covers the nullable map read.
    return viewTypes[cardType] ?: DefaultCardView(context)
  }

  override fun describeContents(): Int = 0
  /**
   * Nothing is written, so the viewTypes cache is empty after restore and refills on demand.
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
