// Stand-in for Play Services' Task: what GcmNetworkManager.schedule takes.
package com.google.android.gms.gcm;

/**
 * Empty, unlike Play Services' Task, which has getters.
 */
public abstract class Task {
}
