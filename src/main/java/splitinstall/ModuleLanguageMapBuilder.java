/*
 * Collects language, module and path triples into nested maps, then freezes them into a
 * ModuleLanguageMap.
 */
package splitinstall;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ModuleLanguageMapBuilder {
  private final Map entries = new HashMap();

  /**
   * Creates the module's inner map on first use. Putting the same language again for that module
   * replaces the earlier path.
   */
  public final ModuleLanguageMapBuilder put(String language, String module, String path) {
    if(!entries.containsKey(module)) {
      entries.put(module, new HashMap());
    }
    Map map = (Map) entries.get(module);
    map.put(language, path);
    return this;
  }

  /**
   * Each inner map is copied before being wrapped as unmodifiable, so later put calls on this
   * builder do not reach a map already built.
   */
  public final ModuleLanguageMap build() {
    HashMap map = new HashMap();
    for(Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
      map.put((String)entry.getKey(), Collections.unmodifiableMap(new HashMap((Map)entry.getValue())));
    }
    return new ModuleLanguageMap(Collections.unmodifiableMap(map), null);
  }
}
