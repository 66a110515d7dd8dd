package org.ixrato.data.db;

import androidx.room.RoomDatabase;

/** The app's database. */
public abstract class IxratoDatabase extends RoomDatabase {
}
