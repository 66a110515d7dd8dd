/*
 * An immutable vault value, built only through its Builder. aVault starts empty, and aCopyOf
 * starts from an existing vault so that one field can be changed, as VaultRepositoryImpl does to
 * set the unlocked flag. Identity is the stored id alone: two vaults with the same id are equal
 * whatever their name, position or lock state. A vault without an id equals only itself. hashCode
 * keeps the same rule by using the id's hash or the identity hash, so equal vaults always share a
 * hash.
 */
package org.ixrato.domain;

import java.io.Serializable;
import java.util.Objects;

/**
 * A vault: a folder on a storage cloud that holds encrypted contents, stored with the position
 * it has in the vault list.
 */
public class Vault implements Serializable {

	private final Long id;
	private final String name;
	private final String path;
	private final Cloud cloud;
	/**
	 * The place in the vault list; it is 0 unless the builder sets it.
	 */
	private final int position;
	private final boolean unlocked;
	private final boolean readOnly;

	private Vault(Builder builder) {
		this.id = builder.id;
		this.name = builder.name;
		this.path = builder.path;
		this.cloud = builder.cloud;
		this.position = builder.position;
		this.unlocked = builder.unlocked;
		this.readOnly = builder.readOnly;
	}

	public static Builder aVault() {
		return new Builder();
	}

	public static Builder aCopyOf(Vault vault) {
		return new Builder().withId(vault.id).withName(vault.name).withPath(vault.path).withCloud(vault.cloud).withPosition(vault.position).withUnlocked(vault.unlocked)
				.withReadOnly(vault.readOnly);
	}

	/** The stored id, or null for a vault not stored yet. */
	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** The path of the vault folder on its storage cloud. */
	public String getPath() {
		return path;
	}

	/** The storage cloud holding the vault folder. */
	public Cloud getCloud() {
		return cloud;
	}

	public int getPosition() {
		return position;
	}

	public boolean isUnlocked() {
		return unlocked;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/** Vaults are the same vault when they have the same stored id. */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// A null id never matches, not even another vault whose id is also null. The instanceof
		// test also makes a null argument unequal.
		return o instanceof Vault && id != null && id.equals(((Vault) o).id);
	}

	@Override
	public int hashCode() {
		return id == null ? System.identityHashCode(this) : Objects.hashCode(id);
	}

	public static class Builder {

		private Long id;
		private String name;
		private String path;
		private Cloud cloud;
		private int position;
		private boolean unlocked;
		private boolean readOnly;

		private Builder() {
		}

		public Builder withId(Long id) {
			this.id = id;
			return this;
		}

		/** A vault without an id is stored as a new one. */
		public Builder thatIsNew() {
			// For example, aCopyOf(v).thatIsNew().build() keeps v's name, path, cloud and
			// position, and VaultRepositoryImpl.store then inserts it as a new row.
			this.id = null;
			return this;
		}

		public Builder withName(String name) {
			this.name = name;
			return this;
		}

		public Builder withPath(String path) {
			this.path = path;
			return this;
		}

		public Builder withCloud(Cloud cloud) {
			this.cloud = cloud;
			return this;
		}

		/**
		 * Takes only these three values from the folder; id, position and flags stay as already
		 * set.
		 */
		public Builder withNamePathAndCloudFrom(CloudFolder folder) {
			return withName(folder.getName()).withPath(folder.getPath()).withCloud(folder.getCloud());
		}

		public Builder withPosition(int position) {
			this.position = position;
			return this;
		}

		public Builder withUnlocked(boolean unlocked) {
			this.unlocked = unlocked;
			return this;
		}

		public Builder withReadOnly(boolean readOnly) {
			this.readOnly = readOnly;
			return this;
		}

		/**
		 * The constructor copies each field, so the builder can be changed and built again without
		 * touching vaults already built.
		 */
		public Vault build() {
			return new Vault(this);
		}
	}
}
