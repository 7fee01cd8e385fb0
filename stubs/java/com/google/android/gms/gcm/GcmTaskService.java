// Stand-in for Play Services' GcmTaskService (play-services-gcm is served by no registry here):
// the base class of MyGcmJobService. Play Services would start it to run a scheduled task.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Unlike Play Services, nothing here calls onRunTask.
 */
public abstract class GcmTaskService extends Service {
    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
