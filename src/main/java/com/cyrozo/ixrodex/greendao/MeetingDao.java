package com.cyrozo.ixrodex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEETING".
 */
public class MeetingDao extends AbstractDao<Meeting, String> {

    public static final String TABLENAME = "MEETING";

    /**
     * Properties of entity Meeting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property IncludeMemberPosts = new Property(2, boolean.class, "includeMemberPosts", false, "INCLUDE_MEMBER_POSTS");
        public final static Property ChoiceDate = new Property(3, java.util.Date.class, "choiceDate", false, "CHOICE_DATE");
    }


    public MeetingDao(DaoConfig config) {
        super(config);
    }

    public MeetingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MEETING\" (" + //
                "\"ID\" TEXT PRIMARY KEY," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"INCLUDE_MEMBER_POSTS\" INTEGER NOT NULL," + // 2: includeMemberPosts
                "\"CHOICE_DATE\" INTEGER);"); // 3: choiceDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEETING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Meeting entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIncludeMemberPosts() ? 1L: 0L);

        java.util.Date choiceDate = entity.getChoiceDate();
        if (choiceDate != null) {
            stmt.bindLong(4, choiceDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Meeting entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIncludeMemberPosts() ? 1L: 0L);

        java.util.Date choiceDate = entity.getChoiceDate();
        if (choiceDate != null) {
            stmt.bindLong(4, choiceDate.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Meeting readEntity(Cursor cursor, int offset) {
        Meeting entity = new Meeting( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getShort(offset + 2) != 0, // includeMemberPosts
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // choiceDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Meeting entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIncludeMemberPosts(cursor.getShort(offset + 2) != 0);
        entity.setChoiceDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
    }

    @Override
    protected final String updateKeyAfterInsert(Meeting entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Meeting entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Meeting entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
