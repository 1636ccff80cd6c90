package cards

import android.content.Context
import android.view.ViewGroup

import cardviews.CardViewHolder

import com.appboy.models.cards.Card
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler

/**
 * Braze's content-card view binding handler, with the app's method names and argument order.
 */
internal interface CardViewDelegate : IContentCardsViewBindingHandler {
  fun getItemViewType(context: Context, position: Int, cards: List<Card>): Int

  fun createViewHolder(context: Context, cards: List<Card>, viewGroup: ViewGroup, position: Int): CardViewHolder

  fun onBindView(context: Context, cards: List<Card>, viewHolder: CardViewHolder, position: Int)

  override fun getItemViewType(context: Context, cards: List<Card>, itemIndex: Int): Int =
    getItemViewType(context, itemIndex, cards)

  override fun onCreateViewHolder(context: Context, cards: List<Card>, viewGroup: ViewGroup, viewType: Int): CardViewHolder =
    createViewHolder(context, cards, viewGroup, viewType)

  override fun onBindViewHolder(context: Context, cards: List<Card>, viewHolder: CardViewHolder, adapterPosition: Int) =
    onBindView(context, cards, viewHolder, adapterPosition)
}
