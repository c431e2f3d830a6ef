package exception;

/**
 * Thrown by a question, file or content method that the object at hand does not supply.
 */
public class UnsupportedMethodException extends RuntimeException {
}
