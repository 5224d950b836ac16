// Stand-in for an interstitial ad under a shrunk name: every load succeeds; showing only logs.
package b4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class a_2 {
    private static final String TAG = "InterstitialAd";
    private final String adUnitId;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, s3.f request, b_2 callback) {
        Log.i(TAG, "load " + adUnitId + " " + request.extras);
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new a_2(adUnitId)));
    }

    public void c(Activity activity) {
        Log.i(TAG, "show " + adUnitId);
    }
}
