// Stand-in for Facebook Audience Network's NativeAdListener (com.facebook.ads). Java, as in the SDK: its
// implementers in the app declare the Ad arguments both nullable and non-null.
package com.facebook.ads;

public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
