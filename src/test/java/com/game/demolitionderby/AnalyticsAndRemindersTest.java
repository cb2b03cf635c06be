/*
 * Drives MainActivity's analytics and reminder methods by name through Scripts.call, then checks
 * the FlurryAgent log and the alarms recorded by Robolectric's AlarmManager shadow. Exiting the
 * game arms two RTC_WAKEUP alarms, told apart by PendingIntent request code: 0 for the daily
 * reminder and 1 for the three-day one. MyReceiver is then given those saved intents directly to
 * check how it rearms and what it posts. Each test gets a fresh activity because JUnit builds a
 * new instance of the class per test.
 */
package com.game.demolitionderby;

import static com.game.demolitionderby.Scripts.call;
import static com.game.demolitionderby.Scripts.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Analytics events from the scripts, and the reminders armed when the game exits. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsAndRemindersTest {

    private final MainActivity activity = Scripts.start();
    /**
     * Shadow of the activity's AlarmManager, read after each call for the alarms it holds.
     */
    private final ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));

    @Test
    public void flurryButtonLogsOneEventWithOneParameter() throws Exception {
        // The array {0, 12} comes out as a single Stage event with stage=12.
        call(activity, "internalFlurryButton", (Object) new int[]{0, 12});
        assertEquals(List.of("event Stage {stage=12}"), events());
    }

    @Test
    public void flurryButtonRules() throws Exception {
        // Four calls but only two events are expected, in call order; the arrays differ in length,
        // and the last one starts with FlurryType.values().length, one past the last FlurryType
        // index.
        call(activity, "internalFlurryButton", (Object) new int[]{10, 2, 99});
        call(activity, "internalFlurryButton", (Object) new int[]{35, 4});
        call(activity, "internalFlurryButton", (Object) new int[]{0});
        call(activity, "internalFlurryButton", (Object) new int[]{FlurryUtils.FlurryType.values().length, 1});
        assertEquals(List.of("event Charge_V2 {gem_buy=demolitionderby_gem_3}",
                "event Stage_DifferentDevices {Stage_PoorDevices=4}"), events());
    }

    @Test
    public void exitGameArmsDailyAndThreeDayReminders() throws Exception {
        call(activity, "internalExitGame");
        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // alarm() looks alarms up by request code, so the order of the shadow's list does not
        // matter.
        ScheduledAlarm daily = alarm(0);
        ScheduledAlarm threeDay = alarm(1);
        assertEquals(AlarmManager.RTC_WAKEUP, daily.type);
        assertEquals(AlarmManager.RTC_WAKEUP, threeDay.type);

        Intent intent = shadowOf(daily.operation).getSavedIntent();
        assertEquals(MyReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(MyReceiver.class.getName(), intent.getAction());
        assertEquals("Demolition Derby", intent.getStringExtra("title"));
        assertEquals("Your game is about to begin!", intent.getStringExtra("message"));
        assertEquals(MainActivity.ActivityName, intent.getStringExtra("unityClass"));
        // intervalTime is the repeat period: one day for request code 0, three days for request
        // code 1, which receiverRearmsAlarmAndPostsNotification shows MyReceiver using when it
        // rearms.
        assertEquals(AlarmManager.INTERVAL_DAY, intent.getLongExtra("intervalTime", 0));
        assertEquals(3 * AlarmManager.INTERVAL_DAY,
                shadowOf(threeDay.operation).getSavedIntent().getLongExtra("intervalTime", 0));

        // Expected: tomorrow, at 10 on the 12-hour clock (Calendar.HOUR) and minute 0; only the
        // afternoon test below checks AM against PM.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(daily.triggerAtTime);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(10, at.get(Calendar.HOUR));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The three-day alarm first fires 600000 ms, ten minutes, after the daily one; its
        // three-day spacing comes only from intervalTime.
        assertEquals(10 * 60 * 1000, threeDay.triggerAtTime - daily.triggerAtTime);

        // Cancelling removes both alarms.
        call(activity, "internalCancelNotification");
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void remindersSetInTheAfternoonFireNextMorning() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Offset congruent to 15 minus the UTC hour, kept in -12..11; for UTC hour 3,
        // (15-3+36)%24-12 = -12, so local time is 3-12 = 15h; for UTC hour 20, 31%24-12 = -5,
        // local 15h again.
        int offsetHours = (15 - utc.get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12;
        // A fixed-offset zone puts local time at 15:mm, an afternoon, whatever hour the test runs.
        TimeZone.setDefault(new SimpleTimeZone(offsetHours * 3600 * 1000, "Afternoon"));
        try {
            call(activity, "internalExitGame");
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm(0).triggerAtTime);
            // Set at 15:mm, both reminders land at 10 on the 24-hour clock, the next morning, not
            // at 22:00.
            assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
            at.setTimeInMillis(alarm(1).triggerAtTime);
            assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        } finally {
            // The default zone is JVM-wide, so it is restored or it would leak into later tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void receiverRearmsAlarmAndPostsNotification() throws Exception {
        call(activity, "internalExitGame");
        Intent threeDay = shadowOf(alarm(1).operation).getSavedIntent();
        long before = System.currentTimeMillis();
        // onReceive is called directly with the saved three-day intent, as the alarm would deliver
        // it.
        new MyReceiver().onReceive(activity, threeDay);

        // Alarm 1 now holds the rearmed trigger, at least three days after the moment just before
        // onReceive.
        assertTrue(alarm(1).triggerAtTime >= before + 3 * AlarmManager.INTERVAL_DAY);
        // Expected posted with id 1; its tap intent opens MainActivity.
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Demolition Derby", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your car is ready for the race!",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void receiverPostsNothingWithoutTitle() throws Exception {
        call(activity, "internalExitGame");
        Intent daily = shadowOf(alarm(0).operation).getSavedIntent();
        // Without the title extra, MyReceiver is expected to post nothing.
        daily.removeExtra("title");
        new MyReceiver().onReceive(activity, daily);
        assertEquals(0, shadowOf(activity.getSystemService(NotificationManager.class)).size());
    }

    /**
     * Finds the scheduled alarm whose PendingIntent has this request code; the AssertionError
     * turns a missing alarm into a readable failure.
     */
    private ScheduledAlarm alarm(int id) {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == id) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm " + id);
    }

    /**
     * Keeps only FlurryAgent messages that begin with "event ", dropping lines such as "session
     * started".
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>(logs("FlurryAgent"));
        events.removeIf(message -> !message.startsWith("event "));
        return events;
    }
}
