package com.cyrozo.ixrodex.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatItemDaoConfig;
    private final DaoConfig inboxItemDaoConfig;
    private final DaoConfig meetingDaoConfig;
    private final DaoConfig noticationDaoConfig;
    private final DaoConfig userDaoConfig;

    private final ChatItemDao chatItemDao;
    private final InboxItemDao inboxItemDao;
    private final MeetingDao meetingDao;
    private final NoticationDao noticationDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        chatItemDaoConfig = daoConfigMap.get(ChatItemDao.class).clone();
        chatItemDaoConfig.initIdentityScope(type);

        inboxItemDaoConfig = daoConfigMap.get(InboxItemDao.class).clone();
        inboxItemDaoConfig.initIdentityScope(type);

        meetingDaoConfig = daoConfigMap.get(MeetingDao.class).clone();
        meetingDaoConfig.initIdentityScope(type);

        noticationDaoConfig = daoConfigMap.get(NoticationDao.class).clone();
        noticationDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        chatItemDao = new ChatItemDao(chatItemDaoConfig, this);
        inboxItemDao = new InboxItemDao(inboxItemDaoConfig, this);
        meetingDao = new MeetingDao(meetingDaoConfig, this);
        noticationDao = new NoticationDao(noticationDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        registerDao(ChatItem.class, chatItemDao);
        registerDao(InboxItem.class, inboxItemDao);
        registerDao(Meeting.class, meetingDao);
        registerDao(Notication.class, noticationDao);
        registerDao(User.class, userDao);
    }

    public void clear() {
        chatItemDaoConfig.clearIdentityScope();
        inboxItemDaoConfig.clearIdentityScope();
        meetingDaoConfig.clearIdentityScope();
        noticationDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public ChatItemDao getChatItemDao() {
        return chatItemDao;
    }

    public InboxItemDao getInboxItemDao() {
        return inboxItemDao;
    }

    public MeetingDao getMeetingDao() {
        return meetingDao;
    }

    public NoticationDao getNoticationDao() {
        return noticationDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
