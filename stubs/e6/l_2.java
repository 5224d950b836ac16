// Stand-in for Material's snackbar under a shrunk name: hands on to Snackbar.
package e6;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class l_2 {
    private final Snackbar snackbar;

    private l_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static l_2 g(View view, CharSequence text) {
        return new l_2(Snackbar.make(view, text, Snackbar.LENGTH_SHORT));
    }

    public void h() {
        snackbar.show();
    }
}
