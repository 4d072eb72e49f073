package cococ.widget.app;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    private static final String SP_NAME = "cococ_sp";
    private static SpUtil instance;

    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil();
        }
        return instance;
    }

    public SharedPreferences SP() {
        return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        SP().edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        SP().edit().putBoolean(key, value).apply();
    }
}
