// Stand-in for the tracking SDK's campaign settings: the campaign it is given goes to Android's log.
package com.syrira.wizzosdk;

import android.util.Log;

import com.syrira.sdk.agent.SyriraCoreSDK;

public class Wizzo {

    private static final Wizzo instance = new Wizzo();

    public static Wizzo getInstance() {
        return instance;
    }

    public void setCampaign(String campaign) {
        Log.i(SyriraCoreSDK.TAG, "setCampaign(" + campaign + ")");
    }
}
