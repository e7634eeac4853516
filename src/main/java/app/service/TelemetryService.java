package app.service;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.tasks.Task;

import app.results.ServiceCallback;
import app.sdk.Keep;

/**
 * 用于在Telemetry中监控数据的API接口。
 */
@Keep
public interface TelemetryService extends ServiceCallback<TelemetryOptions> {
    /**
     * 发送在此次监控中的数据。
     *
     * @param data 此次监控中的数据。
     */
    @Keep
    @RecentlyNonNull
    Task<Void> sendTelemetry(@RecentlyNonNull TelemetryData data);
}
