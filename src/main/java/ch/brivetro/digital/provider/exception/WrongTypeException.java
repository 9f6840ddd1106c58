package ch.brivetro.digital.provider.exception;

/**
 * Thrown when a stored value cannot be read as the requested type. Unchecked, so the getters
 * with a default value let it through: they fall back only when the key is absent.
 */
public class WrongTypeException extends RuntimeException {
    public WrongTypeException(String message) {
        super(message);
    }

    public WrongTypeException(Throwable cause) {
        super(cause);
    }
}
