/*
 * Shows the tutorial as a web page. After the base shell is set up, a WebView with JavaScript
 * enabled loads a fixed remote page and becomes the activity's content, and any load error is
 * shown as a short toast with its description.
 */
package com.dalbetra.app.Tutorial;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.R;

public class TutorialActivity extends BaseActivity {
    private WebView mWebview ;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asyncView = getLayoutInflater().inflate(R.layout.tutorialactivity, frameLayout);
        bottomNav = asyncView.findViewById(R.id.chatNotifCtr);
        mDrawerList.setItemChecked(position, true);
        setTitle(listArray[position]);

        mWebview  = new WebView(this);

        mWebview .getSettings().setJavaScriptEnabled(true);

        // The anonymous WebViewClient needs a final reference to the activity for its Toast,
        // because inside the client this refers to the client.
        final Activity activity = this;

        mWebview .setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Show the error description to the user
                Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
            }
        });

        mWebview .loadUrl("https://www.game-portal.example/tutorial");

        // setContentView replaces the whole content, including the frame filled above, so only the
        // web page is visible.
        setContentView(mWebview );

    }

    /**
     * Back finishes the activity; the WebView's own page history is not stepped through.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
