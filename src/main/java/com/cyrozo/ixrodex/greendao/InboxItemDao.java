package com.cyrozo.ixrodex.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INBOX_ITEM".
 */
public class InboxItemDao extends AbstractDao<InboxItem, String> {

    public static final String TABLENAME = "INBOX_ITEM";

    /**
     * Properties of entity InboxItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ChatId = new Property(0, String.class, "chatId", true, "CHAT_ID");
        public final static Property SenderName = new Property(1, String.class, "senderName", false, "SENDER_NAME");
        public final static Property Link = new Property(2, String.class, "link", false, "LINK");
    }


    public InboxItemDao(DaoConfig config) {
        super(config);
    }

    public InboxItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INBOX_ITEM\" (" + //
                "\"CHAT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: chatId
                "\"SENDER_NAME\" TEXT," + // 1: senderName
                "\"LINK\" TEXT);"); // 2: link
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INBOX_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InboxItem entity) {
        stmt.clearBindings();

        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(1, chatId);
        }

        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(2, senderName);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InboxItem entity) {
        stmt.clearBindings();

        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(1, chatId);
        }

        String senderName = entity.getSenderName();
        if (senderName != null) {
            stmt.bindString(2, senderName);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public InboxItem readEntity(Cursor cursor, int offset) {
        InboxItem entity = new InboxItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // chatId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // senderName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // link
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InboxItem entity, int offset) {
        entity.setChatId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSenderName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(InboxItem entity, long rowId) {
        return entity.getChatId();
    }

    @Override
    public String getKey(InboxItem entity) {
        if(entity != null) {
            return entity.getChatId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InboxItem entity) {
        return entity.getChatId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
