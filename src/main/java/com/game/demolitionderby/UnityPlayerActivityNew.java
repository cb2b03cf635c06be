/*
 * Base activity whose whole content view is a UnityPlayer built in onCreate; subclasses use the
 * protected mUnityPlayer, which stays null until super.onCreate has run.
 */
package com.game.demolitionderby;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * 承载Unity播放器的基类Activity，Unity的画面作为内容视图
 */
public class UnityPlayerActivityNew extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }
}
