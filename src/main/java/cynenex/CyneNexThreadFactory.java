package cynenex;

import java.util.concurrent.ThreadFactory;

/**
 * Creates the background thread for CyneNex.
 */
final class CyneNexThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "CyneNexBackgroundThread");
  }
}
