package app.results;

import java.util.Map;

/** Some APIs failed to connect; holds each API's connection outcome. */
public final class ConnectionFailureException extends Exception {
    public final Map<?, ?> results;

    public ConnectionFailureException(Map<?, ?> results) {
        super("Some APIs failed to connect: " + results);
        this.results = results;
    }
}
