package app.status;

/** Available session flags. */
public final class SessionFlags {

  public static final int SESSION_ACTIVE = 1;

  private SessionFlags() {}
}
