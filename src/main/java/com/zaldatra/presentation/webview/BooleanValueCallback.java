package com.zaldatra.presentation.webview;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        // A non-Boolean value throws ClassCastException here; null passes the cast.
        Boolean bool = (Boolean) obj;
    }
}
