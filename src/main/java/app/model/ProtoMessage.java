/*
 * Message type with one shared default instance, created and registered in the static initializer
 * and returned by both static getters. dynamicMethod switches on a one-based code to supply a
 * fresh instance, a builder, schema info or that default.
 */
package app.model;

public final class ProtoMessage extends MessageBase {

    public static final int versionCode;
    private static final ProtoMessage defaultInstance;
    private String name_ = "";
    private MessageList unknownFields_ = ArrayMessageList.EMPTY;

    public static ProtoMessage getDefaultInstanceAlt() {
        return defaultInstance;
    }

    public static ProtoMessage getDefaultInstance() {
        return defaultInstance;
    }

    // Returns the object requested by the operation code.
    @Override
    public final Object dynamicMethod(int i, MessageBase message) {
        // Subtracting one makes code 1 map to case 0; for example, code 4 reaches case 3 and
        // yields a new ProtoMessage.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"", "", EntryMessage.class};
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final MessageList getUnknownFields() {
        return this.unknownFields_;
    }

    static {
        versionCode = 0;
        // The instance is built before registerDefault so that the registered object is the same
        // one both getters return.
        defaultInstance = new ProtoMessage();
        registerDefault(ProtoMessage.class, defaultInstance);
    }
}
