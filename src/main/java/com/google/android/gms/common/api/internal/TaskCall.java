package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import app.common.FeatureVersion;
import app.service.Preconditions;
import calls.RemoteTask;

/** A call of an API that completes a task: the remote work, with the features it needs. */
public final class TaskCall {
    private final RemoteTask task;
    private final FeatureVersion[] features;
    private final boolean autoResolveMissingFeatures;

    private TaskCall(RemoteTask task, FeatureVersion[] features, boolean autoResolveMissingFeatures) {
        this.task = task;
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
    }

    /** A builder of a call. */
    public static Builder builder() {
        return new Builder();
    }

    public FeatureVersion[] getFeatures() {
        return features;
    }

    /** Runs the remote work on the connected client. */
    public void run(Object client, Object source) throws RemoteException {
        task.execute(client, source);
    }

    /** Builds a {@link TaskCall}. */
    public static final class Builder {
        private RemoteTask task;
        private FeatureVersion[] features;
        private boolean autoResolveMissingFeatures = true;

        /** Sets the features the call needs. */
        public Builder setFeatures(FeatureVersion... features) {
            this.features = features;
            return this;
        }

        /** Sets whether missing features are resolved. */
        public Builder setAutoResolveMissingFeatures(boolean autoResolve) {
            this.autoResolveMissingFeatures = autoResolve;
            return this;
        }

        /** Sets the remote work. */
        public Builder run(RemoteTask task) {
            this.task = task;
            return this;
        }

        public TaskCall build() {
            Preconditions.checkArgument(task != null, "execute parameter required");
            return new TaskCall(task, features, autoResolveMissingFeatures);
        }
    }
}
