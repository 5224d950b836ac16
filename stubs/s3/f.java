// Stand-in for an ad request under a shrunk name.
package s3;

import android.os.Bundle;

public class f {
    public final Bundle extras;

    public f(a2.f builder) {
        extras = builder.extras;
    }
}
