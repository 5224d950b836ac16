// Stand-in for the ad request builder under a shrunk name.
package a2;

import android.os.Bundle;

public class f {
    public final Bundle extras = new Bundle();

    public f(int kind) {
    }

    public void h(Bundle networkExtras) {
        extras.putAll(networkExtras);
    }
}
