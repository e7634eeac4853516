/*
 * Creates a new single-thread executor on each get call; its worker thread comes from
 * UpdateThreadFactory and is named "UpdateListenerExecutor".
 */
package oblanex.core;

import app.playcore.internal.Provider;
import app.playcore.internal.ProvisionChecks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutorProvider implements Provider {

    @Override
    public final Object get() {
        ExecutorService executor = Executors.newSingleThreadExecutor(UpdateThreadFactory.INSTANCE);
        ProvisionChecks.checkNotNullProvision(executor);
        return executor;
    }
}
