/*
 * Maps a session status error code to a fixed English message, with "Unknown error" for any code
 * the switch does not list.
 */
package app.status;

/** Describes the install error codes. */
public final class InstallErrorMessages {
  private InstallErrorMessages() {
  }

  /**
   * Each case returns directly, so none falls through. The annotation does not stop other int
   * values from being passed at run time, and those values reach the default.
   */
  public static String getMessage(@SessionStatusDef int errorCode) {
    switch (errorCode) {
      case SessionStatusDef.ERROR_API_NOT_AVAILABLE: return "The API is not available on this device.";
      case SessionStatusDef.ERROR_INVALID_REQUEST: return "The request that was sent by the app is malformed.";
      case SessionStatusDef.ERROR_INSTALL_UNAVAILABLE: return "The install is unavailable to this user or device.";
      case SessionStatusDef.ERROR_INSTALL_NOT_ALLOWED: return "The download/install is not allowed, due to the current device state.";
      case SessionStatusDef.ERROR_DOWNLOAD_NOT_PRESENT: return "The install/update has not been (fully) downloaded yet.";
      case -8: return "The install is already in progress and there is no UI flow to resume.";
      case SessionStatusDef.ERROR_PLAY_STORE_NOT_FOUND: return "The Play Store app is either not installed or not the official version.";
      case SessionStatusDef.ERROR_APP_NOT_OWNED: return "The app is not owned by any user on this device.";
      case SessionStatusDef.ERROR_INTERNAL_ERROR: return "An internal error happened in the Play Store.";
      default: return "Unknown error";
    }
  }
}
