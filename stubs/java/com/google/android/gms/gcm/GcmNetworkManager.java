// Plain stand-in for Play Services' GcmNetworkManager, which GcmScheduler (API below 21) asks for:
// it schedules nothing; the JobManager still runs queued jobs itself when the network is back.
package com.google.android.gms.gcm;

import android.content.Context;

/**
 * Schedules and cancels nothing, unlike Play Services.
 */
public class GcmNetworkManager {
    private static final GcmNetworkManager INSTANCE = new GcmNetworkManager();

    public static GcmNetworkManager getInstance(Context context) {
        return INSTANCE;
    }

    public void schedule(Task task) {
    }

    public void cancelAllTasks(Class<? extends GcmTaskService> service) {
    }
}
