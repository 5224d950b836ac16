package app.model;

// What a message type tells of its schema.
public final class MessageSchemaInfo {
    public final MessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(MessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
