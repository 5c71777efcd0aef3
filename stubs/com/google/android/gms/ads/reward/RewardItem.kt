// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms.ads.reward): never handed out here.
package com.google.android.gms.ads.reward

interface RewardItem
