// Stand-in for a banner's ad size under a shrunk name, in dp.
package s3;

import android.content.Context;

public class g_2 {
    public final int width, height;

    private g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp, Math.max(50, Math.min(90, widthDp / 6)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
