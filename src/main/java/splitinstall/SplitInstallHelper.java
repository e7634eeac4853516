package splitinstall;

import android.content.Context;

/** Helper for split module updates. */
public final class SplitInstallHelper {

  /**
   * Registers a listener to monitor the state of one or multiple split module updates.
   *
   * @param context The {@link Context} associated with the listener.
   * @param listener The listener to start {@linkplain SplitInstallManager#registerListener(SessionStateListener) listen
   *     to split update session state changes}.
   */
  public static void registerListener(Context context, SessionStateListener listener) {
    SplitManagerFactory.get(context).getSplitInstallManager().registerListener(listener);
  }

  /**
   * Unregisters a listener registered via {@link #registerListener(Context, SessionStateListener)}.
   *
   * @param context The {@link Context} associated with the listener.
   * @param listener The listener to stop listening to split update session state changes.
   */
  public static void unregisterListener(Context context, SessionStateListener listener) {
    SplitManagerFactory.get(context).getSplitInstallManager().unregisterListener(listener);
  }

  private SplitInstallHelper() {}
}
