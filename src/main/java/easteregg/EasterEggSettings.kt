package easteregg

typealias EasterEggSettings = settings.EasterEggSettings
