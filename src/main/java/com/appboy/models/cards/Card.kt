package com.appboy.models.cards

typealias Card = com.braze.models.cards.Card
