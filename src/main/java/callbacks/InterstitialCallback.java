package callbacks;

import b4.a_2;
import b4.b_2;

import calvora.serbiantohungariantranslator.TranslateActivity;

// Hands a loaded interstitial to the screen; a failed load leaves it null.
public class InterstitialCallback extends b_2 {
    private final TranslateActivity activity;
    private final int requestCode;

    public InterstitialCallback(TranslateActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void a(a_2 ad) {
        activity.interstitialAd = ad;
    }

    @Override
    public void b(String error) {
        activity.interstitialAd = null;
    }
}
