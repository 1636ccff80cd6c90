/*
 * Package-private, like its one method, so only code in cards can call it; it adds nothing and
 * returns Braze's answer unchanged.
 */
package cards;

import com.braze.models.cards.Card;
import com.braze.ui.actions.brazeactions.BrazeActionUtils;

/**
 * Braze's own test for a card whose URL is a Braze action of an unknown type (the one its default
 * content-card handler filters with). The SDK declares it Kotlin-internal, so Kotlin reaches it
 * through Java.
 */
final class BrazeActionChecks {
  private BrazeActionChecks() {
  }

  static boolean containsInvalidBrazeAction(Card card) {
    return BrazeActionUtils.containsInvalidBrazeAction(card);
  }
}
