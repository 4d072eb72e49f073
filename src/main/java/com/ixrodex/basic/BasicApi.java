package com.ixrodex.basic;

import com.google.gson.Gson;
import com.ixrodex.AppConfig;
import com.ixrodex.main.source.meetings.entities.Meeting;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.utils.GlobalHelper;
import com.v6.ui.mec.HeaderInterceptor;
import com.v6.ui.mec.UnauthorizedInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every *Api: builds the Retrofit service S against AppConfig's base URL (rebuilt when
 * that setting changes) and gives the current user and meeting.
 */
public class BasicApi<S> {

    private static OkHttpClient sClient;

    protected final Gson mGson = new Gson();

    private final Class<S> mService;
    private String mBaseUrl;
    private S mApi;

    public BasicApi(Class<S> service) {
        mService = service;
    }

    public synchronized S getApi() {
        String baseUrl = AppConfig.INSTANCE.getAPI_BASE_URL();
        if (mApi == null || !baseUrl.equals(mBaseUrl)) {
            mBaseUrl = baseUrl;
            mApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(mService);
        }
        return mApi;
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new UnauthorizedInterceptor());
            sClient = builder.build();
        }
        return sClient;
    }

    /** The signed-in user; an empty one (no token) when nobody is signed in. */
    public UserEntity user() {
        UserEntity user = GlobalHelper.INSTANCE.getUser();
        return user != null ? user : new UserEntity();
    }

    /** The current meeting; an empty one when none is chosen. */
    public Meeting meeting() {
        Meeting meeting = GlobalHelper.INSTANCE.getMeeting();
        return meeting != null ? meeting : new Meeting();
    }

    public void setMeeting(Meeting meeting) {
        GlobalHelper.INSTANCE.setMeeting(meeting);
    }
}
