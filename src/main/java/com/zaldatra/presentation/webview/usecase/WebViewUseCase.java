/*
 * Holds the Android Context given at construction and declares no methods.
 */
package com.zaldatra.presentation.webview.usecase;

import android.content.Context;

public final class WebViewUseCase {

    public final Context context;

    public WebViewUseCase(Context context) {
        this.context = context;
    }


}
