// Stand-in for Play Services' OneoffTask and its Builder, as GcmScheduler builds it; it keeps nothing.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {
    public static class Builder {
        public Builder setRequiredNetwork(int state) {
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            return this;
        }

        public Builder setService(Class<? extends GcmTaskService> service) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        public Builder setExtras(Bundle extras) {
            return this;
        }

        public Builder setExecutionWindow(long startSeconds, long endSeconds) {
            return this;
        }

        /**
         * Skips Play Services' checks, which throw when service, tag or window is missing.
         */
        public OneoffTask build() {
            return new OneoffTask();
        }
    }
}
