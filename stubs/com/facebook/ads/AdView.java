// Stand-in for the Audience Network ad service, which can't be reached here: a banner slot that
// shows as a plain grey strip of the size's height and loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Does nothing in this stub, unlike Audience Network, which requests an ad.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
