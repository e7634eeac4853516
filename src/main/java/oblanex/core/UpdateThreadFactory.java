/*
 * One shared factory with a private constructor; every thread it creates is named
 * "UpdateListenerExecutor", and BackgroundExecutorProvider uses it.
 */
package oblanex.core;

import java.util.concurrent.ThreadFactory;

public final class UpdateThreadFactory implements ThreadFactory {

    public static final UpdateThreadFactory INSTANCE = new UpdateThreadFactory();

    private UpdateThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
