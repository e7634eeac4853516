package app.status;

/** Describes the install error codes. */
public final class InstallErrorMessages {
  private InstallErrorMessages() {
  }

  public static String getMessage(@SessionStatusDef int errorCode) {
    switch (errorCode) {
      case -3: return "The API is not available on this device.";
      case -4: return "The request that was sent by the app is malformed.";
      case -5: return "The install is unavailable to this user or device.";
      case -6: return "The download/install is not allowed, due to the current device state.";
      case -7: return "The install/update has not been (fully) downloaded yet.";
      case -8: return "The install is already in progress and there is no UI flow to resume.";
      case -9: return "The Play Store app is either not installed or not the official version.";
      case -10: return "The app is not owned by any user on this device.";
      case -100: return "An internal error happened in the Play Store.";
      default: return "Unknown error";
    }
  }
}
