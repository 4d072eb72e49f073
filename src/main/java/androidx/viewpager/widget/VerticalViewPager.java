// The app's own vertical ViewPager, in the androidx.viewpager.widget package where its callers look for it.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
