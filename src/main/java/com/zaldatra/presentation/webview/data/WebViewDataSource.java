package com.zaldatra.presentation.webview.data;

/**
 * Three stateless implementations, each a single shared instance reached through INSTANCE; none
 * adds members.
 */
public interface WebViewDataSource {

    /** The logout dialog's states: none, after a logout, after a forced logout. */
    WebViewDataSource WebViewNoOp = WebViewDataSourceObjectA.INSTANCE;
    WebViewDataSource WebViewLogout = WebViewDataSourceObjectB.INSTANCE;
    WebViewDataSource WebViewForcedLogout = WebViewDataSourceObjectC.INSTANCE;

    public final class WebViewDataSourceObjectB implements WebViewDataSource {

        public static final WebViewDataSourceObjectB INSTANCE = new WebViewDataSourceObjectB();

    }

    public final class WebViewDataSourceObjectC implements WebViewDataSource {


        public static final WebViewDataSourceObjectC INSTANCE = new WebViewDataSourceObjectC();

    }

    public final class WebViewDataSourceObjectA implements WebViewDataSource {
        public static final WebViewDataSourceObjectA INSTANCE = new WebViewDataSourceObjectA();

    }
}
