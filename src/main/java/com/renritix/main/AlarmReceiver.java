/*
 * Receives the daily and weekly alarm broadcasts set up by AlarmReset, turns each into a
 * status-bar notification that opens Main2Activity, and then records an analytics event through
 * AnalyticSingalton. Both actions lead to the same notification. Because it is always posted with
 * id 0, a new one replaces any that is still showing.
 */
package com.renritix.main;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.guidedkeys.main.R;

public class AlarmReceiver extends BroadcastReceiver {


    public static final String Weekly_ACTION = "com.guidedkeys.weeklyAlarm";
    public static final String Daily_ACTION = "com.guidedkeys.dailyAlarm";
    public static final String EXTRA_VID_TITLE ="videoTitle";
    public static final String EXTRA_VID_ID = "videoId";
    public static final String EXTRA_VID_ACTION="Play_Video";
    @Override
    public void onReceive(Context context, Intent intent) {

        // Both branches call the same method, so daily and weekly alarms look alike to the user; a
        // broadcast with any other action shows nothing but still reaches the analytics call
        // below.
        if(intent.getAction().equals(Daily_ACTION))
        {
            showNotification(context);
        }
        else if(intent.getAction().equals(Weekly_ACTION))
        {
            showNotification(context);
        }

        // Sent for every broadcast received, whatever its action.
        AnalyticSingalton.getInstance(context).sendEventAnalytics(AnalyticSingalton.NOTIFICATION_CATEGORY, AnalyticSingalton.NOTIFICATION_SHOWN_EVENT);

    }

    private  void showNotification(Context context)
    {
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(context, Main2Activity.class);
        // Auto-cancel removes the notification once it is tapped. The pending intent uses request
        // code 0 with FLAG_UPDATE_CURRENT, so repeated notifications reuse one pending intent
        // whose extras are replaced each time.
        Notification notificationDaily = new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.notification_msg))
                .setContentText("Learn Ramadan Daily Dua")
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setSound(defaultSound)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .build();
        NotificationManagerCompat.from(context).notify(0, notificationDaily);
    }
}
