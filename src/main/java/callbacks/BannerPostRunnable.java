package callbacks;

import calvora.serbiantohungariantranslator.TranslateActivity;

// Loads a banner once its container is attached: 0 the top one, 1 the bottom one.
public class BannerPostRunnable implements Runnable {
    private final TranslateActivity activity;
    private final int position;

    public BannerPostRunnable(TranslateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (position == 0) {
            activity.loadTopBanner();
        } else {
            activity.loadBottomBanner();
        }
    }
}
