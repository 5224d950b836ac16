// Stand-in for an ad banner under a shrunk name: an empty view; no ad network behind it.
package s3;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    private static final String TAG = "AdView";
    public String adUnitId;
    public g_2 adSize;
    public f request;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /**
     * Only stores the request and logs it. Unlike a real banner load, nothing is fetched or shown.
     */
    public void b(f request) {
        this.request = request;
        Log.i(TAG, "load " + adUnitId + " " + adSize + " " + request.extras);
    }

    public void a() {
        Log.i(TAG, "destroy " + adUnitId);
    }

    public void c() {
        Log.i(TAG, "pause " + adUnitId);
    }

    public void d() {
        Log.i(TAG, "resume " + adUnitId);
    }
}
