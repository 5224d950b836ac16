package app.model;

import java.util.List;

// The list type of a message's repeated and unknown fields.
public interface MessageList extends List<Object> {
}
