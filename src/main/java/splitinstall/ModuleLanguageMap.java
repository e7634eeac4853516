/*
 * Read-only lookup from module name to a map of language to path.
 */
package splitinstall;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ModuleLanguageMap {
  private final Map languagesByModule;

  ModuleLanguageMap(Map map, MapMarker marker) {
    languagesByModule = map;
  }

  /**
   * Returns a new mutable map with an entry for every module, each holding an unmodifiable set of
   * the paths whose language is in languages. For example, {a: {en: p1, fr: p2}} with [en] gives
   * {a: {p1}}. A module with no matching language maps to an empty set.
   */
  public final Map filterByLanguages(Collection languages) {
    HashMap newLangMap = new HashMap();
    for(Object app : languagesByModule.keySet()) {
      newLangMap.put(app, !languagesByModule.containsKey(app) ? Collections.emptySet() : Collections.unmodifiableSet(availableLanguages(this, languages, app)));
    }
    return newLangMap;
  }

  private Set availableLanguages(ModuleLanguageMap languageMap, Collection languages, Object app) {
    HashSet languageSet = new HashSet();
    for(Map.Entry entry : (Set<Map.Entry>) ((Map)languageMap.languagesByModule.get(app)).entrySet()) {
      if(languages.contains(entry.getKey())) {
        languageSet.add((String) entry.getValue());
      }
    }
    return languageSet;
  }
}
