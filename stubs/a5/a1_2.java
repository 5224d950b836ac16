// Stand-in for the analytics task that logs one event, under a shrunk name.
package a5;

import android.os.Bundle;
import android.util.Log;

public class a1_2 implements Runnable {
    private final String origin, name;
    private final Bundle params;

    public a1_2(g1_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FirebaseAnalytics", "event " + name + " " + params + " from " + origin);
    }
}
