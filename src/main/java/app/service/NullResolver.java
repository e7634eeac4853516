package app.service;

import app.results.ResolveRequest;

final class NullResolver implements ResultResolvers.Resolver {
    @Override
    public final Object resolve(ResolveRequest resolveRequest) {
        return null;
    }
}
