/*
 * Forwards events from Java to the Unity scene: each static method calls UnitySendMessage on the
 * GameObject named by GAME_OBJECT, naming a Unity method identical to its own and passing an empty
 * string, except onPurchaseSuccess, which passes the purchased SKU.
 */
package com.game.demolitionderby;

import com.unity3d.player.UnityPlayer;

/**
 * Java向Unity发送消息，Unity中同名的GameObject接收并调用同名方法
 */
public class AndroidUnityInteract {

    // Unity中接收消息的GameObject名
    public static final String GAME_OBJECT = "AndroidUnityInteract";

    public static void onFullScreenSmallClosed() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "onFullScreenSmallClosed", "");
    }

    public static void onPurchaseSuccess(String sku) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "onPurchaseSuccess", sku);
    }

    public static void onRewarded() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "onRewarded", "");
    }

    public static void videoReady() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "videoReady", "");
    }
}
