package app.model;

// Marks the builder constructor that starts from the default instance.
public final class BuilderToken {
}
