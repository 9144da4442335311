// Stand-in for the Unity engine's player (the engine is not rebuilt): it holds the current activity and
// logs each message it would deliver to the game's scripts.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs; Unity delivers the message to the game object.
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
