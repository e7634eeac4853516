package app.signin;

/** How a client signs the user in; clients use {@link #DEFAULT} unless they ask otherwise. */
public final class SignInMode {
    public static final SignInMode DEFAULT = new SignInMode();

    private SignInMode() {
    }
}
