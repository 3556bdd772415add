// Stand-in for an ad network's full-screen ad listener: no ad network is built here.
package com.pribelio.laazyvidsplit;

public interface FullScreenAdListener {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();
}
