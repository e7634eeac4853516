package app.telemetry;

import androidx.annotation.RecentlyNonNull;

public final class CommonApi {
    @markers.ExposedApi
    @RecentlyNonNull
    public static final apis.ApiDefinition.ClientTag<CommonClient> CLIENT_KEY = new apis.ApiDefinition.ClientTag();

    private static final apis.ApiDefinition.ClientBuilder<CommonClient, apis.ApiDefinition.Options.None> FACTORY = new CommonClientFactory();

    @markers.ExposedApi
    @RecentlyNonNull
    public static final apis.ApiDefinition<apis.ApiDefinition.Options.None> API = new apis.ApiDefinition<>("Common.API", FACTORY, CLIENT_KEY);

    public static final ApiExecutor EXECUTOR = new ApiExecutor();
}
