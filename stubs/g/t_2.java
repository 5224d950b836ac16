// Stand-in for AppCompat's activity under a shrunk name: hands on to AppCompatActivity.
package g;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class t_2 extends AppCompatActivity {

    public void p(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public a_2 n() {
        return getSupportActionBar() == null ? null : new a_2(getSupportActionBar());
    }
}
