/*
 * Task continuation that reads the Boolean result of a listener-removal task. A false result fails
 * the chained task with an ApiException carrying status code 13; true yields null.
 */
package api.internal;

import app.annotations.KeepAnnotation;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

final class ListenerRemovalContinuation implements Continuation
{
    @Override
    public final Object then(@KeepAnnotation Task task) throws Exception
    {
        // The result is cast and unboxed, so a null result would raise NullPointerException.
        if (!((Boolean)task.getResult()).booleanValue())
        {
            throw new app.results.ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }
}
