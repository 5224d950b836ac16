package app.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The base of messages: each type registers its default instance and answers operation codes.
public abstract class MessageBase {
    private static final Map<Class<?>, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    protected static void registerDefault(Class<?> type, MessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int i, MessageBase message);
}
