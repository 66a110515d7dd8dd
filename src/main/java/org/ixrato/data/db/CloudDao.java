/*
 * Room queries on the stored accounts. Lists come back in id order; load returns null when no row
 * has the id, and CloudRepositoryImpl checks for that.
 */
package org.ixrato.data.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.ixrato.data.db.entities.CloudEntity;

@Dao
public interface CloudDao {

	@Query("SELECT * FROM CLOUD_ENTITY ORDER BY id")
	List<CloudEntity> all();

	@Query("SELECT * FROM CLOUD_ENTITY WHERE type = :type ORDER BY id")
	List<CloudEntity> ofType(String type);

	@Query("SELECT * FROM CLOUD_ENTITY WHERE id = :id")
	CloudEntity load(long id);

	@Insert
	long insert(CloudEntity cloud);

	@Update
	void update(CloudEntity cloud);

	@Delete
	void delete(CloudEntity cloud);
}
