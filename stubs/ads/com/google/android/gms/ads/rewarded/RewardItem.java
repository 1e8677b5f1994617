// Local stand-in for the ads SDK class RewardItem (no real ads; the stand-in's rewarded ad
// always grants type "reward").
package com.google.android.gms.ads.rewarded;

/**
 * No getAmount() here, unlike the SDK's RewardItem.
 */
public interface RewardItem {

    String getType();
}
