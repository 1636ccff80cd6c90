package cardevents

typealias CardsUpdatedEvent = com.braze.events.ContentCardsUpdatedEvent
