// Stand-in for the Mimo ad SDK (ads are not rebuilt): what a rewarded video ad worker tells the app.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoRewardVideoListener extends MimoVideoListener {
}
