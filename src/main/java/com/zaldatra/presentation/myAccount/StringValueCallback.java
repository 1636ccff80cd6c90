/*
 * Casts a WebView callback's value to String and then discards it.
 */
package com.zaldatra.presentation.myAccount;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
