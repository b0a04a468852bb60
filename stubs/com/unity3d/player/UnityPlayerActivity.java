// Stand-in for the Unity engine's activity, which is not rebuilt here: an empty Activity,
// so that the splash has a game to start and the game's scripts an activity to run on.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty body, unlike Unity's activity, which creates and shows its player view.
 */
public class UnityPlayerActivity extends Activity {
}
