// Stand-in for Tapjoy's ad SDK, which can't be had here (see README.md); not the real library.
package com.tapjoy;

/** Stand-in for Tapjoy's placement listener: the callbacks the stand-in TJPlacement makes. */
public interface TJPlacementListener {
    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);
}
