// Stand-in for Tapjoy's ad SDK, which can't be had here (see README.md); not the real library.
package com.tapjoy;

import android.content.Context;

/**
 * Stand-in for Tapjoy's placement (one ad slot). No ad network exists here: requestContent makes content ready at once,
 * showContent uses it up (nothing is shown), so a new request is needed before the next show.
 */
public class TJPlacement {
    private final TJPlacementListener listener;
    private boolean contentReady;

    public TJPlacement(Context context, String placementName, TJPlacementListener listener) {
        this.listener = listener;
    }

    public void requestContent() {
        contentReady = true;
        if (listener != null) listener.onContentReady(this);
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        if (listener != null) listener.onContentShow(this);
    }
}
