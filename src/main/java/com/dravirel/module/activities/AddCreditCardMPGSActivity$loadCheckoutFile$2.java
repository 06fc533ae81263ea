/*
 * A web view client that, once the checkout page finishes loading, calls the page's loadCheckout
 * script function with the checkout session data and the button colour, unless the activity is
 * already finishing.
 */
package com.dravirel.module.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * Once the checkout page has loaded, hands it the checkout session data and the button colour.
 */
public final class AddCreditCardMPGSActivity$loadCheckoutFile$2 extends WebViewClient {
    private final AddCreditCardMPGSActivity activity;
    private final String checkoutData;
    private final String colorHex;

    public AddCreditCardMPGSActivity$loadCheckoutFile$2(AddCreditCardMPGSActivity activity, String checkoutData, String colorHex) {
        this.activity = activity;
        this.checkoutData = checkoutData;
        this.colorHex = colorHex;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.isFinishing()) return;
        // JSONObject.quote makes each value a quoted, escaped string literal, so quotes or line
        // breaks in the data stay inside the string argument.
        view.evaluateJavascript("loadCheckout(" + JSONObject.quote(checkoutData) + ", " + JSONObject.quote(colorHex) + ")", null);
    }
}
