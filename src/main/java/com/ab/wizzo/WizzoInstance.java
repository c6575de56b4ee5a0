/*
 * Bridges calls from Unity to the Syrira SDK. Initialize stores the campaign and debug flag in
 * static fields and adds a headless fragment to Unity's current activity. That fragment's onCreate
 * then starts the SDK, sets the campaign and forwards activity resume and pause events.
 * TrackAction and TrackPurchase post their SDK calls to the main thread. The static fields are
 * shared by every call, so the latest Initialize decides the flag and the campaign.
 */
package com.ab.wizzo;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.unity3d.player.UnityPlayer;
import com.syrira.sdk.agent.SyriraCoreSDK;
import com.syrira.sdk.log.LogLevel;
import com.syrira.wizzosdk.Wizzo;

public class WizzoInstance extends Fragment {

    public static boolean useDebugMode;
    public static String CampaignName = "wizzo"; //default
    /**
     * Keeps the last registered listener so that a later onCreate can remove it before adding a
     * new one, leaving one forwarder at a time.
     */
    private static Application.ActivityLifecycleCallbacks callbacks;

    /**
     * Each call adds another fragment, so repeated calls initialize the SDK again.
     */
    private static void WrapperInit() {
        Activity activity = UnityPlayer.currentActivity;
        activity.getFragmentManager().beginTransaction().add(new WizzoInstance(), "Wizzo").commit();
    }

    /**
     * WrapperInit runs before the fields are set, yet onCreate still sees the new values, because
     * commit() only schedules the fragment transaction to run later on the main thread.
     */
    public static void Initialize(String campaign, boolean debug) {
        WrapperInit();
        useDebugMode = debug;
        CampaignName = campaign;
    }

    public static void TrackAction(String actionTag) {
        if (useDebugMode)
            Log.i("[AB] WIZZO", "Track Custom Action (" + actionTag + ").");
        // Posting to the main looper runs the SDK call on the UI thread, whatever thread the
        // caller is on.
        new Handler(Looper.getMainLooper()).post(() -> SyriraCoreSDK.getInstance().trackAction(actionTag));
    }

    public static void TrackPurchase(float revenue, String currency, String
            transaction_id, String productId, String productName, String category){
        if (useDebugMode)
            Log.i("[AB] WIZZO", "Track Purchase: value = " + revenue + ", currency = " + currency + ", orderID = " + transaction_id + ", productID = " + productId + " .");
        // The lambda captures the arguments and passes them on unchanged. The log line is written
        // at once, while the purchase is sent later on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> SyriraCoreSDK.getInstance().trackPurchase(revenue, currency, transaction_id, productId, productName, category));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = UnityPlayer.currentActivity;
        if (useDebugMode) {
            Toast.makeText(activity, "Initialize Wizzo", Toast.LENGTH_LONG).show();
            Log.i("[AB] WIZZO", " Initializing WIZZO; Campaign: " + CampaignName + ".");
        }
        try {
            // Initialize WIZZO SDK.
            if (activity != null) {
                // Debug mode raises SDK logging from DEBUG to VERBOSE.
                if (useDebugMode)
                    SyriraCoreSDK.init(activity, LogLevel.VERBOSE);
                else
                    SyriraCoreSDK.init(activity, LogLevel.DEBUG);

                // WIZZO Campaign.
                Wizzo.getInstance().setCampaign(CampaignName);

                // Activity Life Cycle events.
                activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
                // Removing the previous listener first stops resume and pause from being forwarded
                // twice after a repeated Initialize.
                activity.getApplication().registerActivityLifecycleCallbacks(callbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                    @Override
                    public void onActivityStarted(Activity activity) { }
                    @Override
                    public void onActivityResumed(Activity activity) {
                        SyriraCoreSDK.getInstance().onResume();
                    }
                    @Override 
                    public void onActivityPaused(Activity activity) {
                        SyriraCoreSDK.getInstance().onPause();
                    }
                    @Override
                    public void onActivityStopped(Activity activity) { }
                    @Override 
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                    @Override
                    public void onActivityDestroyed(Activity activity) { }
                });
            }
            // This is also reached when the activity is null, in which case nothing was
            // initialized.
            if (useDebugMode) Log.i("[AB] WIZZO", "WIZZO initialized with no errors.");
        } catch(Exception e) {
            // Any exception from initialization stops here, and outside debug mode it leaves no
            // log entry.
            if (useDebugMode) Log.i("[AB] WIZZO", "Failed to initialize WIZZO!");
        }
    }
}
