// Stand-in for AppCompat's action bar under a shrunk name: hands on to ActionBar.
package g;

import androidx.appcompat.app.ActionBar;

public class a_2 {
    private final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void H(boolean showUp) {
        actionBar.setDisplayHomeAsUpEnabled(showUp);
    }

    public void I() {
        actionBar.setDisplayShowHomeEnabled(true);
    }
}
