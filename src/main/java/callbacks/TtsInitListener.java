/*
 * Speaks one text once a TextToSpeech engine has started. Side 0 picks the activity's header
 * engine, source tag and input view; any other side picks the footer engine, target tag and output
 * view. If start-up fails or the language is unavailable, a short snackbar on the given view
 * appears instead.
 */
package callbacks;

import android.speech.tts.TextToSpeech;
import android.view.View;

import calvora.serbiantohungariantranslator.R;
import calvora.serbiantohungariantranslator.TranslateActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

// Speaks once the engine has started: 0 the source text in the source language, 1 the translation.
public class TtsInitListener implements TextToSpeech.OnInitListener {
    private final TranslateActivity activity;
    private final View view;
    private final int side;

    public TtsInitListener(TranslateActivity activity, View view, int side) {
        this.activity = activity;
        this.view = view;
        this.side = side;
    }

    @Override
    public void onInit(int status) {
        TextToSpeech speech = side == 0 ? activity.headerSpeech : activity.footerSpeech;
        String tag = side == 0 ? activity.sourceLangTag : activity.targetLangTag;
        CharSequence text = (side == 0 ? activity.inputTextView : activity.outputTextView).getText();
        // The && skips setLanguage after a failed start. A result of LANG_AVAILABLE (0) or above
        // means the locale can be used; negative results mean missing data or no support.
        if (status == TextToSpeech.SUCCESS
                && speech.setLanguage(Locale.forLanguageTag(tag)) >= TextToSpeech.LANG_AVAILABLE) {
            speech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            Snackbar.make(view, activity.getString(R.string.speech_unavailable), Snackbar.LENGTH_SHORT).show();
        }
    }
}
