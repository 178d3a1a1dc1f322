/*
 * Schedules the repeating daily and weekly reminder alarms whose broadcasts AlarmReceiver turns
 * into notifications, and picks which ones to set from two boolean preferences. Each alarm has its
 * own request code (0 for daily, 1 for weekly), so the two pending intents stay distinct. Calling
 * a setter again replaces its earlier alarm rather than adding a second one.
 */
package com.renritix.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

public class AlarmReset extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Both preferences default to false, so when nothing has been saved no alarm is set.
        if(sp.getBoolean("pref_key_notif_daily",false)){
            setDailyNotification(context);
        }
        if(sp.getBoolean("pref_key_notif_weekly",false)){
            setWeeklyNotification(context);
        }
    }
    public void setDailyNotification(Context ctx){
        AlarmManager am= (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(AlarmReceiver.Daily_ACTION);

        PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, i,PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MINUTE,0);
        // The next 10:00, whatever the time of day now.
        calendar.set(Calendar.HOUR_OF_DAY,10);
        // For example, at 14:20 the 10:00 time set above has already passed, so the first alarm
        // moves to 10:00 tomorrow; at 09:00 it stays on today.
        if(calendar.before(Calendar.getInstance())) calendar.add(Calendar.DATE,1);
        // Inexact repeating lets the system shift deliveries to batch them, so the notification
        // may arrive later than 10:00.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (AlarmManager.INTERVAL_DAY ), pi);
    }
    public void setWeeklyNotification(Context ctx){
        AlarmManager am= (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(AlarmReceiver.Weekly_ACTION);
        PendingIntent pi = PendingIntent.getBroadcast(ctx, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        // Sunday of the current week, or of the next one once that is past.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // If Sunday 10:30 of this week has already passed, the first alarm moves seven days ahead;
        // after that the repeat interval is seven days.
        if(calendar.before(Calendar.getInstance())) calendar.add(Calendar.WEEK_OF_YEAR,1);
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),(AlarmManager.INTERVAL_DAY * 7) , pi);
    }
}
