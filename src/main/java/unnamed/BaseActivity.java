package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Base class of every screen: a layout Toolbar as the action bar, and an Up hook that screens can
 * override.
 */
public class BaseActivity extends AppCompatActivity {

    /** Makes the layout's toolbar this activity's action bar. */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBarCompat getActionBarCompat() {
        return new ActionBarCompat(getSupportActionBar());
    }

    /** Called when Up in the toolbar is pressed; keeps AppCompat's own Up unless overridden. */
    public boolean navigateUp() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navigateUp();
    }
}
