// Stand-in: the Play Store's install referrer service (IGetInstallReferrerService). It keeps the
// referrer that each package was installed from, with the times of the click and of the install,
// and answers a request with those of the package the request names.
package playstore;

import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import java.util.HashMap;
import java.util.Map;

public final class InstallReferrerStandIn extends IGetInstallReferrerService.Stub {
  private final Map<String, Bundle> installs = new HashMap<>();

  public void recordInstall(String packageName, String referrer, long clickSeconds, long installSeconds) {
    Bundle details = new Bundle();
    details.putString("install_referrer", referrer);
    details.putLong("referrer_click_timestamp_seconds", clickSeconds);
    details.putLong("install_begin_timestamp_seconds", installSeconds);
    installs.put(packageName, details);
  }

  @Override
  public Bundle c(Bundle request) {
    Bundle details = installs.get(request.getString("package_name"));
    return details == null ? new Bundle() : new Bundle(details);
  }
}
