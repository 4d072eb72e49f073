package cococ.widget.utils;

import android.text.TextUtils;
import android.util.Patterns;

import com.ixrodex.main.source.config.entities.Config;
import com.ixrodex.utils.GlobalHelper;

public class Validator {

    public boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * True when the email's domain is one of the SSO domains of the config (ssoSubffix), written
     * with or without a leading "@".
     */
    public boolean isSSOEmail(String email) {
        Config config = GlobalHelper.INSTANCE.getConfig();
        if (!isEmail(email) || config == null) return false;
        String domain = email.trim().substring(email.trim().lastIndexOf('@') + 1);
        for (String suffix : config.getSsoSubffix()) {
            if (suffix == null) continue;
            String s = suffix.trim();
            if (s.startsWith("@")) s = s.substring(1);
            if (!s.isEmpty() && s.equalsIgnoreCase(domain)) return true;
        }
        return false;
    }
}
