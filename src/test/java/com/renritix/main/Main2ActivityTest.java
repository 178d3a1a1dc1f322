/*
 * Robolectric test that runs Main2Activity through setup. It checks the thirty list rows and the
 * screenview hit in the log, then taps a row and reads the intent that was started.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.android.gms.analytics.Tracker;
import com.guidedkeys.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @Test
    public void launcherListsTheDaysSendsItsScreenAndOpensTheTappedDay() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_ramadan_dua);
        assertEquals(30, list.getAdapter().getCount());
        // Rows are zero-based, so item 29 is the last row, "Day 30".
        assertEquals("Day 30", list.getAdapter().getItem(29));
        // This matches only if the screen name is set before send, because the stub Tracker puts
        // cd ahead of the hit's t.
        assertTrue(ShadowLog.getLogsForTag(Tracker.TAG).stream()
                .anyMatch(log -> log.msg.contains("cd=Index Screen, t=screenview")));

        shadowOf(list).performItemClick(4);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RamadanDailyDuaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("index", -1));
    }
}
