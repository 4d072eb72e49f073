/*
 * Room database for the notification and survey tables, exposing their DAOs through one shared
 * instance that getInstance() returns.
 */
package com.ixrodex.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixrodex.notifications.source.entities.NotificationEntityMigration2;
import com.ixrodex.notifications.source.local.NotificationsDao;
import com.ixrodex.notifications.source.local.SurveysDao;
import com.melvetix.filebase.Filebase;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Built during class initialization, so Filebase must already hold the application before
     * first use. Main-thread queries are permitted, and NotificationEntityMigration2 is registered
     * for upgrades.
     */
    private static final AppDatabase database =
            Room.databaseBuilder(
                            Filebase.INSTANCE.getApplication(),
                                    AppDatabase.class,
                                    "app-database")
                    .allowMainThreadQueries()
                    .addMigrations(new NotificationEntityMigration2())
                    .build();

    public static AppDatabase getInstance() {
        return database;
    }

    public abstract NotificationsDao getNotificationsDao();

    public abstract SurveysDao getSurveysDao();

}
