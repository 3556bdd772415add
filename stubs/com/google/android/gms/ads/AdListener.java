// Stand-in for Google Mobile Ads' interstitial ad listener: no ad network is built here.
package com.google.android.gms.ads;

public interface AdListener {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();
}
