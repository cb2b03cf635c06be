// Stand-in for the ad SDK's view that the activity creates once at start; it shows nothing here.
package android.support.v4.internal.view;

import android.app.Activity;

public class ShowAdView {

    public ShowAdView(Activity activity) {
    }
}
