/*
 * Turns game events, encoded as small int arrays, into Flurry analytics events through the static
 * OnFlurry method. The first array element picks a FlurryType constant by its ordinal, and the
 * second element is the value that is reported. Each constant's switch case chooses one parameter
 * key and one group event name from the String constants, puts a single key/value pair into a new
 * map, and passes both to FlurryAgent.logEvent. Purchase cases do not log the raw number; they
 * look it up in MainActivity.GOODS_ID. The class holds no mutable state, so calls do not need to
 * come in any order.
 */
package com.game.demolitionderby;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryUtils {
    /**
     * OnFlurry uses these constants in two roles. Buy, Charge_V2, Daily, Guide, LTO, Stage,
     * Stage_DifferentDevices and View are event names passed as the first argument of logEvent.
     * The other constants it uses are parameter keys placed in the map.
     */
    public static final String Event_Buy = "Buy";
    public static final String Event_Buy_CarUpAttack = "car_up_attack";
    public static final String Event_Buy_CarUpHP = "car_up_HP";
    public static final String Event_Buy_CarUpSpeed = "car_up_speed";
    public static final String Event_Buy_Car_Coin = "buy_car_coin";
    public static final String Event_Buy_Car_Diamond = "buy_car_diamond";
    public static final String Event_Buy_Coin = "coin_buy";
    public static final String Event_Buy_Equip_Coin = "buy_equip_coin";
    public static final String Event_Buy_Equip_Diamond = "buy_equip_diamond";
    public static final String Event_Charge = "Charge_V2";
    /**
     * This has the same string as Event_Buy_Coin, so both constants name the same parameter key.
     */
    public static final String Event_Charge_Coin = "coin_buy";
    public static final String Event_Charge_GOODS = "goods";
    public static final String Event_Charge_Gem = "gem_buy";
    public static final String Event_Charge_LTO = "LTO_buysuccess";
    public static final String Event_Daily = "Daily";
    public static final String Event_Daily_Task = "daily_task";
    public static final String Event_Guide = "Guide";
    public static final String Event_Guide_FinishGuide1 = "guide_finishStep1";
    public static final String Event_Guide_FinishGuide2 = "guide_finishStep2";
    public static final String Event_Guide_FinishGuideCombat = "guide_finishCombat";
    public static final String Event_Guide_FinishGuideCombat_V2 = "guide_finishCombat_V2";
    public static final String Event_Guide_FinishKingCup = "guide_finishKingCup";
    public static final String Event_Guide_First = "guide_gamefirst";
    public static final String Event_LTO = "LTO";
    public static final String Event_LTO_buy = "LTO_buy";
    public static final String Event_LTO_level = "LTO_level";
    public static final String Event_LTO_show = "LTO_show";
    public static final String Event_LTO_success = "LTO_success";
    public static final String Event_Stage = "Stage";
    public static final String Event_Stage_DifferentDevices = "Stage_DifferentDevices";
    public static final String Event_Stage_GoodDevices = "Stage_GoodDevices";
    public static final String Event_Stage_Level = "level";
    public static final String Event_Stage_PoorDevices = "Stage_PoorDevices";
    public static final String Event_Stage_Stage = "stage";
    public static final String Event_Stage_home = "stage_home";
    public static final String Event_Stage_loss = "loss";
    public static final String Event_Stage_playcompleted = "playfulltime";
    public static final String Event_Stage_playtimes = "playtimes";
    public static final String Event_Stage_playtimes01 = "playtimes01";
    public static final String Event_Stage_playtimes02 = "playtimes02";
    public static final String Event_Stage_playtimes03 = "playtimes03";
    public static final String Event_Stage_playtimesfail = "playtimesfail";
    public static final String Event_Stage_restart1 = "stage_restart1";
    public static final String Event_Stage_restart2 = "stage_restart2";
    public static final String Event_Stage_task = "stage_task";
    public static final String Event_Stage_winLevel = "win";
    public static final String Event_View = "View";
    public static final String Event_View_Ads_Show = "Ads_show";
    public static final String Event_View_MoreGames = "More_Game_click";
    public static final String Event_View_Seven = "seven";

    /**
     * The caller must pass a non-null array with at least two elements: info[0] is a FlurryType
     * ordinal and info[1] is the value to report. Any further elements are ignored. Shorter arrays
     * are dropped silently. A negative info[0] is not caught by the upper-bound check below, so
     * values()[info[0]] throws ArrayIndexOutOfBoundsException.
     */
    public static void OnFlurry(int[] info) {
        if (info.length < 2) {
            return;
        }
        // A fresh map is built on every call, so each logged event carries exactly one parameter.
        Map<String, String> map = new HashMap<>();
        // FlurryType has 39 constants with ordinals 0 to 38. An info[0] of 39 or more returns
        // without logging anything.
        if (FlurryType.values().length <= info[0]) {
            return;
        }
        // For example, {2, 5} selects stage_win (ordinal 2), builds the map {"win": "5"} and logs
        // it under the "Stage" event.
        switch (FlurryType.values()[info[0]]) {
            case stage_stage:
                // Concatenating with "" turns the int into its decimal string, because the
                // parameter map holds only Strings. This pattern is used in every case except the
                // three purchase cases.
                map.put(Event_Stage_Stage, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            case stage_level:
                map.put(Event_Stage_Level, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            case stage_win:
                map.put(Event_Stage_winLevel, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            case stage_loss:
                map.put(Event_Stage_loss, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            case stage_stagetask:
                map.put(Event_Stage_task, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            case stage_playtimes:
                map.put(Event_Stage_playtimes, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            case stage_playtimes01:
                map.put(Event_Stage_playtimes01, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            case stage_playtimes02:
                map.put(Event_Stage_playtimes02, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            case stage_playtimes03:
                map.put(Event_Stage_playtimes03, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            case stage_playtimesfail:
                map.put(Event_Stage_playtimesfail, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            // Here info[1] is an index into MainActivity.GOODS_ID, and the logged value is the
            // string at that index. An index outside that array throws instead of logging.
            case gem_buy:
                map.put(Event_Charge_Gem, MainActivity.GOODS_ID[info[1]]);
                FlurryAgent.logEvent(Event_Charge, map);
                return;
            // The key "LTO_buysuccess" is logged under "Charge_V2" and is separate from the
            // LTO_success case, which is logged under "LTO".
            case LTO_buysuccess:
                map.put(Event_Charge_LTO, MainActivity.GOODS_ID[info[1]]);
                FlurryAgent.logEvent(Event_Charge, map);
                return;
            // Logged under the "Charge_V2" event, not under "Buy".
            case coin_buy:
                map.put(Event_Charge_Coin, MainActivity.GOODS_ID[info[1]]);
                FlurryAgent.logEvent(Event_Charge, map);
                return;
            // The car, equipment and upgrade purchase cases all log the plain number under the
            // "Buy" event, unlike the GOODS_ID lookups in the "Charge_V2" cases above.
            case buy_car_coin:
                map.put(Event_Buy_Car_Coin, "" + info[1]);
                FlurryAgent.logEvent(Event_Buy, map);
                return;
            // The order of the cases does not matter, because the switch matches constants. Only
            // the enum ordinal does: buy_car_Diamond is ordinal 15, while buy_equip_coin, which
            // comes after it here, is ordinal 14.
            case buy_car_Diamond:
                map.put(Event_Buy_Car_Diamond, "" + info[1]);
                FlurryAgent.logEvent(Event_Buy, map);
                return;
            case buy_equip_coin:
                map.put(Event_Buy_Equip_Coin, "" + info[1]);
                FlurryAgent.logEvent(Event_Buy, map);
                return;
            case buy_equip_Diamond:
                map.put(Event_Buy_Equip_Diamond, "" + info[1]);
                FlurryAgent.logEvent(Event_Buy, map);
                return;
            case car_up_speed:
                map.put(Event_Buy_CarUpSpeed, "" + info[1]);
                FlurryAgent.logEvent(Event_Buy, map);
                return;
            case car_up_attack:
                map.put(Event_Buy_CarUpAttack, "" + info[1]);
                FlurryAgent.logEvent(Event_Buy, map);
                return;
            case car_up_hp:
                map.put(Event_Buy_CarUpHP, "" + info[1]);
                FlurryAgent.logEvent(Event_Buy, map);
                return;
            // dailytask is the only case that logs under the "Daily" event.
            case dailytask:
                map.put(Event_Daily_Task, "" + info[1]);
                FlurryAgent.logEvent(Event_Daily, map);
                return;
            // Each of the four LTO cases logs its own key under the shared "LTO" event.
            case LTO_show:
                map.put(Event_LTO_show, "" + info[1]);
                FlurryAgent.logEvent(Event_LTO, map);
                return;
            case LTO_buy:
                map.put(Event_LTO_buy, "" + info[1]);
                FlurryAgent.logEvent(Event_LTO, map);
                return;
            case LTO_success:
                map.put(Event_LTO_success, "" + info[1]);
                FlurryAgent.logEvent(Event_LTO, map);
                return;
            case LTO_Level:
                map.put(Event_LTO_level, "" + info[1]);
                FlurryAgent.logEvent(Event_LTO, map);
                return;
            // The "View" event collects the more-games click, the daily bonus and the ad display,
            // each under its own key.
            case More_Game_click:
                map.put(Event_View_MoreGames, "" + info[1]);
                FlurryAgent.logEvent(Event_View, map);
                return;
            // The daily_bonus constant reports under the key "seven", not under a key matching its
            // enum name.
            case daily_bonus:
                map.put(Event_View_Seven, "" + info[1]);
                FlurryAgent.logEvent(Event_View, map);
                return;
            case Ads_show:
                map.put(Event_View_Ads_Show, "" + info[1]);
                FlurryAgent.logEvent(Event_View, map);
                return;
            // The six guide cases log their step keys under the "Guide" event. guideCombat and
            // guideCombat_V2 use distinct keys, so they are counted separately.
            case guideFirstGame:
                map.put(Event_Guide_First, "" + info[1]);
                FlurryAgent.logEvent(Event_Guide, map);
                return;
            case guideStep1:
                map.put(Event_Guide_FinishGuide1, "" + info[1]);
                FlurryAgent.logEvent(Event_Guide, map);
                return;
            case guideStep2:
                map.put(Event_Guide_FinishGuide2, "" + info[1]);
                FlurryAgent.logEvent(Event_Guide, map);
                return;
            case guideCombat:
                map.put(Event_Guide_FinishGuideCombat, "" + info[1]);
                FlurryAgent.logEvent(Event_Guide, map);
                return;
            case guideKingCup:
                map.put(Event_Guide_FinishKingCup, "" + info[1]);
                FlurryAgent.logEvent(Event_Guide, map);
                return;
            case guideCombat_V2:
                map.put(Event_Guide_FinishGuideCombat_V2, "" + info[1]);
                FlurryAgent.logEvent(Event_Guide, map);
                return;
            // The two device cases log under the event "Stage_DifferentDevices" instead of
            // "Stage", so their counts stay apart from the other stage events.
            case stage_stage_goodDevice:
                map.put(Event_Stage_GoodDevices, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage_DifferentDevices, map);
                return;
            case stage_stage_poorDevice:
                map.put(Event_Stage_PoorDevices, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage_DifferentDevices, map);
                return;
            // stage_home and the two restart cases go back to the ordinary "Stage" event.
            case stage_home:
                map.put(Event_Stage_home, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            case stage_restart1:
                map.put(Event_Stage_restart1, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            case stage_restart2:
                map.put(Event_Stage_restart2, "" + info[1]);
                FlurryAgent.logEvent(Event_Stage, map);
                return;
            // Every current FlurryType constant has a case above, so this branch is reached only
            // by a constant added without a matching case. Such an event is dropped without
            // logging.
            default:
                return;
        }
    }

    /**
     * The ordinal of each constant is the number callers put in info[0]. For example, guideStep1
     * is 29 and stage_restart2 is 38. Inserting, removing or reordering constants changes which
     * event an existing caller's number selects.
     */
    public enum FlurryType {
        stage_stage,
        stage_level,
        stage_win,
        stage_loss,
        stage_stagetask,
        stage_playtimes,
        stage_playtimes01,
        stage_playtimes02,
        stage_playtimes03,
        stage_playtimesfail,
        gem_buy,
        LTO_buysuccess,
        coin_buy,
        buy_car_coin,
        buy_equip_coin,
        buy_car_Diamond,
        buy_equip_Diamond,
        car_up_speed,
        car_up_attack,
        car_up_hp,
        dailytask,
        LTO_show,
        LTO_buy,
        LTO_success,
        LTO_Level,
        More_Game_click,
        daily_bonus,
        Ads_show,
        guideFirstGame,
        guideStep1,
        guideStep2,
        guideCombat,
        guideKingCup,
        guideCombat_V2,
        stage_stage_goodDevice,
        stage_stage_poorDevice,
        stage_home,
        stage_restart1,
        stage_restart2
    }
}
