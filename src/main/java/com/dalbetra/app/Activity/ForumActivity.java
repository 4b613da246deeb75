/*
 * Shows the forum in an embedded WebView with JavaScript and cookies enabled, signs in through
 * forumLoginTask, and shows a loading panel while each page loads. Back steps through the WebView
 * history before it closes the screen.
 */
package com.dalbetra.app.Activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.R;

public class ForumActivity extends BaseActivity {

    /**
     * Static, so the reference can be reached without an activity instance and stays set after the
     * activity ends.
     */
    public static WebView mWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate because CookieManager accepts this setting only before any
        // WebView or CookieManager instance exists.
        CookieManager.setAcceptFileSchemeCookies(true);
        super.onCreate(savedInstanceState);

        asyncView = getLayoutInflater().inflate(R.layout.forumactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);


        mDrawerList.setItemChecked(position, true);
        // The title comes from listArray at this screen's drawer position.
        setTitle(listArray[position]);

        mWebview  = (WebView) findViewById(R.id.webView);
        mWebview.getSettings().setJavaScriptEnabled(true);
        final CookieManager cookieManager = CookieManager.getInstance();

        // setAcceptThirdPartyCookies exists only from Lollipop (API 21) on; older versions get
        // only the global cookie switch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            cookieManager.setAcceptThirdPartyCookies(mWebview,true);
        }else{
            cookieManager.setAcceptCookie(true);
        }

        // Brought to the front so the panel draws above the WebView while pages load.
        findViewById(R.id.loadingPanel).bringToFront();

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                View loadingPanel = findViewById(R.id.loadingPanel);
                loadingPanel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                View loadingPanel = findViewById(R.id.loadingPanel);
                loadingPanel.setVisibility(View.GONE);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView
                return false;
            }
        });

        findViewById(R.id.returnHome).setAlpha(1.0f);
        // The login task starts only after the client and cookie settings are in place.
        new forumLoginTask(this).execute();
    }

    @Override
    public void onBackPressed(){

        if(mWebview.canGoBack()) {
            mWebview.goBack();
        }else{
            finish();
        }


    }

    public void returnHome(View v){
        clickSound();
        GlitchGlobals.intentChanger(this, HomeActivity.class);
    }
}
