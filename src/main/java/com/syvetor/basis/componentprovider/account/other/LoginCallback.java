/*
 * LOGIN_STYLE has one constant, so onLoginStyle receives WEIXIN or null.
 */
package com.syvetor.basis.componentprovider.account.other;

/** What a sign-in started from a product page hears: the way it signs in, or that it failed. */
public interface LoginCallback {
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStyle(LOGIN_STYLE style);

    void onError();
}
