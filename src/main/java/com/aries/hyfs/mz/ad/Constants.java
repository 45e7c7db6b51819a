/*
 * Static ad identifiers; REWARDAD is the unit ID that RewardVideoAD loads.
 */
package com.aries.hyfs.mz.ad;

public class Constants {
    public static String APP_KEY = "YOUR_APP_KEY";
    public static String REWARDAD = "YOUR_REWARD_AD_ID";
}
