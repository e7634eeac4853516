package cynenex;

import android.app.Application;
import android.content.Context;

/**
 * (Optional) base class for applications. Automatically calls
 * {@link CyneNexInstaller#install}.
 */
public class CyneNexApplication extends Application {
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    CyneNexInstaller.install(this);
  }
}
