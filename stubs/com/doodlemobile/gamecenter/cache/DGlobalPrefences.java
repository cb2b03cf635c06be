// Stand-in for the platform's global preferences: the server time and the daily-bonus streak,
// kept in SharedPreferences. Times are local seconds; a day is one 86400-second step of them.
package com.doodlemobile.gamecenter.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimeZone;

public final class DGlobalPrefences {

    private static final long DAY_SECONDS = 24 * 3600;
    private static final String LAST_BONUS_DAY = "lastBonusDay";
    private static final String BONUS_DAY_COUNT = "bonusDayCount";

    /** The server's time plus the time zone offset, in seconds. */
    public static long serverTime;

    private static SharedPreferences prefs;

    private DGlobalPrefences() {
    }

    /** Called by the platform when it starts. */
    public static void init(Context context) {
        prefs = context.getSharedPreferences("DGlobalPrefences", Context.MODE_PRIVATE);
    }

    public static long GetTimeZoneOffsetSecond() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /** Records the bonus of time's day as taken: the streak goes on from the day before, else restarts at 1. */
    public static void SetBonusDay(long time) {
        long day = time / DAY_SECONDS;
        long lastDay = prefs.getLong(LAST_BONUS_DAY, -1);
        if (lastDay == day) {
            return;
        }
        int count = lastDay == day - 1 ? prefs.getInt(BONUS_DAY_COUNT, 0) + 1 : 1;
        prefs.edit().putLong(LAST_BONUS_DAY, day).putInt(BONUS_DAY_COUNT, count).commit();
    }

    /** The streak day that time falls on: the streak so far if its bonus is taken, else the next day of it. */
    public static int GetBonusDayCount(long time) {
        long day = time / DAY_SECONDS;
        long lastDay = prefs.getLong(LAST_BONUS_DAY, -1);
        int count = prefs.getInt(BONUS_DAY_COUNT, 0);
        if (lastDay == day) {
            return count;
        }
        return lastDay == day - 1 ? count + 1 : 1;
    }

    /** 1 if the bonus of serverTime's day is taken, else 0. */
    public static int GetBonusAlreadyGet() {
        return prefs.getLong(LAST_BONUS_DAY, -1) == serverTime / DAY_SECONDS ? 1 : 0;
    }
}
