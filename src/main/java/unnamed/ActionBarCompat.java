package unnamed;

import android.support.v7.app.ActionBar;

/**
 * The display options of an activity's action bar, as the screens set them.
 */
public class ActionBarCompat {

    private final ActionBar actionBar;

    public ActionBarCompat(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setShowTitle(boolean show) {
        actionBar.setDisplayShowTitleEnabled(show);
    }

    public void setHomeAsUp(boolean show) {
        actionBar.setDisplayHomeAsUpEnabled(show);
    }

    public void setShowHome(boolean show) {
        actionBar.setDisplayShowHomeEnabled(show);
    }
}
