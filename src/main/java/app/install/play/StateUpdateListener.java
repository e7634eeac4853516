package app.install.play;

import com.google.android.play.core.install.InstallState;

import app.listeners.Listener;

public interface StateUpdateListener extends Listener<InstallState> {

}
