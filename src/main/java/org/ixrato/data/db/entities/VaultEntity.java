/*
 * Room row for one stored vault, linked to its account through folderCloudId. The cascading
 * foreign key removes vault rows when their CloudEntity row is deleted, and the index serves that
 * lookup.
 */
package org.ixrato.data.db.entities;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/** A stored vault: a folder of a stored account; its vaults go when the account goes. */
@Entity(tableName = "VAULT_ENTITY", //
		foreignKeys = @ForeignKey(entity = CloudEntity.class, parentColumns = "id", childColumns = "folderCloudId", onDelete = ForeignKey.CASCADE), //
		indices = @Index("folderCloudId"))
public class VaultEntity {

	@PrimaryKey(autoGenerate = true)
	public Long id;

	public long folderCloudId;

	public String folderPath;

	public String folderName;

	/**
	 * The sort key of VaultDao.all.
	 */
	public int position;
}
