// Stand-in for the Mimo ad SDK (ads are not rebuilt): the kinds of ad.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_BANNER, AD_INTERSTITIAL, AD_PLASTER_VIDEO, AD_REWARDED_VIDEO
}
