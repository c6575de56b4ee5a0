// Stand-in for the Unity engine's player: only the field the plug-in reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /**
     * Nothing in this stub sets it, so tests assign it themselves; in Unity the player sets it.
     */
    public static Activity currentActivity;
}
