/*
 * Room database holding the account and vault tables; Room generates the DAOs returned by the
 * abstract getters. Any change to an entity's fields needs a higher version and a migration.
 */
package org.ixrato.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.ixrato.data.db.entities.CloudEntity;
import org.ixrato.data.db.entities.VaultEntity;

/** The app's database: the stored accounts (table CLOUD_ENTITY) and vaults. */
@Database(entities = {CloudEntity.class, VaultEntity.class}, version = 1, exportSchema = false)
public abstract class IxratoDatabase extends RoomDatabase {

	// The database file name; opening under another name starts with an empty database.
	private static final String NAME = "ixrato.db";

	/**
	 * The tables are small and the documents providers read them on the thread they are called
	 * on, so queries are allowed on any thread.
	 */
	public static IxratoDatabase open(Context context) {
		return Room.databaseBuilder(context, IxratoDatabase.class, NAME).allowMainThreadQueries().build();
	}

	public abstract CloudDao cloudDao();

	public abstract VaultDao vaultDao();
}
