// Stand-in for Play Services' TaskParams: the extras of a task handed to GcmTaskService.
package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * Lacks Play Services' getTag.
 */
public class TaskParams {
    private final Bundle extras;

    public TaskParams(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
