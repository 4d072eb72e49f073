// Stand-in for the vertical ViewPager copy the app's libraries put in androidx.viewpager.widget (no registry serves it).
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
