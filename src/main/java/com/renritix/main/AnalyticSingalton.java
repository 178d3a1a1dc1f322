/*
 * Wraps Google Analytics behind one lazily created shared object, with string constants for the
 * categories, actions and screen names that callers pass in. Callers get the instance with
 * getInstance, then call sendScreenAnalytics for screen views or sendEventAnalytics for
 * category/action events. Each send asks GoogleAnalytics for a tracker on the fixed property id
 * and sends one hit. Only the application context is kept, so the shared instance does not hold on
 * to the activity or receiver that first created it.
 */
package com.renritix.main;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticSingalton {



    private static final String PROPERTY_ID="UA-XXXXXXXX-X";
    public static final String DRAWER_CATEGORY= "Drawer Menu";
    public static final String INDEX_CATEGORY= "Index Items";
    public static final String NOTIFICATION_CATEGORY= "Notification";
    public static final String SETTINGS_CATEGORY= "Setting Notification";
    public static final String INDEX_SCREEN ="Index Screen";
    public static final String VIDEO_PLAYER_SCREEN = "Video Playing Screen";
    public static final String VIDEO_LIST_SCREEN_TAJWEED="All Videos 1";
    public static final String VIDEO_LIST_SCREEN_RECITATION="All Videos 2";
    public static final String VIDEO_LIST_TRENDING_SCREEN ="Trending Videos List";
    public static final String HOME_EVENT="Index Home Clicked";
    public static final String ALL_VIDEOS_EVENT="All Video Clicked";
    public static final String TRENDING_EVENT="Trending Clicked";
    public static final String ABOUT_US_EVENT="About Us Clicked";
    public static final String DISCLAIMER_EVENT="Disclaimer Clicked";
    public static final String FAVORITES_EVENT="Favorites Clicked";
    public static final String RATE_US_EVENT="Rate Us Clicked";
    public static final String MORE_APPS_EVENT="More Apps Clicked";
    public static final String UPADTES_EVENT="Update Check Clicked";
    public static final String SETTINGS_EVENT="Settings Clicked";
    public static final String SHARE_APP_EVENT="Share App Clicked";
    public static final String INDEX_ABOUT_US_EVENT="Index About Us Clicked";
    public static final String INDEX_HOME_EVENT="Index All Video Clicked";
    public static final String INDEX_TRENDING_EVENT="Index Trending Clicked";
    public static final String INDEX_FAVORITES_EVENT="Index Favorites Clicked";
    public static final String INDEX_MORE_APPS_EVENT="Index More Apps Clicked";
    public static final String NOTIFICATION_SHOWN_EVENT ="Notification Shown";
    public static final String NOTIFICATION_CLICK_EVENT ="Notification Clicked";
    /**
     * These two values end with a space, which becomes part of any action sent with them.
     */
    public static final String DAILY_NOTIFICATION_EVENT = "Daily Notification ";
    public static final String WEEKLY_NOTIFICATION_EVENT = "Weekly Notification ";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AnalyticSingalton mAnalyticsSingaltonClass ;
    private Context mContext;

    /**
     * The context argument is used only on the first call; later calls return the same instance
     * and ignore it.
     */
    public static AnalyticSingalton getInstance(Context mContext){
        if(mAnalyticsSingaltonClass== null)
            mAnalyticsSingaltonClass = new AnalyticSingalton(mContext);
        return mAnalyticsSingaltonClass ;
    }

    private AnalyticSingalton(Context context) {
        mContext= context.getApplicationContext();
    }

    /**
     * Each call builds a new tracker through newTracker rather than reusing one, so settings such
     * as a screen name placed on one tracker are not present on the next.
     */
    private synchronized Tracker getTracker() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);
        return analytics.newTracker(PROPERTY_ID);
    }


    /**
     * Sets the screen name on the fresh tracker and then sends an AppViewBuilder hit, so the name
     * applies to that single hit.
     */
    public void sendScreenAnalytics(String screenName) {
        Tracker tracker = getTracker();
        // Set screen name.
        tracker.setScreenName(screenName);
        // Send a screen view.
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Sends one event hit with only a category and an action; no label or value is set.
     */
    public void sendEventAnalytics(String category, String action){


        Tracker tracker = getTracker();
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

}
