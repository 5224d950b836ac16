// Stand-in for the Firebase app: holds its components; no service behind it.
package y6;

import android.util.Log;

public class g_2 {
    private static final g_2 instance = new g_2();
    public final c_2 d = new c_2();

    public static g_2 b() {
        return instance;
    }

    public void a() {
        Log.i("FirebaseApp", "ready");
    }
}
