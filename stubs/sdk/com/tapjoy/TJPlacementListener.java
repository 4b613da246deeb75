package com.tapjoy;

/** Stand-in for Tapjoy's placement listener: the callbacks the stand-in TJPlacement makes. */
public interface TJPlacementListener {
    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);
}
