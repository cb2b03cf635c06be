/*
 * Handles an alarm broadcast: on API 19 and above it first re-arms the same intent for one
 * interval later, then posts a notification built from the intent's title, message and target
 * activity class. The extras intervalTime, id, unityClass, title and message drive all of it, so
 * the code that schedules the first alarm has to supply them.
 */
package com.game.demolitionderby;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class MyReceiver extends BroadcastReceiver {

    /**
     * On API 26 and above each broadcast registers the channel under this ID again, which the
     * system accepts for an existing ID.
     */
    private static String channelID = "Demolition";
    private static String channelName = "Demolition Daily";
    private static String ColorStr = "#33a4e5";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Notification", "onReceive");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setExact needs API 19. With no intervalTime extra the gap is one day; the
            // PendingIntent uses id as its request code with FLAG_UPDATE_CURRENT, so re-arming
            // replaces the alarm for that id instead of adding another.
            long intervalTime = intent.getLongExtra("intervalTime", AlarmManager.INTERVAL_DAY);
            int id = intent.getIntExtra("id", 0);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalTime, PendingIntent.getBroadcast(
                    context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String unityClass = intent.getStringExtra("unityClass");
        String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        // The alarm has already been re-armed by now, so an intent missing these extras keeps its
        // schedule but shows nothing.
        if (unityClass == null || message == null || title == null) {
            return;
        }

        // The same id is the notification ID, so a later broadcast with the same id replaces the
        // earlier notification.
        int id = intent.getIntExtra("id", 0);
        Class clazz = null;
        try {
            clazz = Class.forName(unityClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置通过通知启动的Activity
        Intent mainIntent = new Intent(context, clazz);

        // Request code 0 means every notification from this receiver shares one PendingIntent for
        // launching the activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 设置通知消息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification must name a channel, so the channel is created before the
            // builder uses its ID.
            NotificationChannel nc = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(nc);
            Notification.Builder builder = new Notification.Builder(context, channelID);
            builder.setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true);
            Notification notification = builder.build();
            manager.notify(id, notification);
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // Below API 21 the builder gets no large icon, only the small one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.drawable.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true);
            } else {
                builder.setSmallIcon(R.drawable.ic_launcher)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true);
            }
            Notification notification = builder.build();
            manager.notify(id, notification);
        }
    }
}
