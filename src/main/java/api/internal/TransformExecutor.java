/*
 * Creates one static ExecutorService at class load, passing a size argument of 1 and a
 * NamedThreadFactory; getExecutor returns that same instance every time.
 */
package api.internal;

import app.compat.ExecutorProvider;
import app.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;

public final class TransformExecutor
{
    private static final ExecutorService executor = ExecutorProvider.getFactory().newPoolWithFactory(new NamedThreadFactory("GAC_Transform"), 1);

    public static ExecutorService getExecutor()
    {
        return executor;
    }
}
