/*
 * Receives a Boolean result from a WebView callback and ignores it.
 */
package com.zaldatra.presentation.webview;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback<Boolean> {
    @Override
    public final void onReceiveValue(Boolean value) {
    }
}
