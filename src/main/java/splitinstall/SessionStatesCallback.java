/*
 * Service callback that turns the reported list of session bundles into SessionState objects,
 * keeping their order. After the base handling runs, it completes the pending task with that list.
 */
package splitinstall;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.Callback;

import java.util.ArrayList;
import java.util.List;

final class SessionStatesCallback extends StubCallback {

  SessionStatesCallback(SplitInstallClient client, Callback callback) {
    super(client, callback);
  }

  @Override
  public final void onGetSessionStates(List sessionBundles) throws RemoteException {
    super.onGetSessionStates(sessionBundles);
    ArrayList sessionStates = new ArrayList<>(sessionBundles.size());

    for(Object bundle : sessionBundles) {
      sessionStates.add(SessionState.fromBundle((Bundle)bundle));
    }

    callback.setResult(sessionStates);
  }

}
