/*
 * Robolectric tests of the reader. Each test opens it with an "index" extra through the full
 * lifecycle and checks that entry's title, HTML body and picture, the back and next buttons held
 * at the ends, and the ad calls. Index n shows "Day n+1" with the drawable for day n+1.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.guidedkeys.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RamadanDailyDuaActivityTest {

    /**
     * setup runs create, start and resume, so the views are filled before any assertion.
     */
    private RamadanDailyDuaActivity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RamadanDailyDuaActivity.class);
        return Robolectric.buildActivity(RamadanDailyDuaActivity.class, intent.putExtra("index", index)).setup().get();
    }

    private String title(RamadanDailyDuaActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_wudu_step)).getText().toString();
    }

    @Test
    public void showsTitleHtmlContentAndImageOfItsIndex() {
        RamadanDailyDuaActivity activity = open(2);
        assertEquals("Day 3", title(activity));
        assertTrue(((TextView) activity.findViewById(R.id.tV_wudu_procedure_content)).getText().toString()
                .startsWith("O Allah, on this day grant me wisdom"));
        ImageView image = activity.findViewById(R.id.img_wudu_procedure);
        // getCreatedFromResId gives the drawable resource the image came from, so index 2 must use
        // day3.
        assertEquals(R.drawable.day3, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backAndNextMoveOneEntryAndStayAtTheEnds() {
        RamadanDailyDuaActivity activity = open(0);
        // At index 0, back leaves the entry unchanged instead of wrapping to the last one.
        activity.findViewById(R.id.img_btn_back).performClick();
        assertEquals("Day 1", title(activity));
        activity.findViewById(R.id.img_btn_next).performClick();
        assertEquals("Day 2", title(activity));

        activity = open(29);
        // At index 29, next stays on the last entry, and its picture stays the same too.
        activity.findViewById(R.id.img_btn_next).performClick();
        assertEquals("Day 30", title(activity));
        ImageView image = activity.findViewById(R.id.img_wudu_procedure);
        assertEquals(R.drawable.day30, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bannerShowsOnLoadAndEveryThirdNextShowsAFreshInterstitial() {
        RamadanDailyDuaActivity activity = open(0);
        // The stub banner calls onAdLoaded inside loadAd, so visibility can be asserted right
        // after setup.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView_detail).getVisibility());
        View next = activity.findViewById(R.id.img_btn_next);
        for (int tap = 1; tap <= 6; tap++) {
            next.performClick();
            // Integer division gives the expected count: taps 1 and 2 expect no log, taps 3 to 5
            // expect one, and tap 6 expects two.
            assertEquals(tap / 3, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());
        }
    }
}
