package app.results;

import api.internal.ApiKey;

/** Something tied to one API, named by its key. */
public interface ServiceCallback<O extends Api.ApiOptions> {
    ApiKey<O> getApiKey();
}
