package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

final class ApiTaskHolder {
    private final TaskCompletionSource<Boolean> completionSource;
    private final api.internal.ApiKey<?> apiKey;

    {
        completionSource = new TaskCompletionSource<>();
    }

    public ApiTaskHolder(api.internal.ApiKey<?> key) {
        apiKey = key;
    }

    /**
     * Returns the api key of this holder.
     */
    public final api.internal.ApiKey<?> getApiKey() {
        return apiKey;
    }

    /**
     * Returns the task completion source of this holder.
     */
    public final TaskCompletionSource<Boolean> getCompletionSource() {
        return completionSource;
    }
}
