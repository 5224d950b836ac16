/*
 * Robolectric tests that drive TranslateActivity through its launch intent and taps, then read
 * back what it shows, stores in favorites.db and writes to the log. open builds a screen and runs
 * its posted work. tap and snackbar read the newest snackbar. logs joins the lines that the
 * stubbed ad, analytics and remote configuration classes log under one tag. reset runs before each
 * test because AppSettings and the remote configuration stub are static and would otherwise carry
 * values from one test into the next.
 */
package calvora.serbiantohungariantranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import data.FavoriteDatabase;

import i8.b_2;

import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import s3.i_2;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {

    /**
     * Holds the latest screen's controller so a test can drive its pause, resume and destroy after
     * open returns.
     */
    private ActivityController<TranslateActivity> controller;

    @Before
    public void reset() {
        AppSettings.fontSize = 20;
        AppSettings.adCounter = 0;
        // The stub answers an unset key with "", so these three keys start each test switched off.
        for (String key : new String[]{"app_topbanner_tag", "app_bottombanner_tag", "inapp_ads"}) {
            b_2.b().put(key, "");
        }
    }

    /**
     * Each call builds a new activity and replaces controller. The translation "Jó napot" and the
     * tags sr and hu are fixed; only the source and the Fav flag vary.
     */
    private TranslateActivity open(String source, String favorite) {
        Intent intent = new Intent().putExtra("strLang1", source).putExtra("strLang2", "Jó napot")
                .putExtra("tagLang1", "sr").putExtra("tagLang2", "hu").putExtra("Fav", favorite);
        controller = Robolectric.buildActivity(TranslateActivity.class, intent).setup();
        // Idling runs the tasks posted during setup. The interstitial stub delivers its ad through
        // such a post, so interstitialAd is only set after this.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    // Taps the view and gives the text of the newest snackbar.
    private static String tap(TranslateActivity screen, int id) {
        screen.findViewById(id).performClick();
        return snackbar(screen);
    }

    private static String snackbar(TranslateActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The last child of the content frame is taken as the newest snackbar. If no snackbar was
        // shown, the text lookup finds nothing and the call fails.
        View bar = content.getChildAt(content.getChildCount() - 1);
        return ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    private static int image(ImageView button) {
        // The resource the drawable was created from tells the filled heart from the outline
        // heart.
        return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithTitleTextsLanguagesAndFavourite() {
        TranslateActivity screen = open("Dobar dan", "1");
        assertEquals("Translator", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("Dobar dan", screen.inputTextView.getText().toString());
        assertEquals("Jó napot", screen.outputTextView.getText().toString());
        // 20 sp is converted to pixels with the test display's metrics, matching AppSettings'
        // default font size.
        float twenty = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, screen.getResources().getDisplayMetrics());
        assertEquals(twenty, screen.inputTextView.getTextSize(), 0.01);
        assertEquals(twenty, screen.outputTextView.getTextSize(), 0.01);
        assertEquals("Serbian", screen.headerLangLabel.getText().toString());
        assertEquals("Hungarian", screen.footerLangLabel.getText().toString());
        assertEquals(R.drawable.ic_favorite_black_36dp, image(screen.favoriteButton));
        // A second screen opened with Fav "0" shows the outline heart instead.
        assertEquals(R.drawable.ic_favorite_border_black_36dp, image(open("Dobar dan", "0").favoriteButton));
    }

    @Test
    public void fontSizePreferenceAppliesAndANonNumberKeepsTheLastSize() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the screen opened next already reads 30.
        preferences.edit().putString("fontsize", "30").commit();
        TranslateActivity screen = open("Dobar dan", "0");
        float thirty = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, screen.getResources().getDisplayMetrics());
        assertEquals(thirty, screen.inputTextView.getTextSize(), 0.01);
        preferences.edit().putString("fontsize", "big").commit();
        // After the non-number "big", the new screen still shows 30 sp, not the default 20.
        assertEquals(thirty, open("Dobar dan", "0").outputTextView.getTextSize(), 0.01);
    }

    @Test
    public void upArrowAndBackLeaveTheScreen() {
        TranslateActivity screen = open("Dobar dan", "0");
        // android.R.id.home is the item behind the toolbar's up arrow.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
        screen = open("Dobar dan", "0");
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void copyPutsEachTextOnTheClipboardButNotAnEmptyOne() {
        TranslateActivity screen = open("Dobar dan", "0");
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        // headercopy copies the source text and copy copies the translation; both show the same
        // snackbar.
        assertEquals("Text copied", tap(screen, R.id.headercopy));
        assertEquals("Dobar dan", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied", tap(screen, R.id.copy));
        assertEquals("Jó napot", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // An empty source gives a different message and leaves the clipboard holding the earlier
        // "Jó napot".
        assertEquals("Nothing to copy", tap(open("", "0"), R.id.headercopy));
        assertEquals("Jó napot", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheTranslationThroughAChooser() {
        TranslateActivity screen = open("Dobar dan", "0");
        screen.findViewById(R.id.share).performClick();
        // The started intent is the chooser; the send intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Translation", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Jó napot", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteTapsStoreAndRemoveThePair() {
        // The source has spaces around it, yet storedFlag finds the row under "Dobar dan", so the
        // source is stored trimmed.
        TranslateActivity screen = open(" Dobar dan ", "0");
        assertEquals("Added to favourites", tap(screen, R.id.favorite));
        // After the second tap the count of 1 still holds, because INSERT OR REPLACE on the
        // four-column key overwrites the row rather than adding one.
        assertEquals("1", storedFlag(screen));
        assertEquals(R.drawable.ic_favorite_black_36dp, image(screen.favoriteButton));
        assertEquals("Removed from favourites", tap(screen, R.id.favorite));
        assertEquals("0", storedFlag(screen));
        assertEquals(R.drawable.ic_favorite_border_black_36dp, image(screen.favoriteButton));
    }

    private static String storedFlag(TranslateActivity screen) {
        // A new helper opens the same favorites.db the activity wrote to. try-with-resources
        // closes the cursor.
        try (Cursor rows = new FavoriteDatabase(screen).getReadableDatabase().rawQuery(
                "SELECT favorite FROM translations WHERE source = ? AND translation = ? AND source_tag = ? AND target_tag = ?",
                new String[]{"Dobar dan", "Jó napot", "sr", "hu"})) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            return rows.getString(0);
        }
    }

    @Test
    public void listeningToTheSourceSpeaksItInTheSourceLanguage() {
        assertSpeaks(R.id.header_hearing, "sr", "Dobar dan");
    }

    @Test
    public void listeningToTheTranslationSpeaksItInTheTargetLanguage() {
        assertSpeaks(R.id.footer_hearing, "hu", "Jó napot");
    }

    private void assertSpeaks(int button, String tag, String text) {
        // Registers the tag with Robolectric's TextToSpeech shadow so that setLanguage accepts it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag(tag));
        TranslateActivity screen = open("Dobar dan", "0");
        screen.findViewById(button).performClick();
        TextToSpeech speech = button == R.id.header_hearing ? screen.headerSpeech : screen.footerSpeech;
        // Calls the listener that the click installed with SUCCESS, in place of the engine
        // finishing start-up.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, shadowOf(speech).getLastSpokenText());
        assertEquals(Locale.forLanguageTag(tag), shadowOf(speech).getCurrentLanguage());
    }

    @Test
    public void aFailedSpeechStartSpeaksNothingAndSaysSo() {
        TranslateActivity screen = open("Dobar dan", "0");
        screen.findViewById(R.id.header_hearing).performClick();
        // ERROR makes TtsInitListener skip setLanguage and speak and show its snackbar instead.
        shadowOf(screen.headerSpeech).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(shadowOf(screen.headerSpeech).getLastSpokenText());
        assertEquals("Speech is not available for this language", snackbar(screen));
    }

    @Test
    public void bannersLoadWhereRemoteConfigurationSaysCome() {
        b_2.b().put("app_topbanner_tag", "come");
        b_2.b().put("app_topbanner_tapdown_tag", "come");
        TranslateActivity screen = open("Dobar dan", "0");
        // The top banner is placed and requested with collapsible "top". The bottom banner has its
        // unit but stays hidden and is never requested.
        assertBanner(screen.topAdContainer, screen.topBannerAd, "top-banner-unit", "top");
        assertEquals(View.GONE, screen.bottomAdContainer.getVisibility());
        assertEquals("bottom-banner-unit", screen.bottomBannerAd.adUnitId);
        assertNull(screen.bottomBannerAd.request);
        controller.pause().resume().destroy();
        // Expected order: the bottom banner resumes during setup, then the top banner loads. Its
        // size 320x53 comes from a 320 dp width, and 320 / 6 = 53 lies inside the ad size stub's
        // 50 to 90 clamp. Then each lifecycle step reaches the bottom banner before the top one.
        assertEquals("resume bottom-banner-unit\nload top-banner-unit 320x53 Bundle[{collapsible=top}]\n"
                + "pause bottom-banner-unit\n"
                + "pause top-banner-unit\nresume bottom-banner-unit\nresume top-banner-unit\n"
                + "destroy bottom-banner-unit\ndestroy top-banner-unit", logs("AdView"));

        b_2.b().put("app_topbanner_tag", "");
        b_2.b().put("app_bottombanner_tag", "come");
        screen = open("Dobar dan", "0");
        // With only the bottom key set to "come", the bottom banner loads with no collapsible
        // extra and the top banner stays hidden and unrequested.
        assertBanner(screen.bottomAdContainer, screen.bottomBannerAd, "bottom-banner-unit", null);
        assertEquals(View.GONE, screen.topAdContainer.getVisibility());
        assertNull(screen.topBannerAd.request);
    }

    private static void assertBanner(ViewGroup container, i_2 banner, String unit, String collapsible) {
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(banner, container.getChildAt(0));
        assertEquals(unit, banner.adUnitId);
        float density = container.getResources().getDisplayMetrics().density;
        // The banner width must equal the container's pixel width divided by density, truncated to
        // whole dp.
        assertEquals((int) (container.getWidth() / density), banner.adSize.width);
        // getString gives null when the extra is absent, which is what a bottom banner expects.
        assertEquals(collapsible, banner.request.extras.getString("collapsible"));
    }

    @Test
    public void interstitialLoadsAtStartAndShowsOnTheEighthAction() {
        b_2.b().put("inapp_ads", "on");
        AppSettings.adCounter = 5;
        TranslateActivity screen = open("Dobar dan", "0");
        assertNotNull(screen.interstitialAd);
        for (int action = 6; action <= 8; action++) {
            screen.findViewById(R.id.copy).performClick();
        }
        // Starting at 5, three copies bring the counter to 8 without a show.
        assertEquals(8, AppSettings.adCounter);
        assertTrue(logs("FirebaseAnalytics").startsWith("event open_inapp"));
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        screen.findViewById(R.id.copy).performClick();
        // The next copy resets the counter to 2 and ends the InterstitialAd log with a show of the
        // loaded unit.
        assertEquals(2, AppSettings.adCounter);
        assertTrue(logs("InterstitialAd").endsWith("show interstitial-unit"));
    }

    @Test
    public void startUpSetsUpMessagingAndRemoteConfiguration() {
        TranslateActivity screen = open("Dobar dan", "0");
        // The in-app messaging stub's preferences must hold auto_init true, and its field d must
        // stay false.
        assertEquals(Boolean.TRUE, screen.analyticsInitializer.a.a.values.get("auto_init"));
        assertFalse(screen.analyticsInitializer.d);
        // Remote configuration must be set up in this order; 3600 s is a one-hour minimum fetch
        // interval.
        assertEquals("minimum fetch interval 3600 s\nset defaults\nfetch and activate", logs("RemoteConfig"));
    }
}
