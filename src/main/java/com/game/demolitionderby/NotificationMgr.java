package com.game.demolitionderby;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Calendar;

public class NotificationMgr {
	private static final int DailyID = 0;
	private static final int ThreeDayID = 1;
	public static void SetDailyTask(){
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.DAY_OF_MONTH,1);
		calendar.set(Calendar.HOUR_OF_DAY,10);
		calendar.set(Calendar.MINUTE,0);
		calendar.set(Calendar.SECOND,0);
		calendar.set(Calendar.MILLISECOND,0);
		// Fires first tomorrow at 10:00, then repeats every day.
		SetNotification(calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY,DailyID,MainActivity.AppName,"Your game is about to begin!");
	}
	
	public static void SetThreeDayBack(){
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.DAY_OF_MONTH,1);
		calendar.set(Calendar.HOUR_OF_DAY,10);
		calendar.set(Calendar.MINUTE,10);
		calendar.set(Calendar.SECOND,0);
		calendar.set(Calendar.MILLISECOND,0);
		// Fires ten minutes after the daily reminder, then repeats every three days.
		SetNotification(calendar.getTimeInMillis(),3*AlarmManager.INTERVAL_DAY,ThreeDayID,MainActivity.AppName,"Your car is ready for the race!");
	}

	public static void CancelNotifications() {
		CancelNotification(DailyID);
		CancelNotification(ThreeDayID);
	}

	/**
	 * Alarms match on request code plus the intent's component and action, with extras ignored, so
	 * this cancels the alarm set under the same id.
	 */
	private static void CancelNotification(int id) {
		Activity activity = UnityPlayer.currentActivity;
		((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
				.cancel(PendingIntent.getBroadcast(activity, id,
				new Intent(activity, MyReceiver.class).setAction(MyReceiver.class.getName()), PendingIntent.FLAG_CANCEL_CURRENT));
	}
	/**
	 * triggerTime is an absolute wall-clock time in ms for RTC_WAKEUP, not a delay. Reusing an id
	 * with FLAG_UPDATE_CURRENT replaces that earlier alarm and its extras.
	 */
	public static void SetNotification(long triggerTime,long intervalTime,int id,String title, String text){
		Log.i("Notification", "set notification");
		Activity activity = UnityPlayer.currentActivity;
		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(activity, MyReceiver.class).setAction(MyReceiver.class.getName());
		intent.putExtra("title", title);
		intent.putExtra("message", text);
		intent.putExtra("id", id);
		intent.putExtra("unityClass", MainActivity.ActivityName);
		intent.putExtra("intervalTime", intervalTime);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// From KitKat on, a one-shot exact alarm is used instead of a repeating one
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
		} else {
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, intervalTime, pendingIntent);
		}
	}

}
