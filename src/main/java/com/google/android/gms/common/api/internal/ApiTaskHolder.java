package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

final class ApiTaskHolder {
    private final TaskCompletionSource<Boolean> completionSource;
    private final ApiRegistry.ApiKey<?> apiKey;

    {
        completionSource = new TaskCompletionSource<>();
    }

    public ApiTaskHolder(ApiRegistry.ApiKey<?> key) {
        apiKey = key;
    }

    /**
     * Returns the api key of this holder.
     */
    public final ApiRegistry.ApiKey<?> getApiKey() {
        return apiKey;
    }

    /**
     * Returns the task completion source of this holder.
     */
    public final TaskCompletionSource<Boolean> getCompletionSource() {
        return completionSource;
    }
}
