/*
 * Names the Play Core state listener fixed to InstallState updates, adding no methods.
 */
package app.install.play;

import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.listener.StateUpdatedListener;

public interface StateUpdateListener extends StateUpdatedListener<InstallState> {

}
