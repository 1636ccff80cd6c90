package com.appboy.enums

typealias CardType = com.braze.enums.CardType
