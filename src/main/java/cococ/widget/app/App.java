package cococ.widget.app;

import android.content.Context;
import android.util.TypedValue;

import com.melvetix.Infrastructure;

public final class App {

    private App() {
    }

    public static Context getContext() {
        return Infrastructure.INSTANCE.getApplication();
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics()));
    }
}
