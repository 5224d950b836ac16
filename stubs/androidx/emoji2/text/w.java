// Stand-in for the remote configuration settings and their builder, under a shrunk name.
package androidx.emoji2.text;

public class w {
    public long minimumFetchIntervalSeconds = 43200;

    public w() {
    }

    public w(w builder) {
        minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public void a() {
        minimumFetchIntervalSeconds = 3600;
    }
}
