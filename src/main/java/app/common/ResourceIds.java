/*
 * Exposes a resource id and a fixed integer as constants in nested holder classes, none of which
 * can be instantiated.
 */
package app.common;

public final class ResourceIds {
  public static final class IdValues {
    public static final int id = R.id.R_serversidelogging;

    private IdValues() {}
  }

  public static final class IntValues {
    public static final int value;

    static {
      value = 2131624025;
    }

    private IntValues() {}
  }

  private ResourceIds() {}
}
