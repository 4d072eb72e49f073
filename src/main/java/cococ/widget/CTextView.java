package cococ.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CTextView extends AppCompatTextView {
    public CTextView(Context context) {
        super(context);
    }

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows text, or hides the view when text is empty. */
    public void setTextOrGone(String text) {
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        setText(text == null ? "" : text);
    }
}
