package app.signin;

/** The client that signs the user in for the other APIs of a connection. */
public interface SignInClient extends app.results.Api.Client {
}
