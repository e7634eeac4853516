/*
 * A stateless singleton success continuation that ignores the previous task's result and returns a
 * task already completed with null.
 */
package app.common;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

final class EmptyResultContinuation implements com.google.android.gms.tasks.SuccessContinuation {
    /**
     * Shared instance; the private constructor keeps outside code from creating others.
     */
    static final SuccessContinuation INSTANCE = new EmptyResultContinuation();

    private EmptyResultContinuation() {
    }

    // Always completes with a null result.
    @Override
    public final Task then(Object result) {
        Map runner = (Map) result;
        int timeLimitMillis = ResultCodes.timeLimitMillis;
        return Tasks.forResult(null);
    }
}
