/*
 * Room queries on the stored vaults. all sorts by position and breaks ties by id; load returns
 * null for an unknown id.
 */
package org.ixrato.data.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.ixrato.data.db.entities.VaultEntity;

@Dao
public interface VaultDao {

	@Query("SELECT * FROM VAULT_ENTITY ORDER BY position, id")
	List<VaultEntity> all();

	@Query("SELECT * FROM VAULT_ENTITY WHERE id = :id")
	VaultEntity load(long id);

	@Insert
	long insert(VaultEntity vault);

	@Update
	void update(VaultEntity vault);

	@Delete
	void delete(VaultEntity vault);
}
