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

    public boolean isLoading() {
        return loading;
    }

    public void startLoading() {
        fabButton.e(true);
        loading = true;
    }

    public void stopLoading() {
        fabButton.e(false);
        loading = false;
    }
}
