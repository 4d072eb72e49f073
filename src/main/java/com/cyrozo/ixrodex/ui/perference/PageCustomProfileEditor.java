/*
 * Shows the current user's custom profile fields in an editable CustomProfileView and submits the
 * edits through AttendeeApi. Each time the page is shown, it reloads the fields from the server
 * and fills the view, hiding its header. The update button sends the view's submit JSON, and the
 * Boolean reply decides between a success toast followed by pop and a failure toast. A loading
 * indicator covers each request and closes on both success and error.
 */
package com.cyrozo.ixrodex.ui.perference;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import cococ.widget.CEditText;
import cococ.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.CustomProfileVo;
import com.cyrozo.ixrodex.http.Apis.AttendeeApi;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.widget.CustomProfileView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PageCustomProfileEditor extends CBaseFragment {

    public View btn;
    public static CEditText editText;
    MainActivity mActivity;
    /**
     * One API instance serves the load and the update for the life of the fragment.
     */
    AttendeeApi mApi = new AttendeeApi();
    private CustomProfileView custom_profile_detail;
    ScrollView scrollView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a MainActivity host can receive the page title; with any other host mActivity stays
        // null.
        mActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.page_custom_p_editor, container, false);
        custom_profile_detail = v.findViewById(R.id.layout_customer_detail);
        scrollView = v.findViewById(R.id.scrollView);
        btn = v.findViewById(com.ixrodex.palo.R.id.btn_update);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCustomProfile();
            }
        });
        return v;
    }

    @Override
    public void onShow(Activity activity) {
        if (mActivity != null) mActivity.setPageTitle("Edit Customer Profile");
        // Called on every show, so returning to the page replaces the view's contents with fresh
        // server data.
        startGetCustomProfile();
    }

    private void startGetCustomProfile() {
        showLoading(false);
        mApi.getCustomProfile(
                OldIxroDex.getApplication().getCurrentUser().getUserId()
        ).subscribe(new Observer<List<CustomProfileVo>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<CustomProfileVo> list) {
                closeLoading();
                // The scroll view is handed over together with the data so the profile view can
                // work with the page's scrolling.
                custom_profile_detail.initWithData(list, scrollView, true);
                custom_profile_detail.setHeaderViewable(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                closeLoading();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void updateCustomProfile() {
        showLoading(false);
        // The payload comes entirely from the profile view, so it reflects whatever the user has
        // edited there.
        mApi.updateCustomProfile(custom_profile_detail.getJsonForSubmit()).subscribe(
                new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        closeLoading();
                        // A false reply keeps the page open so the user can retry; only true pops
                        // it.
                        if (aBoolean) {
                            Toast.makeText(getContext(), "update succeed", Toast.LENGTH_LONG).show();
                            pop();
                        } else {
                            Toast.makeText(getContext(), "update fail", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the loading view and logs; the user gets no message
                        // and the page stays open.
                        closeLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    @Override
    public void onHidden(Activity activity) {
        super.onHidden(activity);
    }

}
