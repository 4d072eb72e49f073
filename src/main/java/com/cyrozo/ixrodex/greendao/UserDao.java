package com.cyrozo.ixrodex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Useremail = new Property(2, String.class, "useremail", false, "USEREMAIL");
        public final static Property Token = new Property(3, String.class, "token", false, "TOKEN");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property FirstName = new Property(5, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(6, String.class, "lastName", false, "LAST_NAME");
        public final static Property Company = new Property(7, String.class, "company", false, "COMPANY");
        public final static Property Title = new Property(8, String.class, "title", false, "TITLE");
        public final static Property PhoneNumber = new Property(9, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property Bio = new Property(10, String.class, "bio", false, "BIO");
        public final static Property Image = new Property(11, String.class, "image", false, "IMAGE");
        public final static Property Region = new Property(12, String.class, "region", false, "REGION");
        public final static Property LinkedInURL = new Property(13, String.class, "linkedInURL", false, "LINKED_IN_URL");
        public final static Property Resume = new Property(14, String.class, "resume", false, "RESUME");
        public final static Property FollowingMe = new Property(15, String.class, "followingMe", false, "FOLLOWING_ME");
        public final static Property MeridianUserID = new Property(16, String.class, "meridianUserID", false, "MERIDIAN_USER_ID");
        public final static Property MeridianInviteCode = new Property(17, String.class, "meridianInviteCode", false, "MERIDIAN_INVITE_CODE");
        public final static Property IsPhoneShown = new Property(18, boolean.class, "isPhoneShown", false, "IS_PHONE_SHOWN");
        public final static Property IsLinkedInShown = new Property(19, boolean.class, "isLinkedInShown", false, "IS_LINKED_IN_SHOWN");
        public final static Property AllowEmail = new Property(20, boolean.class, "allowEmail", false, "ALLOW_EMAIL");
        public final static Property ReceiveNotifications = new Property(21, boolean.class, "receiveNotifications", false, "RECEIVE_NOTIFICATIONS");
        public final static Property NotifyComments = new Property(22, boolean.class, "notifyComments", false, "NOTIFY_COMMENTS");
        public final static Property NotifyLikes = new Property(23, boolean.class, "notifyLikes", false, "NOTIFY_LIKES");
        public final static Property NotifyFollowingLikes = new Property(24, boolean.class, "notifyFollowingLikes", false, "NOTIFY_FOLLOWING_LIKES");
        public final static Property NotifyFollowingComments = new Property(25, boolean.class, "notifyFollowingComments", false, "NOTIFY_FOLLOWING_COMMENTS");
        public final static Property ShareMeridianLocation = new Property(26, boolean.class, "shareMeridianLocation", false, "SHARE_MERIDIAN_LOCATION");
        public final static Property NotifySurveys = new Property(27, boolean.class, "notifySurveys", false, "NOTIFY_SURVEYS");
        public final static Property IsStudent = new Property(28, boolean.class, "isStudent", false, "IS_STUDENT");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USEREMAIL\" TEXT," + // 2: useremail
                "\"TOKEN\" TEXT," + // 3: token
                "\"NAME\" TEXT," + // 4: name
                "\"FIRST_NAME\" TEXT," + // 5: firstName
                "\"LAST_NAME\" TEXT," + // 6: lastName
                "\"COMPANY\" TEXT," + // 7: company
                "\"TITLE\" TEXT," + // 8: title
                "\"PHONE_NUMBER\" TEXT," + // 9: phoneNumber
                "\"BIO\" TEXT," + // 10: bio
                "\"IMAGE\" TEXT," + // 11: image
                "\"REGION\" TEXT," + // 12: region
                "\"LINKED_IN_URL\" TEXT," + // 13: linkedInURL
                "\"RESUME\" TEXT," + // 14: resume
                "\"FOLLOWING_ME\" TEXT," + // 15: followingMe
                "\"MERIDIAN_USER_ID\" TEXT," + // 16: meridianUserID
                "\"MERIDIAN_INVITE_CODE\" TEXT," + // 17: meridianInviteCode
                "\"IS_PHONE_SHOWN\" INTEGER NOT NULL," + // 18: isPhoneShown
                "\"IS_LINKED_IN_SHOWN\" INTEGER NOT NULL," + // 19: isLinkedInShown
                "\"ALLOW_EMAIL\" INTEGER NOT NULL," + // 20: allowEmail
                "\"RECEIVE_NOTIFICATIONS\" INTEGER NOT NULL," + // 21: receiveNotifications
                "\"NOTIFY_COMMENTS\" INTEGER NOT NULL," + // 22: notifyComments
                "\"NOTIFY_LIKES\" INTEGER NOT NULL," + // 23: notifyLikes
                "\"NOTIFY_FOLLOWING_LIKES\" INTEGER NOT NULL," + // 24: notifyFollowingLikes
                "\"NOTIFY_FOLLOWING_COMMENTS\" INTEGER NOT NULL," + // 25: notifyFollowingComments
                "\"SHARE_MERIDIAN_LOCATION\" INTEGER NOT NULL," + // 26: shareMeridianLocation
                "\"NOTIFY_SURVEYS\" INTEGER NOT NULL," + // 27: notifySurveys
                "\"IS_STUDENT\" INTEGER NOT NULL);"); // 28: isStudent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String useremail = entity.getUseremail();
        if (useremail != null) {
            stmt.bindString(3, useremail);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(6, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(7, lastName);
        }

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(8, company);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(10, phoneNumber);
        }

        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(11, bio);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(12, image);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(13, region);
        }

        String linkedInURL = entity.getLinkedInURL();
        if (linkedInURL != null) {
            stmt.bindString(14, linkedInURL);
        }

        String resume = entity.getResume();
        if (resume != null) {
            stmt.bindString(15, resume);
        }

        String followingMe = entity.getFollowingMe();
        if (followingMe != null) {
            stmt.bindString(16, followingMe);
        }

        String meridianUserID = entity.getMeridianUserID();
        if (meridianUserID != null) {
            stmt.bindString(17, meridianUserID);
        }

        String meridianInviteCode = entity.getMeridianInviteCode();
        if (meridianInviteCode != null) {
            stmt.bindString(18, meridianInviteCode);
        }
        stmt.bindLong(19, entity.getIsPhoneShown() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsLinkedInShown() ? 1L: 0L);
        stmt.bindLong(21, entity.getAllowEmail() ? 1L: 0L);
        stmt.bindLong(22, entity.getReceiveNotifications() ? 1L: 0L);
        stmt.bindLong(23, entity.getNotifyComments() ? 1L: 0L);
        stmt.bindLong(24, entity.getNotifyLikes() ? 1L: 0L);
        stmt.bindLong(25, entity.getNotifyFollowingLikes() ? 1L: 0L);
        stmt.bindLong(26, entity.getNotifyFollowingComments() ? 1L: 0L);
        stmt.bindLong(27, entity.getShareMeridianLocation() ? 1L: 0L);
        stmt.bindLong(28, entity.getNotifySurveys() ? 1L: 0L);
        stmt.bindLong(29, entity.getIsStudent() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String useremail = entity.getUseremail();
        if (useremail != null) {
            stmt.bindString(3, useremail);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(6, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(7, lastName);
        }

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(8, company);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }

        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(10, phoneNumber);
        }

        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(11, bio);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(12, image);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(13, region);
        }

        String linkedInURL = entity.getLinkedInURL();
        if (linkedInURL != null) {
            stmt.bindString(14, linkedInURL);
        }

        String resume = entity.getResume();
        if (resume != null) {
            stmt.bindString(15, resume);
        }

        String followingMe = entity.getFollowingMe();
        if (followingMe != null) {
            stmt.bindString(16, followingMe);
        }

        String meridianUserID = entity.getMeridianUserID();
        if (meridianUserID != null) {
            stmt.bindString(17, meridianUserID);
        }

        String meridianInviteCode = entity.getMeridianInviteCode();
        if (meridianInviteCode != null) {
            stmt.bindString(18, meridianInviteCode);
        }
        stmt.bindLong(19, entity.getIsPhoneShown() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsLinkedInShown() ? 1L: 0L);
        stmt.bindLong(21, entity.getAllowEmail() ? 1L: 0L);
        stmt.bindLong(22, entity.getReceiveNotifications() ? 1L: 0L);
        stmt.bindLong(23, entity.getNotifyComments() ? 1L: 0L);
        stmt.bindLong(24, entity.getNotifyLikes() ? 1L: 0L);
        stmt.bindLong(25, entity.getNotifyFollowingLikes() ? 1L: 0L);
        stmt.bindLong(26, entity.getNotifyFollowingComments() ? 1L: 0L);
        stmt.bindLong(27, entity.getShareMeridianLocation() ? 1L: 0L);
        stmt.bindLong(28, entity.getNotifySurveys() ? 1L: 0L);
        stmt.bindLong(29, entity.getIsStudent() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // useremail
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // token
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // firstName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // company
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phoneNumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bio
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // image
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // region
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // linkedInURL
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // resume
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // followingMe
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // meridianUserID
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // meridianInviteCode
            cursor.getShort(offset + 18) != 0, // isPhoneShown
            cursor.getShort(offset + 19) != 0, // isLinkedInShown
            cursor.getShort(offset + 20) != 0, // allowEmail
            cursor.getShort(offset + 21) != 0, // receiveNotifications
            cursor.getShort(offset + 22) != 0, // notifyComments
            cursor.getShort(offset + 23) != 0, // notifyLikes
            cursor.getShort(offset + 24) != 0, // notifyFollowingLikes
            cursor.getShort(offset + 25) != 0, // notifyFollowingComments
            cursor.getShort(offset + 26) != 0, // shareMeridianLocation
            cursor.getShort(offset + 27) != 0, // notifySurveys
            cursor.getShort(offset + 28) != 0 // isStudent
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUseremail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFirstName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompany(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhoneNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBio(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRegion(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLinkedInURL(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setResume(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFollowingMe(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMeridianUserID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMeridianInviteCode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsPhoneShown(cursor.getShort(offset + 18) != 0);
        entity.setIsLinkedInShown(cursor.getShort(offset + 19) != 0);
        entity.setAllowEmail(cursor.getShort(offset + 20) != 0);
        entity.setReceiveNotifications(cursor.getShort(offset + 21) != 0);
        entity.setNotifyComments(cursor.getShort(offset + 22) != 0);
        entity.setNotifyLikes(cursor.getShort(offset + 23) != 0);
        entity.setNotifyFollowingLikes(cursor.getShort(offset + 24) != 0);
        entity.setNotifyFollowingComments(cursor.getShort(offset + 25) != 0);
        entity.setShareMeridianLocation(cursor.getShort(offset + 26) != 0);
        entity.setNotifySurveys(cursor.getShort(offset + 27) != 0);
        entity.setIsStudent(cursor.getShort(offset + 28) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
