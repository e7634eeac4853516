/*
 * Runnable that publishes a copy of a session state with its status and error code replaced. The
 * other values, from session id and byte counts to the module, language and intent lists, are read
 * from the given state only when run executes. The new object then goes to the registry's emit.
 */
package splitinstall;

final class SessionStateNotifier implements Runnable {

    final ListenerRegistry emitter;
    final SessionState sessionState;
    final int status;
    final int errorCode;

    SessionStateNotifier(ListenerRegistry emitter, SessionState sessionState, int status, int errorCode) {
        this.emitter = emitter;
        this.sessionState = sessionState;
        this.status = status;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        emitter.emit(new SplitInstallSessionState(sessionState.getSessionId(), status, errorCode, sessionState.getBytesDownloaded(), sessionState.getTotalBytesToDownload(), sessionState.getModuleNames(), sessionState.getLanguages(), sessionState.getResolutionIntent(), sessionState.getSplitFileIntents()));
    }
}
