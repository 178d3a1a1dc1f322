/*
 * Robolectric tests that boot-time scheduling follows the two notification preferences and that a
 * fired alarm posts the reminder. setUp shifts the default zone so that it is 15:00 locally, and
 * tearDown restores it. Each test acts only through a BOOT_COMPLETED broadcast and then reads the
 * shadow alarm and notification managers.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.Tracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * Captured when JUnit builds the instance, before setUp changes the default, so tearDown puts
     * back the zone the run started with.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A zone where it is now 15:00, so a 12-hour slip would give 22:00, and 10:00 today is past.
        int offset = (15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12;
        // The +36 keeps the left operand positive so % cannot go negative, and the result lies in
        // -12..11. At 09 UTC, (15-9+36)%24-12 = 6 gives "GMT+06:00". At 20 UTC, (15-20+36)%24-12 =
        // -5 gives "GMT-05:00".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * commit writes the preferences synchronously. Idling the main looper delivers the broadcast,
     * so the receiver has run before the shadow AlarmManager is read.
     */
    private List<ScheduledAlarm> boot(boolean on) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_key_notif_daily", on)
                .putBoolean("pref_key_notif_weekly", on).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /**
     * The hour and minute are read in the zone set by setUp, so they are local. The returned
     * Calendar lets a caller check more fields, such as the weekday.
     */
    private static Calendar assertAt(ScheduledAlarm alarm, int hour, int minute, long interval) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        assertEquals(interval, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        return at;
    }

    @Test
    public void bootRegistersTheAlarmsWhosePreferencesAreOnAtTheirNextTimes() {
        assertEquals(0, boot(false).size());
        List<ScheduledAlarm> alarms = boot(true);
        assertEquals(2, alarms.size());
        // The order of the scheduled alarms is not relied on, so the daily alarm is picked out by
        // its one-day interval.
        boolean dailyFirst = alarms.get(0).getIntervalMs() == AlarmManager.INTERVAL_DAY;
        assertAt(alarms.get(dailyFirst ? 0 : 1), 10, 0, AlarmManager.INTERVAL_DAY);
        ScheduledAlarm weekly = alarms.get(dailyFirst ? 1 : 0);
        assertEquals(Calendar.SUNDAY, assertAt(weekly, 10, 30, AlarmManager.INTERVAL_DAY * 7).get(Calendar.DAY_OF_WEEK));
    }

    @Test
    public void firedAlarmPostsTheReminderThatOpensTheLauncher() throws Exception {
        // get(0) may be either the daily or the weekly alarm, so each must post the same reminder.
        boot(true).get(0).operation.send();
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(com.guidedkeys.main.R.string.notification_msg),
                posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Main2Activity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // This matches because the stub Tracker logs the hit map in insertion order (tid, t=event,
        // ec, ea), which puts ec and ea next to each other.
        assertTrue(ShadowLog.getLogsForTag(Tracker.TAG).stream()
                .anyMatch(log -> log.msg.contains("ec=Notification, ea=Notification Shown")));
    }
}
