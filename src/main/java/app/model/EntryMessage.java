package app.model;

// The element message type that ProtoMessage's schema names.
public final class EntryMessage {
}
