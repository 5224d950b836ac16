/*
 * Shows a finished translation pair passed in by the launching Intent, and lets the user copy
 * either side, hear either side through text-to-speech, share the output and toggle the pair's
 * favorite state in a local database. onCreate reads the texts and language tags from the Intent,
 * wires the views and sets up remote config. For each ad container it then either posts a
 * BannerPostRunnable or hides the container. Every handled tap in onClick ends with
 * maybeShowInterstitial, which advances a static counter in AppSettings and loads, logs or shows
 * an interstitial at fixed counts. The lifecycle callbacks stop and release the speech engines and
 * forward pause, resume and destroy calls to whichever banner objects exist.
 */
package calvora.serbiantohungariantranslator;

import a5.a1_2;
import a5.g1_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.w;

import b4.a_2;

import callbacks.BannerPostRunnable;
import callbacks.InterstitialCallback;
import callbacks.TtsInitListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import data.FavoriteDatabase;

import i8.b_2;

import java.util.Locale;

import s3.i_2;

import settings.AppSettings;

import y6.g_2;

/**
 * Implements View.OnClickListener itself, so a single onClick dispatches on view id for all six
 * buttons registered at the end of onCreate.
 */
public class TranslateActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Input text from the Intent extra "strLang1". It is shown unchanged in inputTextView, while
     * favorites are saved from that view's text, trimmed.
     */
    public String sourceText;
    public a_2 interstitialAd;
    public m7.t_2 analyticsInitializer;
    public FirebaseAnalytics analytics;
    public b_2 remoteConfig;
    public AppCompatTextView headerLangLabel, footerLangLabel;
    /**
     * translatedText comes from "strLang2", and the two tags come from "tagLang1" and "tagLang2".
     * The tags are parsed as BCP 47 language tags for the labels and stored with each favorite.
     */
    public String translatedText, sourceLangTag, targetLangTag;
    public FavoriteDatabase favoriteDb;
    /**
     * "1" marks the pair as a favorite and shows the filled icon; any other value, including "0",
     * shows the outline icon. It is read from the "Fav" extra, which must be present because
     * equalsIgnoreCase is called on it in onCreate.
     */
    public String favoriteFlag;
    public AppCompatImageView favoriteButton;
    public SharedPreferences preferences;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stay null on the path where the matching remote config tag equals "come", unless
     * loadTopBanner or loadBottomBanner assigns them; every lifecycle method null-checks them for
     * that reason.
     */
    public i_2 topBannerAd, bottomBannerAd;
    public FrameLayout topAdContainer, bottomAdContainer;
    /**
     * Each holds the most recent engine created by a tap on its speaker button, and is null until
     * the first tap.
     */
    public TextToSpeech headerSpeech, footerSpeech;
    public AppCompatTextView inputTextView, outputTextView;
    public AppCompatImageView headerCopyButton, headerHearingButton, footerHearingButton,
            copyButton, shareButton;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();

    }


    @Override
    public void onClick(View view) {


        // Empty text still gets feedback through the do_not_copy snackbar and still advances the
        // interstitial counter, because every branch here calls maybeShowInterstitial exactly
        // once.
        if (view.getId() == R.id.headercopy) {

            if (!inputTextView.getText().toString().isEmpty()) {
                // The clip label "key" is only a label; the copied content is the full, untrimmed
                // input text.
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("key", inputTextView.getText().toString());
                clipboard.setPrimaryClip(clip);

                Snackbar.make(
                                view, getResources().getString(R.string.text_copied), Snackbar.LENGTH_SHORT)
                        .show();
                maybeShowInterstitial();
            } else {
                Snackbar.make(
                                view,
                                getResources()
                                        .getString(R.string.do_not_copy), Snackbar.LENGTH_SHORT)
                        .show();
                maybeShowInterstitial();
            }
        } else if (view.getId() == R.id.header_hearing) {
            // The two speech branches differ only in the 0/1 argument passed to the listener; the
            // footer passes 1.
            // A new engine is created on every tap; the previous one is shut down first, and the
            // latest is the one released in the lifecycle methods.
            if (headerSpeech != null) {
                headerSpeech.shutdown();
            }
            // TextToSpeech initializes asynchronously and reports through the listener, which is
            // given this activity, the tapped view and 0.
            headerSpeech = new TextToSpeech(this, new TtsInitListener(TranslateActivity.this, view, 0));
            maybeShowInterstitial();

        } else if (view.getId() == R.id.copy) {
            // Same rules as the header copy branch, applied to the translated text.
            if (!outputTextView.getText().toString().isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("key", outputTextView.getText().toString());
                clipboard.setPrimaryClip(clip);

                Snackbar.make(

                                view, getResources().getString(R.string.text_copied), Snackbar.LENGTH_SHORT)
                        .show();
                maybeShowInterstitial();
            } else {
                Snackbar.make(
                                view,
                                getResources()
                                        .getString(R.string.do_not_copy), Snackbar.LENGTH_SHORT)
                        .show();
                maybeShowInterstitial();
            }
        } else if (view.getId() == R.id.share) {
            // Shares the output text exactly as shown, even when it is empty; the chooser is
            // titled with the app name.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_translate));
            intent.putExtra(Intent.EXTRA_TEXT, outputTextView.getText().toString());

            startActivity(Intent.createChooser(intent, getResources().getString(R.string.app_name)));
            maybeShowInterstitial();

        } else if (view.getId() == R.id.favorite) {
            // open is called on every favorite tap, before updateFavorite.
            favoriteDb.open();
            // Writes the opposite of the current state, "0" to remove and "1" to add, and passes
            // both texts trimmed along with both language tags; favoriteFlag follows what was written.
            if (favoriteFlag.equalsIgnoreCase("1")) {

                favoriteDb.updateFavorite(inputTextView.getText().toString().trim(),
                        outputTextView.getText().toString().trim(),
                        sourceLangTag, targetLangTag,
                        "0");
                favoriteFlag = "0";
                // The icon is switched directly from the branch taken, so it always matches the
                // new favoriteFlag value.
                favoriteButton.setImageResource(R.drawable.ic_favorite_border_black_36dp);
                Snackbar.make(

                                view, getResources().getString(R.string.remove_favorite), Snackbar.LENGTH_SHORT)
                        .show();

                maybeShowInterstitial();
            } else {
                favoriteDb.updateFavorite(inputTextView.getText().toString().trim(),
                        outputTextView.getText().toString().trim(),
                        sourceLangTag, targetLangTag,
                        "1");
                favoriteFlag = "1";
                favoriteButton.setImageResource(R.drawable.ic_favorite_black_36dp);
                Snackbar.make(

                                view, getResources().getString(R.string.add_favorite_success), Snackbar.LENGTH_SHORT)
                        .show();

                maybeShowInterstitial();

            }
        } else if (view.getId() == R.id.footer_hearing) {

            if (footerSpeech != null) {
                footerSpeech.shutdown();
            }
            footerSpeech = new TextToSpeech(this, new TtsInitListener(TranslateActivity.this, view, 1));
            maybeShowInterstitial();

        }

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        //set the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists; taps on it arrive as android.R.id.home in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        favoriteDb = new FavoriteDatabase(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        //define object of the Widgets
        favoriteButton = findViewById(R.id.favorite);

        // Extras are read once here and are not reread on resume.
        sourceText = getIntent().getStringExtra("strLang1");
        translatedText = getIntent().getStringExtra("strLang2");
        sourceLangTag = getIntent().getStringExtra("tagLang1");
        targetLangTag = getIntent().getStringExtra("tagLang2");
        headerLangLabel = findViewById(R.id.headerspinner);
        footerLangLabel = findViewById(R.id.footerspinner);
        favoriteFlag = getIntent().getStringExtra("Fav");

        headerCopyButton = findViewById(R.id.headercopy);
        headerHearingButton = findViewById(R.id.header_hearing);
        inputTextView = findViewById(R.id.etInput);
        outputTextView = findViewById(R.id.tvOutput);
        copyButton = findViewById(R.id.copy);
        shareButton = findViewById(R.id.share);
        footerHearingButton = findViewById(R.id.footer_hearing);

        analytics = FirebaseAnalytics.getInstance(this);
        g_2 firebaseApp = g_2.b();
        firebaseApp.a();
        analyticsInitializer = (m7.t_2) firebaseApp.d.a(m7.t_2.class);
        analyticsInitializer.a.a.b("auto_init", true);
        analyticsInitializer.d = false;

        // The calls on remoteConfig run before any c lookup below, which reads the banner tags
        // from it.
        remoteConfig = b_2.b();

        w configBuilder = new w();
        configBuilder.a();

        remoteConfig.d(new w(configBuilder));
        remoteConfig.e();
        remoteConfig.a();
        // Started in onCreate so that a load is already under way before the counter first reaches
        // 7 or 8.
        loadInterstitial();
        topAdContainer = findViewById(R.id.ad_top_view_container);

        // On a case-insensitive match with "come", the container is made visible and a
        // BannerPostRunnable built with 0 is posted to it, so it runs later on the UI thread. Any
        // other value hides the container.
        if (remoteConfig.c("app_topbanner_tag").equalsIgnoreCase("come")) {
            topAdContainer.setVisibility(View.VISIBLE);
            topAdContainer.post(new BannerPostRunnable(this, 0));

        } else {

            // On the hidden path a banner object is still created and given its unit id, but it is
            // never added to the container; this makes topBannerAd non-null for the lifecycle
            // calls.
            topBannerAd = new i_2(this);
            topBannerAd.setAdUnitId(getResources().getString(R.string.ads_top_bannerid));
            topAdContainer.setVisibility(View.GONE);

        }
        bottomAdContainer = findViewById(R.id.ad_view_container);

        // Same decision for the bottom container, with 1 passed to the runnable.
        if (remoteConfig.c("app_bottombanner_tag").equalsIgnoreCase("come")) {
            bottomAdContainer.setVisibility(View.VISIBLE);
            bottomAdContainer.post(new BannerPostRunnable(this, 1));

        } else {

            bottomBannerAd = new i_2(this);
            bottomBannerAd.setAdUnitId(getResources().getString(R.string.ads_bannerid));
            bottomAdContainer.setVisibility(View.GONE);

        }

        if (favoriteFlag.equalsIgnoreCase("1")) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_black_36dp);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_favorite_border_black_36dp);
        }
        // The preference is stored as a string, with "20" as the default. Example: "24" sets 24 sp
        // on both text views, while an unparseable value such as "big" leaves the static
        // AppSettings.fontSize at whatever it held before.
        String value = preferences.getString(getString(R.string.sp_key_fontsize), "20");

        try {
            AppSettings.fontSize = Integer.parseInt(value);
        } catch (NumberFormatException nfe) {
            System.out.println("Could not parse " + nfe);
        }

        inputTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppSettings.fontSize);
        inputTextView.setText(sourceText);
        outputTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppSettings.fontSize);
        outputTextView.setText(translatedText);
        //******************************       Source Language             ***********************
        //for getting full name of language by the passing their code
        headerLangLabel.setText(Locale.forLanguageTag(sourceLangTag).getDisplayLanguage());
        // Display names follow the device locale: on an English device, tag "hu" gives
        // "Hungarian".
        footerLangLabel.setText(Locale.forLanguageTag(targetLangTag).getDisplayLanguage());

        // Listeners are attached last, after every field that onClick reads has been set.
        headerCopyButton.setOnClickListener(this);
        headerHearingButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        footerHearingButton.setOnClickListener(this);

    }

    @Override
    public final void onDestroy() {
        // stop cuts off any speech in progress before shutdown releases the engine. The same pair
        // also runs in onPause and onStop.
        if (headerSpeech != null) {
            headerSpeech.stop();
            headerSpeech.shutdown();
        }

        if (footerSpeech != null) {
            footerSpeech.stop();
            footerSpeech.shutdown();
        }

        // Only banner objects that exist get a; either may be null when its container took the
        // posted-runnable path.
        if (bottomBannerAd != null) {
            bottomBannerAd.a();
        }
        if (topBannerAd != null) {
            topBannerAd.a();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        //what to do when the menu item is selected
        if (item.getItemId() == android.R.id.home) {
            //finishing the process
            finish();
        }
        // Home finishes the activity and still falls through to super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Speech is released on pause, so after coming back the user must tap a speaker again,
        // which builds a new engine.
        if (headerSpeech != null) {
            headerSpeech.stop();
            headerSpeech.shutdown();
        }

        if (footerSpeech != null) {
            footerSpeech.stop();
            footerSpeech.shutdown();
        }

        // The banner calls run before super.onPause.
        if (bottomBannerAd != null) {
            bottomBannerAd.c();
        }
        if (topBannerAd != null) {
            topBannerAd.c();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after super.onResume, the reverse of the order in onPause.
        if (bottomBannerAd != null) {
            bottomBannerAd.d();
        }
        if (topBannerAd != null) {
            topBannerAd.d();
        }
    }

    @Override
    public final void onStop() {

        if (headerSpeech != null) {
            headerSpeech.stop();
            headerSpeech.shutdown();
        }

        if (footerSpeech != null) {
            footerSpeech.stop();
            footerSpeech.shutdown();
        }
        super.onStop();
    }

    // Counts user actions: shows the interstitial at 8, preloads it at 7 and logs the in-app event at 6
    public final void maybeShowInterstitial() {
        // Worked cycle: after a show the counter restarts at 2, and calls then move it 2→3→4→5→6.
        // Next, 6→7 logs the event, 7→8 starts a load, and the following call shows, so one show
        // happens per seven calls. The counter is static, so it survives this activity being
        // recreated.
        if (AppSettings.adCounter == 8) {
            // The reset happens even when interstitialAd is null; in that case a load starts and
            // the next show waits a full cycle.
            AppSettings.adCounter = 2;
            if (interstitialAd != null) {
                interstitialAd.c(TranslateActivity.this);

            } else {
                loadInterstitial();
            }

        } else if (AppSettings.adCounter == 7) {
            AppSettings.adCounter = AppSettings.adCounter + 1;
            loadInterstitial();
        } else if (AppSettings.adCounter == 6) {
            AppSettings.adCounter = AppSettings.adCounter + 1;
            // "open_inapp" is logged with an empty Bundle only when remote config "inapp_ads"
            // equals "on", ignoring case; the counter advances either way.
            if (remoteConfig.c("inapp_ads").equalsIgnoreCase("on")) {
                Bundle params = new Bundle();
                g1_2 measurement = analytics.a;
                measurement.b(new a1_2(measurement, null, "open_inapp", params, false));
            }

        } else {
            // Any other value, including those below 6, just advances by one.
            AppSettings.adCounter = AppSettings.adCounter + 1;
        }
    }

    public final void loadInterstitial() {
        // A fresh request is built on each call. The ad unit comes from ads_interid, and the
        // result goes to an InterstitialCallback built with this activity and 4.
        a2.f adRequestBuilder = new a2.f(22);
        s3.f adRequest = new s3.f(adRequestBuilder);
        a_2.a(
                this,
                getResources().getString(R.string.ads_interid),
                adRequest,
                new InterstitialCallback(this,4));
    }

    public final void loadBottomBanner() {
        bottomBannerAd = new i_2(this);
        bottomBannerAd.setAdUnitId(getResources().getString(R.string.ads_bannerid));
        // removeAllViews leaves the container holding a single banner even if this method runs
        // more than once.
        bottomAdContainer.removeAllViews();
        bottomAdContainer.addView(bottomBannerAd);
        s3.g_2 adSize;

        // Adaptive width in dp: the container's width, or the screen width while the container has none yet
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // From API 30 on, the current window bounds replace the Display metrics used in the
            // else branch.
            Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
            float widthPixels = bounds.width();
            float density = getResources().getDisplayMetrics().density;
            // Read at call time, so a container that has not been laid out yet reports 0 and the
            // window width is used instead.
            float containerWidth = bottomAdContainer.getWidth();
            float adWidth =
                    containerWidth != 0
                            ? containerWidth
                            : widthPixels;
            // Example: a 1080 px container at density 2.75 gives 392.7, which the int cast
            // truncates to 392 dp.
            int adWidthDp = (int) (adWidth / density);
            adSize = s3.g_2.a(this, adWidthDp);
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float widthPixels = outMetrics.widthPixels;
            float containerWidth = bottomAdContainer.getWidth();
            float adWidth =
                    containerWidth != 0
                            ? containerWidth
                            : widthPixels;
            int adWidthDp = (int) (adWidth / density);
            adSize = s3.g_2.a(this, adWidthDp);
        }

        bottomBannerAd.setAdSize(adSize);
        s3.f adRequest;
        // When "app_bottombanner_tapdown_tag" equals "come", an extras Bundle with "collapsible"
        // set to "bottom" is passed to the builder through h before the request is built;
        // otherwise the request carries no extras.
        if (remoteConfig
                .c("app_bottombanner_tapdown_tag")
                .equalsIgnoreCase("come")) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            a2.f adRequestBuilder = new a2.f(22);
            adRequestBuilder.h(extras);
            adRequest = new s3.f(adRequestBuilder);

        } else {
            a2.f adRequestBuilder = new a2.f(22);
            adRequest = new s3.f(adRequestBuilder);
        }

        // Unit id and size are both set before b is called with the request.
        bottomBannerAd.b(adRequest);

    }

    /**
     * Mirrors loadBottomBanner for the top container, using ads_top_bannerid, the
     * "app_topbanner_tapdown_tag" key and "collapsible" set to "top".
     */
    public final void loadTopBanner() {
        topBannerAd = new i_2(this);
        topBannerAd.setAdUnitId(getResources().getString(R.string.ads_top_bannerid));
        topAdContainer.removeAllViews();
        topAdContainer.addView(topBannerAd);

        s3.g_2 adSize;

        // Adaptive width in dp: the container's width, or the screen width while the container has none yet
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
            float widthPixels = bounds.width();
            float density = getResources().getDisplayMetrics().density;
            // Same fallback as the bottom banner: a width of 0 before layout means the window
            // width is used.
            float containerWidth = topAdContainer.getWidth();
            float adWidth =
                    containerWidth != 0
                            ? containerWidth
                            : widthPixels;
            int adWidthDp = (int) (adWidth / density);
            adSize = s3.g_2.a(this, adWidthDp);
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float widthPixels = outMetrics.widthPixels;
            float containerWidth = topAdContainer.getWidth();
            float adWidth =
                    containerWidth != 0
                            ? containerWidth
                            : widthPixels;
            int adWidthDp = (int) (adWidth / density);
            adSize = s3.g_2.a(this, adWidthDp);
        }

        topBannerAd.setAdSize(adSize);
        s3.f adRequest;
        if (remoteConfig
                .c("app_topbanner_tapdown_tag")
                .equalsIgnoreCase("come")) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "top");
            a2.f adRequestBuilder = new a2.f(22);
            adRequestBuilder.h(extras);
            adRequest = new s3.f(adRequestBuilder);

        } else {
            a2.f adRequestBuilder = new a2.f(22);
            adRequest = new s3.f(adRequestBuilder);
        }

        // As with the bottom banner, b is called only after the unit id and size are set.
        topBannerAd.b(adRequest);

    }
}
