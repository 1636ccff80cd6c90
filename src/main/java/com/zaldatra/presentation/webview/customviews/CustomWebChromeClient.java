/*
 * Answers JavaScript alerts and file-picker requests for a WebView and passes the picker request
 * to WebUrlsViewModel. On a file request it stores the page's callback on the view model and
 * copies the context's content resolver into a static field of WebScreenKt. It then sets the view
 * model's file-chooser flag to true.
 */
package com.zaldatra.presentation.webview.customviews;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zaldatra.presentation.webview.WebUrlsViewModel;

public final class CustomWebChromeClient extends WebChromeClient{

    public final WebUrlsViewModel viewModel;
    public final Context context;

    public CustomWebChromeClient(WebUrlsViewModel webUrlsViewModel, Context context) {
        this.viewModel = webUrlsViewModel;
        this.context = context;
    }

    // Alerts are confirmed right away without showing a dialog.
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (result != null) {
            result.confirm();
        }
        return true;
    }

    @Override
    public final boolean onShowFileChooser(
            WebView webView,
            ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams
    ) {
        viewModel.filePathCallback = filePathCallback;
        // With a null context, the static resolver is set to null.
        ContentResolver contentResolver = context != null ? context.getContentResolver() : null;
        WebScreenKt.contentResolver = contentResolver;
        viewModel.uiStateMapper.isFileChooserShown().setValue(true);
        // Returning true means this client owns the request, so whoever takes the callback from
        // the view model must invoke it.
        return true;
    }
}
