package com.velmeria.sdk;

import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The launcher activity: creates the Unity player and shows it as the game screen.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        attachGameToWindows(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }
}
