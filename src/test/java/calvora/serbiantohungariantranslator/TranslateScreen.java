/*
 * A runnable preview rather than a check. Its one Robolectric test builds TranslateActivity from
 * an intent whose five extras come from system properties, falling back to a Serbian–Hungarian
 * sample. It prints the title, both language labels with their texts, and whether the favourite
 * icon is the filled heart. It then draws the whole window into target/screen.png.
 */
package calvora.serbiantohungariantranslator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The start (see README): opens the screen with the extras given as -D values, prints what it
// shows and writes target/screen.png. Left out of the test suite by its name.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TranslateScreen {

    @Test
    public void open() throws Exception {
        Intent intent = new Intent()
                .putExtra("strLang1", System.getProperty("strLang1", "Dobar dan"))
                .putExtra("strLang2", System.getProperty("strLang2", "Jó napot"))
                .putExtra("tagLang1", System.getProperty("tagLang1", "sr"))
                .putExtra("tagLang2", System.getProperty("tagLang2", "hu"))
                .putExtra("Fav", System.getProperty("Fav", "0"));
        TranslateActivity screen = Robolectric.buildActivity(TranslateActivity.class, intent).setup().get();
        // Idling runs the work the activity posted during setup, so the printed state and the
        // picture include it.
        shadowOf(Looper.getMainLooper()).idle();
        // The resource the drawable was created from tells whether the filled heart is shown, that
        // is, whether the pair is a favourite.
        int favorite = shadowOf(screen.favoriteButton.getDrawable()).getCreatedFromResId();
        System.out.println("Title: " + ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        System.out.println(screen.headerLangLabel.getText() + ": " + screen.inputTextView.getText());
        System.out.println(screen.footerLangLabel.getText() + ": " + screen.outputTextView.getText());
        System.out.println("Favourite: " + (favorite == R.drawable.ic_favorite_black_36dp ? "yes" : "no"));
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws. PNG is lossless, so
        // quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }
}
