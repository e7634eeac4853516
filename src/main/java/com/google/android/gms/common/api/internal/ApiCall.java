package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.results.Api;

/** Calls made on a client once it is connected. */
public final class ApiCall {
    private ApiCall() {
    }

    /** One call for the client named by its key; it ends with a result, or a failed one. */
    public abstract static class Request<R extends app.results.Result, A extends Api.Options> {
        private final Api.ClientKeyBase<A> clientKey;
        private R result;

        protected Request(Api.ClientKeyBase<A> clientKey) {
            this.clientKey = clientKey;
        }

        public final Api.ClientKeyBase<A> getClientKey() {
            return clientKey;
        }

        protected abstract void run(A client) throws RemoteException;

        protected abstract R createFailedResult(Status status);

        /** Called before the request is handed to the connection. */
        void prepare() {
        }

        @SuppressWarnings("unchecked")
        public final void execute(Api.Options client) throws DeadObjectException {
            try {
                run((A) client);
            } catch (DeadObjectException e) {
                setFailedResult(new Status(8, e.getLocalizedMessage()));
                throw e;
            } catch (RemoteException e) {
                setFailedResult(new Status(8, e.getLocalizedMessage()));
            }
        }

        public final synchronized void setResult(R result) {
            if (this.result == null) {
                this.result = result;
            }
        }

        public final void setFailedResult(Status status) {
            setResult(createFailedResult(status));
        }

        public final synchronized R getResult() {
            return result;
        }
    }
}
