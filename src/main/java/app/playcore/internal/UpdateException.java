package app.playcore.internal;

public final class UpdateException extends Exception {
    public UpdateException(String message) {
        super(message);
    }
}
