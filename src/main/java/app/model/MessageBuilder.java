package app.model;

// The builder of a ProtoMessage, starting from its default instance.
public final class MessageBuilder {
    public final ProtoMessage message = ProtoMessage.getDefaultInstance();

    public MessageBuilder(BuilderToken token) {
    }
}
