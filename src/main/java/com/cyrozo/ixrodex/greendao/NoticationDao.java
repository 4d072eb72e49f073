package com.cyrozo.ixrodex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTICATION".
 */
public class NoticationDao extends AbstractDao<Notication, String> {

    public static final String TABLENAME = "NOTICATION";

    /**
     * Properties of entity Notication.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Useremail = new Property(2, String.class, "useremail", false, "USEREMAIL");
        public final static Property Pid = new Property(3, String.class, "pid", false, "PID");
        public final static Property Mid = new Property(4, String.class, "mid", false, "MID");
        public final static Property Tag = new Property(5, String.class, "tag", false, "TAG");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Surveylink = new Property(7, String.class, "surveylink", false, "SURVEYLINK");
        public final static Property LinkTo = new Property(8, String.class, "linkTo", false, "LINK_TO");
        public final static Property Completed = new Property(9, String.class, "completed", false, "COMPLETED");
        public final static Property Source = new Property(10, String.class, "source", false, "SOURCE");
        public final static Property IsRead = new Property(11, Boolean.class, "isRead", false, "IS_READ");
        public final static Property Local_has_read = new Property(12, Boolean.class, "local_has_read", false, "LOCAL_HAS_READ");
    }


    public NoticationDao(DaoConfig config) {
        super(config);
    }

    public NoticationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICATION\" (" + //
                "\"ID\" TEXT PRIMARY KEY," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"USEREMAIL\" TEXT," + // 2: useremail
                "\"PID\" TEXT," + // 3: pid
                "\"MID\" TEXT," + // 4: mid
                "\"TAG\" TEXT," + // 5: tag
                "\"NAME\" TEXT," + // 6: name
                "\"SURVEYLINK\" TEXT," + // 7: surveylink
                "\"LINK_TO\" TEXT," + // 8: linkTo
                "\"COMPLETED\" TEXT," + // 9: completed
                "\"SOURCE\" TEXT," + // 10: source
                "\"IS_READ\" INTEGER," + // 11: isRead
                "\"LOCAL_HAS_READ\" INTEGER);"); // 12: local_has_read
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Notication entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String useremail = entity.getUseremail();
        if (useremail != null) {
            stmt.bindString(3, useremail);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }

        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(5, mid);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(6, tag);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        String surveylink = entity.getSurveylink();
        if (surveylink != null) {
            stmt.bindString(8, surveylink);
        }

        String linkTo = entity.getLinkTo();
        if (linkTo != null) {
            stmt.bindString(9, linkTo);
        }

        String completed = entity.getCompleted();
        if (completed != null) {
            stmt.bindString(10, completed);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(11, source);
        }

        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(12, isRead ? 1L: 0L);
        }

        Boolean local_has_read = entity.getLocal_has_read();
        if (local_has_read != null) {
            stmt.bindLong(13, local_has_read ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Notication entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String useremail = entity.getUseremail();
        if (useremail != null) {
            stmt.bindString(3, useremail);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(4, pid);
        }

        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(5, mid);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(6, tag);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }

        String surveylink = entity.getSurveylink();
        if (surveylink != null) {
            stmt.bindString(8, surveylink);
        }

        String linkTo = entity.getLinkTo();
        if (linkTo != null) {
            stmt.bindString(9, linkTo);
        }

        String completed = entity.getCompleted();
        if (completed != null) {
            stmt.bindString(10, completed);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(11, source);
        }

        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(12, isRead ? 1L: 0L);
        }

        Boolean local_has_read = entity.getLocal_has_read();
        if (local_has_read != null) {
            stmt.bindLong(13, local_has_read ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Notication readEntity(Cursor cursor, int offset) {
        Notication entity = new Notication( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // useremail
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // surveylink
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // linkTo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // completed
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // source
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // isRead
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // local_has_read
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notication entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUseremail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSurveylink(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLinkTo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCompleted(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSource(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsRead(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setLocal_has_read(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(Notication entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Notication entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Notication entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
