/*
 * Checked exception for decode errors, built from a message or a DecodeFailure cause.
 */
package app.model;

public final class DecodeException extends Exception {
    public DecodeException(String str) {
        super(str);
    }
    public DecodeException(DecodeFailure cause) {
        super(cause);
    }

}
