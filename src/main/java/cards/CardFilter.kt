package cards

import cardevents.CardsUpdatedEvent

import com.appboy.models.cards.Card
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler

/**
 * Braze's content-card update handler under the app's method name.
 */
internal interface CardFilter : IContentCardsUpdateHandler {
  fun filterCards(event: CardsUpdatedEvent): List<Card>

  override fun handleCardUpdate(event: CardsUpdatedEvent): List<Card> = filterCards(event)
}

internal val CardsUpdatedEvent.cards: List<Card> get() = allCards
