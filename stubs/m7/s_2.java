// Stand-in for in-app messaging's preferences, kept in memory.
package m7;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class s_2 {
    public final Map<String, Boolean> values = new HashMap<>();

    public void b(String key, boolean value) {
        Log.i("InAppMessaging", key + " = " + value);
        values.put(key, value);
    }
}
