/*
 * Keeps the set of module names marked for uninstall in the app's private shared preferences.
 * Install logic uses it to treat those modules as not really present. Every read and write locks
 * on the class object, so separate instances over the same context still serialize their
 * read-modify-write cycles. A read that throws yields an empty set, and a write that throws is
 * dropped silently.
 */
package splitinstall;

import android.content.Context;
import android.content.SharedPreferences;

import annotations.NonNull;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class EmulatedModuleStore {

  private final Context context;

  public EmulatedModuleStore(@NonNull Context context) {
    this.context = context;
  }

  private SharedPreferences getPrefs() {
    return context.getSharedPreferences("playcore_split_install_internal", Context.MODE_PRIVATE);
  }

  public final Set getModulesToUninstall() {
    synchronized (EmulatedModuleStore.class) {
      try {
        Set<String> set = getPrefs().getStringSet("modules_to_uninstall_if_emulated", new HashSet<>());
        if (set == null) {
          set = new HashSet<>();
        }
        return set;
      } catch (Exception e) {
        return new HashSet();
      }
    }
  }

  final void addModulesToUninstall(Collection modules) {
    synchronized (EmulatedModuleStore.class) {
      // The stored set is copied before adding, because a set returned by SharedPreferences must
      // not be changed in place.
      Set newSet = new HashSet(this.getModulesToUninstall());

      boolean changed = false;
      for(Object elem : modules) {
        changed |= newSet.add((String)elem);
      }

      // Nothing is written when every module was already present; for example, adding [a] to {a,
      // b}.
      if (changed) {
        try {
          SharedPreferences.Editor editor = getPrefs().edit();
          editor.putStringSet("modules_to_uninstall_if_emulated", newSet).apply();
        } catch (Exception e){}
      }
    }

  }

  final void removeModulesToUninstall(Collection modules) {
    synchronized (EmulatedModuleStore.class) {
      Set current = this.getModulesToUninstall();
      HashSet remaining = new HashSet();
      boolean changed = false;
      // Rebuilds the set without the given modules; for example, {a, b} minus [b, c] stores {a}.
      for (Object module : current) {
        if (!modules.contains(module))
          remaining.add(module);
        else
          changed = true;
      }
      if (changed) {
        try {
          this.getPrefs().edit().putStringSet("modules_to_uninstall_if_emulated", remaining).apply();
        } catch (Exception e) {
        }
      }
    }
  }

  public final void clearModulesToUninstall() {
    synchronized (EmulatedModuleStore.class) {
      // Unlike the other writers, this one does not catch exceptions from the preferences.
      getPrefs()
              .edit()
              .putStringSet("modules_to_uninstall_if_emulated", new HashSet<>())
              .apply();
    }
  }

}
