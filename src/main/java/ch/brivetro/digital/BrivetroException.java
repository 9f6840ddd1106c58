package ch.brivetro.digital;

public class BrivetroException extends RuntimeException {

    public BrivetroException() {
    }

    @Override
    public String toString() {
        // Returns only the message, without the class name, or the class name when no message was given.
        String message = getMessage();
        return message != null ? message : getClass().getName();
    }

    public BrivetroException(String message) {
        super(message);
    }

    /**
     * Formats the message with String.format before storing it.
     */
    public BrivetroException(String message, Object... args) {
        this(String.format(message, args));
    }

    public BrivetroException(String message, Throwable cause) {
        super(message, cause);
    }

    public BrivetroException(Throwable cause) {
        super(cause);
    }

}
