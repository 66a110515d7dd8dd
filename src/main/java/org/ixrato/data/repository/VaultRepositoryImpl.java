/*
 * Stores vaults as rows of the vault table and turns each row back into a Vault. Every read goes
 * through the private vault method: vaults, load and even store's result. That method fetches the
 * account from the cloud repository by the row's account id. It also asks the unlocked-vault
 * registry whether the vault is open right now, so the unlocked flag is worked out on each load
 * and never written. store inserts when the vault has no id and updates otherwise. delete loads
 * the row first and does nothing if no row is found.
 */
package org.ixrato.data.repository;

import java.util.ArrayList;
import java.util.List;

import org.ixrato.data.db.IxratoDatabase;
import org.ixrato.data.db.VaultDao;
import org.ixrato.data.db.entities.VaultEntity;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.FatalBackendException;
import org.ixrato.domain.repository.VaultRepository;

/** The stored vaults in the database, each on a stored account. */
public class VaultRepositoryImpl implements VaultRepository {

	private final VaultDao dao;
	/**
	 * Used only to turn each row's account id back into a Cloud.
	 */
	private final CloudRepositoryImpl clouds;
	/**
	 * Asked for the live unlocked state on every load, and answers unlockedVault directly.
	 */
	private final UnlockedVaults unlockedVaults;

	public VaultRepositoryImpl(IxratoDatabase database, CloudRepositoryImpl clouds, UnlockedVaults unlockedVaults) {
		this.dao = database.vaultDao();
		this.clouds = clouds;
		this.unlockedVaults = unlockedVaults;
	}

	@Override
	public List<Vault> vaults() throws BackendException {
		List<Vault> vaults = new ArrayList<>();
		for (VaultEntity entity : dao.all()) {
			vaults.add(vault(entity));
		}
		return vaults;
	}

	@Override
	public Vault store(Vault vault) throws BackendException {
		// A row refers to its account by id, so an account that is missing or has never been
		// stored (null id) is refused before anything is written.
		if (vault.getCloud() == null || vault.getCloud().id() == null) {
			throw new FatalBackendException("A vault needs a stored account");
		}
		VaultEntity entity = new VaultEntity();
		entity.id = vault.getId();
		entity.folderCloudId = vault.getCloud().id();
		entity.folderPath = vault.getPath();
		entity.folderName = vault.getName();
		entity.position = vault.getPosition();
		// The id that dao.insert returns becomes the vault's id, so the vault returned below
		// carries its new id. Only name, path, account id and position are written; the unlocked
		// and read-only flags are not.
		if (entity.id == null) {
			entity.id = dao.insert(entity);
		} else {
			dao.update(entity);
		}
		return vault(entity);
	}

	@Override
	public Vault load(Long id) throws BackendException {
		// A null id skips the lookup and fails like an unknown id, with a message ending in
		// "null".
		VaultEntity entity = id == null ? null : dao.load(id);
		if (entity == null) {
			throw new FatalBackendException("No stored vault " + id);
		}
		return vault(entity);
	}

	@Override
	public void delete(Vault vault) {
		// Deleting a vault that was never stored, or whose row is already gone, changes nothing
		// and throws nothing.
		VaultEntity entity = vault.getId() == null ? null : dao.load(vault.getId());
		if (entity != null) {
			dao.delete(entity);
		}
	}

	@Override
	public Vault unlockedVault(Vault vault) {
		return unlockedVaults.unlockedVault(vault);
	}

	private Vault vault(VaultEntity entity) {
		Vault vault = Vault.aVault() //
				.withId(entity.id) //
				.withName(entity.folderName) //
				.withPath(entity.folderPath) //
				.withCloud(clouds.load(entity.folderCloudId)) //
				.withPosition(entity.position) //
				.build();
		// The registry lookup needs a built Vault with its id, so the vault is built once and then
		// copied with the flag set. Read-only keeps the builder's default of false.
		return Vault.aCopyOf(vault).withUnlocked(unlockedVaults.unlockedVault(vault) != null).build();
	}
}
