// Stand-in for the Beizi ad SDK (com.beizi.fusion), which is not available here. There is no ad
// server: every load reports that no ad came (no fill), on the main looper.
// Callbacks of a splash ad.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdFailedToLoad(int errorCode);

    void onAdClosed();

    void onAdTick(long millisUntilFinished);

    void onAdClicked();
}
