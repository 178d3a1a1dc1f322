/*
 * Shows one Ramadan daily dua at a time: a title and HTML-formatted text from two string-array
 * resources, plus a matching day image, starting at the index passed in the launching intent. The
 * back and next buttons move the shared index within the array bounds and redraw through
 * UpadateViewContent, which also returns the scroll view to the top. A banner ad becomes visible
 * once it loads. Every third press of next shows an interstitial if one is ready, then starts
 * loading a fresh one.
 */
package com.renritix.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.guidedkeys.main.R;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public class RamadanDailyDuaActivity extends AppCompatActivity {


    JustifiedTextView tvRamadanDuaContent;
    TextView tvRamadanDuaTitle;
    AdView adView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;

    ImageButton imageButtonBack, imageButtonNext;

    /**
     * The title, content and image arrays are read at the same index, so they must keep the same
     * length and order; the image array has 30 entries.
     */
    String[] ramadanDuaContentArray, ramadanDuaTitleArray;
    int[] ramadanDuaImageArray;

    ImageView imageViewRamadanDua;
    LinearLayout layoutImageView;
    ScrollView scrollView;

    /**
     * index is the dua on screen; adCounter counts next presses since the last interstitial
     * attempt, from 0 up to 3.
     */
    int index = 0, adCounter = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ramadan_daily_dua);

        adView = findViewById(R.id.adView_detail);
        tvRamadanDuaContent = findViewById(R.id.tV_wudu_procedure_content);
        tvRamadanDuaTitle = findViewById(R.id.tv_wudu_step);
        imageViewRamadanDua = findViewById(R.id.img_wudu_procedure);
        scrollView = findViewById(R.id.scrollView);

        imageButtonBack = findViewById(R.id.img_btn_back);
        imageButtonNext = findViewById(R.id.img_btn_next);
        layoutImageView = findViewById(R.id.layout_image);
        // Defaults to 0 when no extra is given; the value is not range-checked here, so the caller
        // must pass a position within the arrays.
        index = getIntent().getIntExtra("index", 0);

        ramadanDuaContentArray = getResources().getStringArray(R.array.ramadan_dua_content);
        ramadanDuaTitleArray = getResources().getStringArray(R.array.ramadan_dua_title);

        ramadanDuaImageArray = new int[]{R.drawable.day1, R.drawable.day2, R.drawable.day3, R.drawable.day4,
                R.drawable.day5, R.drawable.day6, R.drawable.day7, R.drawable.day8,
                R.drawable.day9, R.drawable.day10, R.drawable.day11, R.drawable.day12,
                R.drawable.day13, R.drawable.day14, R.drawable.day15, R.drawable.day16,
                R.drawable.day17, R.drawable.day18, R.drawable.day19, R.drawable.day20,
                R.drawable.day21, R.drawable.day22, R.drawable.day23, R.drawable.day24,
                R.drawable.day25, R.drawable.day26, R.drawable.day27, R.drawable.day28,
                R.drawable.day29, R.drawable.day30};
        // Same display steps as UpadateViewContent, applied here to the first dua shown.
        Spanned htmlAsSpanned = Html.fromHtml(ramadanDuaContentArray[index]);
        tvRamadanDuaTitle.setText(ramadanDuaTitleArray[index]);
        tvRamadanDuaContent.setText(htmlAsSpanned);
        imageViewRamadanDua.setImageResource(ramadanDuaImageArray[index]);
        // Smooth Scrolling the Scroll View Method
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs 300 ms later on the main thread, after onCreate has returned, and scrolls
                // smoothly to the top.
                scrollView.smoothScrollTo(0, 0);
            }
        }, 300);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_dashboard));

        imageButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first dua; pressing back there redraws the same entry.
                if (index > 0)
                    index--;
                else
                    index = 0;
                UpadateViewContent();
            }
        });
        imageButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound comes from the content array: with 30 entries, index stops at 29 and
                // further presses redraw the last dua.
                if (index < ramadanDuaContentArray.length - 1)
                    index++;
                else
                    index = ramadanDuaContentArray.length - 1;
                UpadateViewContent();

                // For example, the first and second presses only advance the counter. On the
                // third, the interstitial shows if it has loaded, a new one is built and loaded,
                // and the counter returns to 0 whether or not an ad was shown.
                adCounter++;
                if (adCounter == 3) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

                    interstitialAd = null;
                    interstitialAd = new InterstitialAd(RamadanDailyDuaActivity.this);
                    interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_dashboard));
                    // adRequest is assigned near the end of onCreate, which finishes before any
                    // button press can run this handler.
                    interstitialAd.loadAd(adRequest);
                    adCounter = 0;
                }
            }
        });

        // The banner keeps its layout visibility until its first load finishes, then is shown;
        // onAdClosed hides it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The first interstitial is loaded with the same request as the banner, and the
        // next-button handler reloads each replacement with it too.
        interstitialAd.loadAd(adRequest);
    }

    public void UpadateViewContent() {

        Spanned htmlAsSpanned = Html.fromHtml(ramadanDuaContentArray[index]);
        tvRamadanDuaTitle.setText(ramadanDuaTitleArray[index]);
        tvRamadanDuaContent.setText(htmlAsSpanned);
        imageViewRamadanDua.setImageResource(ramadanDuaImageArray[index]);

        // Scroll the view back to the top
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Jumps straight to the top after 250 ms, unlike the smooth scroll used in
                // onCreate.
                scrollView.scrollTo(0, 0);
            }
        }, 250);
    }
}
