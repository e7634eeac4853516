package oblanex.core;

import common.ExecutorProvider;
import common.ExecutorRegistry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateExecutorProvider implements ExecutorProvider {

    @Override
    public final Object get() {
        ExecutorService executor = Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE);
        ExecutorRegistry.register(executor);
        return executor;
    }
}
