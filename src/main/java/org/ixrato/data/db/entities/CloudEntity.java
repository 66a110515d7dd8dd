/*
 * Room row for one stored account. id is null until the row is inserted and Room assigns it;
 * CloudRepositoryImpl chooses insert or update by that null.
 */
package org.ixrato.data.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A stored account. The password is kept encrypted with CredentialCryptor. */
@Entity(tableName = "CLOUD_ENTITY")
public class CloudEntity {

	@PrimaryKey(autoGenerate = true)
	public Long id;

	/** The name of the CloudType. */
	public String type;

	public String url;

	public String username;

	public String encryptedPassword;

	public String certificate;
}
