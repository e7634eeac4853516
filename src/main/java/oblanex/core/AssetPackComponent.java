/*
 * Holds one AssetPackService for the whole process. Its manager is created lazily, once, on the
 * first getManager call, with background and update executors taken from their providers. It also
 * attaches an extraction binder, backed by that same manager, to the store's extraction service.
 */
package oblanex.core;

import android.content.Context;

import app.playcore.internal.Provider;
import com.google.android.play.core.assetpacks.AssetPackExtractionService;
import internal.Providers;

import java.util.concurrent.Executor;

/** Makes the app's asset pack manager, on the providers' executors, and serves the store's extraction service through it. */
public final class AssetPackComponent implements AssetPackService {
  /**
   * Guarded by the class lock that the synchronized get holds.
   */
  private static AssetPackComponent instance;
  private final Provider manager;

  AssetPackComponent(Context context) {
    manager = Providers.memoize(() -> new AssetPackManagerImpl(context,
        (Executor) new BackgroundExecutorProvider().get(), (Executor) new UpdateExecutorProvider().get()));
  }

  /** Returns the app's one component. */
  public static synchronized AssetPackService get(Context context) {
    if (instance == null) {
      Context appContext = context.getApplicationContext();
      // The application context is preferred. The given context is used only when
      // getApplicationContext returns null.
      instance = new AssetPackComponent(appContext != null ? appContext : context);
    }
    return instance;
  }

  @Override
  public AssetPackManager getManager() {
    return (AssetPackManager) manager.get();
  }

  @Override
  public void attachExtractionService(AssetPackExtractionService service) {
    // The cast holds because the memoized provider only ever creates an AssetPackManagerImpl.
    service.binder = new AssetPackExtractionServiceImpl((AssetPackManagerImpl) getManager());
  }
}
