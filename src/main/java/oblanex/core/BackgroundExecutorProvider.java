package oblanex.core;

import common.ExecutorProvider;
import common.ExecutorRegistry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutorProvider implements ExecutorProvider {

    @Override
    public final Object get() {
        ExecutorService executor = Executors.newSingleThreadExecutor(UpdateThreadFactory.INSTANCE);
        ExecutorRegistry.register(executor);
        return executor;
    }
}
