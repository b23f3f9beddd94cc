/*
 * Tracks a FabButton's progress-spinner state. start shows the spinner and sets loading, stop
 * hides it and clears loading, and isRunning reports that flag.
 */
package app.vpn;

import android.app.Activity;
import android.os.Handler;

import mbanje.kurt.fabbutton.FabButton;

public class FabButtonLoader {
    public final FabButton fabButton;
    public final Activity activity;
    public int progress = 0;
    public Handler handler = new Handler();
    public boolean loading = false;

    public FabButtonLoader(FabButton fabButton, Activity activity) {
        this.fabButton = fabButton;
        this.activity = activity;
    }

    /**
     * Reflects only calls to start and stop, not the button's own state.
     */
    public boolean isRunning() {
        return loading;
    }

    public void start() {
        fabButton.showProgress(true);
        loading = true;
    }

    public void stop() {
        fabButton.showProgress(false);
        loading = false;
    }
}
