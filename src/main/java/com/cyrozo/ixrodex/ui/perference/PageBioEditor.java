/*
 * Lets the user edit the profile bio and save it to the server. The editor starts with
 * PageSettingKt's temporary bio, and on hide copies the current text into PageMyProfile.editBio.
 * On save it posts the user's email and the new bio with the session token, parses the reply off
 * the main thread, then handles it on the main thread. After a successful reply the stored user,
 * the temporary bio and the global current user all take the new text before the page pops.
 */
package com.cyrozo.ixrodex.ui.perference;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cococ.widget.CEditText;
import cococ.widget.net.RxHttp;
import cococ.widget.net.RxHttpHelper;
import cococ.widget.ui.CBaseFragment;
import cococ.widget.utils.KeyboardUtil;

import com.ixrodex.AppConfig;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Request;

import org.json.JSONObject;

public class PageBioEditor extends CBaseFragment {

    public View btn;
    /**
     * Static, so it outlives the fragment instance and keeps pointing at the last inflated editor.
     */
    public static CEditText editText;
    MainActivity mActivity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host activity leaves mActivity null, and onShow then skips setting the title.
        mActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.page_bio_editor, container, false);
        editText=v.findViewById(R.id.bio_editor);
        btn=v.findViewById(com.ixrodex.palo.R.id.btn_update);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBio(editText.getText().toString());
            }
        });
        setBioText(PageSettingKt.getTempBio(),editText);
        return v;
    }

    @Override
    public void onShow(Activity activity) {
        if (mActivity != null) mActivity.setPageTitle("Edit Bio");

    }

    @Override
    public void onHidden(Activity activity) {
        super.onHidden(activity);
        // Unsaved edits are copied into PageMyProfile whenever the page is hidden, whether or not
        // they were saved.
        if (editText != null) PageMyProfile.editBio=editText.getText().toString();
    }

    /** The stored bio is the text as typed, and is shown as it is. */
    private static void setBioText(String text, TextView text_view) {
        text_view.setText(text);
    }


    private void updateBio(String newBio){
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("useremail", OldIxroDex.getApplication().getCurrentUser().getUseremail());
            jObj.put("bio", newBio);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request.Builder rb = new Request.Builder()
                .url(AppConfig.INSTANCE.getUrlBuilder("/m/update-bio/").addQueryParameter("token", OldIxroDex.getApplication().getCurrentUser().getToken()).build())
                .post(RxHttpHelper.newJsonBody(jObj.toString()));

        showLoading(true);
        RxHttp.getInstance().access(rb, (byte) 4).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    RespHandler rh = new RespHandler(response);
                    JSONObject jsonObject=null;
                    try {
                        jsonObject = new JSONObject(rh.getBody());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    KeyboardUtil.hideSoftKeyboard(getLifecycleActivity());
                    closeLoading();
                })
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JSONObject jo) {
                        // A failure result in the body is an error too; the bio stays as it was.
                        if (jo.has("result") && !"succeeded".equals(jo.optString("result"))) {
                            DialogUtil.showNetErrorDialog(getLifecycleActivity());
                            return;
                        }
                        User user = OldIxroDex.getApplication().getCurrentUser();
                        user.setBio(newBio);
                        PageSettingKt.setTempBio(newBio);
                        // The same user object, now holding the new bio, is handed to the shared
                        // tools so other screens read the updated value.
                        CXGlobalTools.INSTANCE.setCurrentUser(user);
                        try {
                            pop();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.showNetErrorDialog(getLifecycleActivity());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
