// Stand-in for the FabButton library's mbanje.kurt.fabbutton.FabButton (ckurtm/FabButton, not served here):
// a FrameLayout holding the icon circle (R.id.fabbutton_circle) and the progress ring (R.id.fabbutton_ring).
package mbanje.kurt.fabbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valtavo.iconicvpn.R;

public class FabButton extends FrameLayout {
    private final ImageView circle;
    private final ProgressBar ring;
    private int endIcon;

    public FabButton(Context context) {
        this(context, null);
    }

    public FabButton(Context context, AttributeSet attrs) {
        // The library's own XML attributes in attrs are not read here.
        super(context, attrs);
        circle = new ImageView(context);
        circle.setId(R.id.fabbutton_circle);
        circle.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(circle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ring = new ProgressBar(context);
        ring.setId(R.id.fabbutton_ring);
        ring.setIndeterminate(true);
        ring.setVisibility(View.GONE);
        addView(ring, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setIcon(int resource, int endIconResource) {
        circle.setImageResource(resource);
        // Only stored here; the library shows the end icon once progress completes.
        endIcon = endIconResource;
    }

    public void showProgress(boolean show) {
        ring.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
