package ch.brivetro.digital.provider.exception;

/**
 * Thrown when a preferences module holds no value for a key.
 */
public class ItemNotFoundException extends Exception {
    public ItemNotFoundException(String message) {
        super(message);
    }
}
