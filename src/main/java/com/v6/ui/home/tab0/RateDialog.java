/*
 * Builds a rating dialog whose chosen value is emitted through subscribe() when OK is pressed. The
 * constructor inflates the layout, tracks the bar's rating and tints the star layers.
 * show(userLastRate) creates the dialog once, reuses it later and presets the bar each time.
 */
package com.v6.ui.home.tab0;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;

import com.ixrodex.palo.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

// 用户评分对话框
public class RateDialog extends AlertDialog.Builder {

    private PublishSubject<Float> publishSubject = PublishSubject.create();
    /**
     * Starts at 0 and follows every change reported by the bar. Because fromUser is ignored, the
     * value preset in show also counts, so OK with no change emits the previous rating.
     */
    private float rating = 0;
    private AlertDialog mAlertDialog;

    public RateDialog(Context context) {
        super(context);
        View view = View.inflate(getContext(), R.layout.v6_dialog_rate, null);
        setView(view);
        setTitle("Please Rate");
        // OK emits whatever rating was last recorded.
        setPositiveButton("ok", ((dialog, which) -> publishSubject.onNext(rating)));

		RatingBar ratingBar = view.findViewById(R.id.ratingBar);
		ratingBar.setOnRatingBarChangeListener(
				(ratingBar1, rating1, fromUser) -> this.rating = rating1);
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // A RatingBar progress drawable has layers 0 background, 1 secondary progress and 2
        // progress. The filled stars get the active color and the other two layers the disabled
        // one.
        Drawable userProgress = stars.getDrawable(2);
        int activeColor = context.getResources().getColor(R.color.v6_news_detail_star_act);
        userProgress.setColorFilter(activeColor, PorterDuff.Mode.SRC_ATOP);
        Drawable progress = stars.getDrawable(1);
        Drawable background = stars.getDrawable(0);
        int disabledColor = context.getResources().getColor(R.color.v6_news_detail_star_dis);
        progress.setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
        background.setColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
    }

    public Observable<Float> subscribe() {
        return publishSubject.hide();
    }

    public AlertDialog show(float userLastRate) {

        // The dialog is built only on the first call. Later calls reuse it and just reset the
        // rating.
        if (mAlertDialog == null) {
            mAlertDialog = super.show();
        }
        Window window = mAlertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        mAlertDialog.setCanceledOnTouchOutside(true);
        RatingBar ratingBar = mAlertDialog.findViewById(R.id.ratingBar);
        ratingBar.setRating(userLastRate);


        // Needed to reopen a reused dialog once it has been dismissed.
        mAlertDialog.show();
        return mAlertDialog;
    }


}
