/*
 * Immutable value object describing one install session: its id, status, error code, download
 * progress, optional lists of modules, languages and split file intents, and a resolution intent.
 * equals compares against any SessionState through its getters, so it matches other
 * implementations carrying the same values. hashCode mixes the same fields, so equal instances of
 * this class hash alike.
 */
package splitinstall;

import android.app.PendingIntent;

import app.annotations.Nullable;

import model.ErrorCode;
import model.SessionStatus;

import java.util.List;

final class SplitInstallSessionState extends SessionState {

    private final int sessionId;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final List moduleNames;
    private final List languages;
    private final PendingIntent resolutionIntent;
    private final List splitFileIntents;

    /**
     * Any of the four trailing references may be null. The lists are stored as given, not copied,
     * so later changes to them show through the getters.
     */
    SplitInstallSessionState(int sessionId, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload, @Nullable List moduleNames, @Nullable List languages, @Nullable PendingIntent resolutionIntent, @Nullable List splitFileIntents) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.resolutionIntent = resolutionIntent;
        this.splitFileIntents = splitFileIntents;
    }

    @Override
    @Nullable
    final List getSplitFileIntents() {
        // Package-private, like getModuleNames and getLanguages, so only code in this package
        // reads the intent lists.
        return splitFileIntents;
    }

    @Override
    public final long getBytesDownloaded() {
        return bytesDownloaded;
    }

    @Override
    @SessionStatus
    public final int getStatus() {
        return status;
    }

    @Override
    public final long getTotalBytesToDownload() {
        return totalBytesToDownload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any SessionState subtype is accepted and read through its getters, so the other object's
        // private fields are never touched.
        if (obj instanceof SessionState) {
            SessionState sessionState = (SessionState) obj;
            if (sessionId == sessionState.getSessionId() && status == sessionState.getStatus() && errorCode == sessionState.getErrorCode() && bytesDownloaded == sessionState.getBytesDownloaded() && totalBytesToDownload == sessionState.getTotalBytesToDownload()) {
                // Each nullable field matches only when both sides are null or when equals holds,
                // so a null list never equals an empty one.
                if (moduleNames == null ? sessionState.getModuleNames() == null : moduleNames.equals(sessionState.getModuleNames())) {
                    if (languages == null ? sessionState.getLanguages() == null : languages.equals(sessionState.getLanguages())) {
                        if (resolutionIntent == null ? sessionState.getResolutionIntent() == null : resolutionIntent.equals(sessionState.getResolutionIntent())) {
                            if (splitFileIntents == null ? sessionState.getSplitFileIntents() == null : splitFileIntents.equals(sessionState.getSplitFileIntents())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    @Nullable
    final List getModuleNames() {
        return moduleNames;
    }

    @Override
    public final int hashCode() {
        // Each long is folded into an int by xoring its high 32 bits into its low 32. For example,
        // bytesDownloaded 0x100000005 contributes 1 ^ 5 = 4.
        int bytesDownloadedShifted = (int) (bytesDownloaded >>> 32);
        int totalBytesToDownloadShifted = (int) (totalBytesToDownload >>> 32);
        // Each field is xored into the running value, which is then multiplied by 1000003, so the
        // order of the fields changes the result; null references contribute 0.
        return ((((((((((((((((sessionId ^ 1000003) * 1000003) ^ status) * 1000003) ^ errorCode) * 1000003)
                ^ ((int) (bytesDownloaded ^ bytesDownloadedShifted))) * 1000003)
                ^ ((int) (totalBytesToDownloadShifted ^ totalBytesToDownload))) * 1000003)
                ^ (moduleNames == null ? 0 : moduleNames.hashCode())) * 1000003)
                ^ (languages == null ? 0 : languages.hashCode())) * 1000003)
                ^ (resolutionIntent == null ? 0 : resolutionIntent.hashCode())) * 1000003)
                ^ (splitFileIntents != null ? splitFileIntents.hashCode() : 0);
    }

    @Override
    @ErrorCode
    public final int getErrorCode() {
        return errorCode;
    }

    @Override
    public final String toString() {
        // String.valueOf turns null references into the text null, so toString still works when
        // any list or intent is absent.
        String moduleNamesText = String.valueOf(moduleNames);
        String languagesText = String.valueOf(languages);
        String resolutionIntentText = String.valueOf(resolutionIntent);
        String splitFileIntentsText = String.valueOf(splitFileIntents);
        // The capacity is only a starting size, a constant 251 plus the lengths of the four text
        // parts; StringBuilder grows past it if the numbers need more room.
        StringBuilder wrapper = new StringBuilder(moduleNamesText.length() + 251 + languagesText.length() + resolutionIntentText.length() + splitFileIntentsText.length());
        wrapper.append("SplitInstallSessionState{sessionId=");
        wrapper.append(sessionId);
        wrapper.append(", status=");
        wrapper.append(status);
        wrapper.append(", errorCode=");
        wrapper.append(errorCode);
        wrapper.append(", bytesDownloaded=");
        wrapper.append(bytesDownloaded);
        wrapper.append(", totalBytesToDownload=");
        wrapper.append(totalBytesToDownload);
        wrapper.append(", moduleNamesNullable=");
        wrapper.append(moduleNamesText);
        wrapper.append(", languagesNullable=");
        wrapper.append(languagesText);
        wrapper.append(", resolutionIntent=");
        wrapper.append(resolutionIntentText);
        wrapper.append(", splitFileIntents=");
        wrapper.append(splitFileIntentsText);
        wrapper.append("}");
        return wrapper.toString();
    }

    @Override
    @Nullable
    final List getLanguages() {
        return languages;
    }

    @Override
    public final int getSessionId() {
        return sessionId;
    }

    @Override
    @Nullable
    @Deprecated
    public final PendingIntent getResolutionIntent() {
        return resolutionIntent;
    }
}
