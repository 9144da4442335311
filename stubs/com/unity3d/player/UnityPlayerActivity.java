// Stand-in for the Unity engine's activity (the engine is not rebuilt): it makes itself the current
// activity, as the engine's player does.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Unity's, this stub creates no UnityPlayer view.
        UnityPlayer.currentActivity = this;
    }
}
