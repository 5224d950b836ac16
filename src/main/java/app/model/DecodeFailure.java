package app.model;

// A failure met while decoding a message.
public class DecodeFailure extends RuntimeException {
    public DecodeFailure(String message) {
        super(message);
    }
}
