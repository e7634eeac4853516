/*
 * Turns a split install error code into its fixed English description.
 */
package errors;

/** The text of each split install error code. */
public final class SplitErrorMessages {
  private SplitErrorMessages() {
  }

  public static String errorMessage(@SplitErrorCode int errorCode) {
    // Known codes run from -1 to -15, plus -100 for an unknown failure. Any other value, including
    // 0 and every positive number, yields the empty string rather than a message.
    // CyneNexInstaller's failed session reports -13, the SplitCompat file copy error.
    switch (errorCode) {
      case -1: return "Too many sessions are running for current app, existing sessions must be resolved first.";
      case -2: return "A requested module is not available (to this user/device, for the installed apk).";
      case -3: return "Request is otherwise invalid.";
      case -4: return "Requested session is not found.";
      case -5: return "Split Install API is not available.";
      case -6: return "Network error: unable to obtain split details.";
      case -7: return "Download not permitted under current device circumstances (e.g. in background).";
      case -8: return "Requested session contains modules from an existing active session and also new modules.";
      case -9: return "Service handling split install has died.";
      case -10: return "Install failed due to insufficient storage.";
      case -11: return "Signature verification error when invoking SplitCompat.";
      case -12: return "Error in SplitCompat emulation.";
      case -13: return "Error in copying files for SplitCompat.";
      case -14: return "The Play Store app is either not installed or not the official version.";
      case -15: return "The app is not owned by any user on this device.";
      case -100: return "Unknown error processing split install.";
      default: return "";
    }
  }
}
