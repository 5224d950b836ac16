// Stand-in for Firebase Analytics: events go to the device log; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;

import a5.g1_2;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    public final g1_2 a = new g1_2();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }
}
