/*
 * Built through Builder: addModule and addLanguage append in call order and keep duplicates, and
 * build hands the builder's own lists to the request without copying them. A module added after
 * build therefore also appears in a request already built, and two builds from one builder share
 * the same lists.
 */
package splitinstall;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The modules and languages that one install session is asked for. */
public final class InstallRequest {
  private final List<String> moduleNames;
  private final List<Locale> languages;

  private InstallRequest(List<String> moduleNames, List<Locale> languages) {
    this.moduleNames = moduleNames;
    this.languages = languages;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public List<String> getModuleNames() {
    return moduleNames;
  }

  public List<Locale> getLanguages() {
    return languages;
  }

  /** Collects the modules and languages of a request. */
  public static final class Builder {
    private final List<String> moduleNames = new ArrayList<>();
    private final List<Locale> languages = new ArrayList<>();

    public Builder addModule(String moduleName) {
      moduleNames.add(moduleName);
      return this;
    }

    public Builder addLanguage(Locale language) {
      languages.add(language);
      return this;
    }

    public InstallRequest build() {
      return new InstallRequest(moduleNames, languages);
    }
  }
}
