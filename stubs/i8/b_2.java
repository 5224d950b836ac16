// Stand-in for the remote configuration service: no server; a key has a value only once a test's put sets it.
package i8;

import android.util.Log;

import androidx.emoji2.text.w;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    private static final String TAG = "RemoteConfig";
    private static final b_2 instance = new b_2();
    private final Map<String, String> values = new HashMap<>();

    public static b_2 b() {
        return instance;
    }

    public void d(w settings) {
        Log.i(TAG, "minimum fetch interval " + settings.minimumFetchIntervalSeconds + " s");
    }

    public void e() {
        Log.i(TAG, "set defaults");
    }

    public void a() {
        Log.i(TAG, "fetch and activate");
    }

    public String c(String key) {
        return values.getOrDefault(key, "");
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
