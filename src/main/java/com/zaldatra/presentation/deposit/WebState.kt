/*
 * Declares five named constants with no properties or behavior attached.
 */
package com.zaldatra.presentation.deposit

enum class WebState {
    Cashier,
    ToPaypal,
    FromPaypalToWHGPaymentProcess,
    FromPayWithMyBankToWHGPaymentProcess,
    WHGPaymentProcessToCashier
}
