// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): the overlay of map buttons; its first child is the RelativeLayout that holds them.
package com.valrorio.meridian.maps;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.valrorio.meridian.R;

public class MapControls extends FrameLayout {
    public MapControls(Context context) {
        super(context);
        setId(R.id.mr_map_controls);
        RelativeLayout layout = new RelativeLayout(context);
        FrameLayout locationButton = new FrameLayout(context);
        locationButton.setId(R.id.mr_location_button_container);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(locationButton, lp);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
