package com.pribelio.adapter;

/**
 * Ad unit ids. These are placeholders, not real ids.
 */
public class ConstantDataAds {
    public static String fbInterstitialId = "PLACEHOLDER_INTERSTITIAL_ID";
    public static String interstitialUnitId = "PLACEHOLDER_INTERSTITIAL_UNIT_ID";
}
