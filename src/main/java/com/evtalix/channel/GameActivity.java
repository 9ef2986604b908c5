/*
 * Hosts the game page in a WebView and wires it both ways to ChannelBusiness. Page calls on the
 * "channel" bridge become business calls on the UI thread. Business notifications become
 * JavaScript calls back into the page. onCreate builds the bridge and the callback before the page
 * loads, and the activity forwards its resume, pause and back-key events to the business.
 */
package com.evtalix.channel;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the game at mGameUrl and joins its page to ChannelBusiness: the page calls the "channel"
 * interface, and is told each code and text as a call of onChannelNotification(code, msg).
 */
public class GameActivity extends Activity {

    ChannelBusiness business;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        business = new ChannelBusiness();
        business.doApplicationInit(getApplicationContext());
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Bridge(), "channel");
        setContentView(webView);
        // The lambda reaches webView, so it is registered only after the view exists.
        // JSONObject.quote turns msg into a quoted JavaScript string with its quotes escaped, so
        // code 1 with uid u1 becomes onChannelNotification(1,"u1").
        business.doActivityInit(this, (code, msg) -> webView.evaluateJavascript(
                "onChannelNotification(" + code + "," + JSONObject.quote(msg) + ")", null));
        // Loaded last, after doActivityInit, so the callback is already in place when the page
        // starts and calls back.
        webView.loadUrl(business.mGameUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        business.doResume();
    }

    @Override
    protected void onPause() {
        business.doPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the activity by itself; exiting is
        // left to the business.
        business.doExitGame();
    }

    /** What the page calls. WebView calls it off the UI thread, so each call moves there. */
    public class Bridge {

        @JavascriptInterface
        public void login() {
            runOnUiThread(business::doLogin);
        }

        @JavascriptInterface
        public void pay(String json) throws JSONException {
            PayParam payParam = new PayParam(new JSONObject(json));
            runOnUiThread(() -> business.doPay(payParam));
        }

        @JavascriptInterface
        public void createRole(String json) throws JSONException {
            report(json, business::doCreateRole);
        }

        @JavascriptInterface
        public void enterGame(String json) throws JSONException {
            report(json, business::reportLogin);
        }

        @JavascriptInterface
        public void levelUp(String json) throws JSONException {
            report(json, business::doLevelUp);
        }

        private void report(String json, Consumer<RoleInfo> report) throws JSONException {
            RoleInfo roleInfo = new RoleInfo(new JSONObject(json));
            runOnUiThread(() -> report.accept(roleInfo));
        }
    }
}
