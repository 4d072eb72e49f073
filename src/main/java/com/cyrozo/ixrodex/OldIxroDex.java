package com.cyrozo.ixrodex;

import android.content.Context;

import com.cyrozo.ixrodex.greendao.DaoMaster;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.Meeting;
import com.cyrozo.ixrodex.greendao.MeetingDao;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;
import com.cyrozo.ixrodex.greendao.User;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.ixrodex.basic.BusinessApp;
import com.tool.WebActivity;

import java.util.List;

public class OldIxroDex extends BusinessApp {

    private static OldIxroDex application;
    protected DaoMaster daoMaster;
    private DaoSession daoSession;
    private User currentUser;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        daoMaster = new DaoMaster(new DaoMaster.DevOpenHelper(this, "cx-db").getWritableDb());
        daoSession = daoMaster.newSession();
        // SimpleDraweeView (survey rows) needs it before it is inflated; Java memory, no native code.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
    }

    public static OldIxroDex getApplication() {
        return application;
    }

    public DaoSession DBSession() {
        return daoSession;
    }

    /** The signed-in user, kept in the USER table so it survives a restart. */
    public User getCurrentUser() {
        if (currentUser == null) {
            List<User> users = daoSession.getUserDao().loadAll();
            currentUser = users.isEmpty() ? null : users.get(0);
        }
        return currentUser;
    }

    public void setCurrentUser(User user) {
        daoSession.getUserDao().deleteAll();
        if (user != null) {
            user.setId(null);
            daoSession.getUserDao().insert(user);
        }
        currentUser = user;
    }

    public boolean isLogin() {
        User user = getCurrentUser();
        return user != null && user.getToken() != null && !user.getToken().isEmpty();
    }

    /** The meeting chosen most recently (largest choice date). */
    public Meeting getLastSelectedMeeting() {
        List<Meeting> meetings = daoSession.getMeetingDao().queryBuilder()
                .orderDesc(MeetingDao.Properties.ChoiceDate).limit(1).list();
        return meetings.isEmpty() ? null : meetings.get(0);
    }

    public Notication getNoticationByUUid(String id, String email) {
        return daoSession.getNoticationDao().queryBuilder()
                .where(NoticationDao.Properties.Id.eq(id), NoticationDao.Properties.Useremail.eq(email))
                .build()
                .unique();
    }

    public static void openBrower(Context context, String title, String url, Object extra) {
        WebActivity.Companion.go(context, url, title);
    }
}
