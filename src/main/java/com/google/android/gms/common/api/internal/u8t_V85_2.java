package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import app.common.FeatureVersion;
import app.service.Preconditions;
import calls.RemoteTask;

/** A call of an API that completes a task: the remote work, with the features it needs. */
public final class u8t_V85_2 {
    private final RemoteTask task;
    private final FeatureVersion[] features;
    private final boolean autoResolveMissingFeatures;

    private u8t_V85_2(RemoteTask task, FeatureVersion[] features, boolean autoResolveMissingFeatures) {
        this.task = task;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }

    /** A builder of a call. */
    public static H4ti_2 H4ti() {
        return new H4ti_2();
    }

    public FeatureVersion[] getFeatures() {
        return features;
    }

    /** Runs the remote work on the connected client. */
    public void run(Object client, Object source) throws RemoteException {
        task.execute(client, source);
    }

    /** Builds a {@link u8t_V85_2}. */
    public static final class H4ti_2 {
        private RemoteTask task;
        private FeatureVersion[] features;
        private boolean autoResolveMissingFeatures = true;

        /** Sets the features the call needs. */
        public H4ti_2 WlBtZ1(FeatureVersion... features) {
            this.features = features;
            return this;
        }

        /** Sets whether missing features are resolved. */
        public H4ti_2 yXV_5V4J(boolean autoResolve) {
            this.autoResolveMissingFeatures = autoResolve;
            return this;
        }

        /** Sets the remote work. */
        public H4ti_2 oqXkx(RemoteTask task) {
            this.task = task;
            return this;
        }

        public u8t_V85_2 H4ti() {
            Preconditions.checkArgument(task != null, "execute parameter required");
            return new u8t_V85_2(task, features, autoResolveMissingFeatures);
        }
    }
}
