// Stand-in for Google Mobile Ads' RewardedVideoAdListener (com.google.android.gms.ads.reward).
package com.google.android.gms.ads.reward

interface RewardedVideoAdListener {
    fun onRewarded(reward: RewardItem)
    fun onRewardedVideoAdClosed()
    fun onRewardedVideoAdFailedToLoad(errorCode: Int)
    fun onRewardedVideoAdLeftApplication()
    fun onRewardedVideoAdLoaded()
    fun onRewardedVideoAdOpened()
    fun onRewardedVideoCompleted()
    fun onRewardedVideoStarted()
}
