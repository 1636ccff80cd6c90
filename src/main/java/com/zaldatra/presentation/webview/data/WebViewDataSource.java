/*
 * Three stateless singletons implement this interface and are exposed as its constants. None of
 * them overrides equals, so each value equals only itself, and callers tell them apart by identity
 * or instanceof.
 */
package com.zaldatra.presentation.webview.data;

public interface WebViewDataSource {

    /** The logout dialog's states: none, after a logout, after a forced logout. */
    WebViewDataSource WebViewNoOp = NoOp.INSTANCE;
    WebViewDataSource WebViewLogout = Logout.INSTANCE;
    WebViewDataSource WebViewForcedLogout = ForcedLogout.INSTANCE;

    public final class Logout implements WebViewDataSource {

        public static final Logout INSTANCE = new Logout();

    }

    public final class ForcedLogout implements WebViewDataSource {


        public static final ForcedLogout INSTANCE = new ForcedLogout();

    }

    public final class NoOp implements WebViewDataSource {
        public static final NoOp INSTANCE = new NoOp();

    }
}
