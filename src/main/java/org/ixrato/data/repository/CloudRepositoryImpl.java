/*
 * Stores and loads accounts through CloudDao, translating between WebDavCloud objects and
 * CloudEntity rows, and passes every vault operation to CryptoVaults. Passwords are encrypted with
 * CredentialCryptor on the way into the database and decrypted on the way out, so rows hold only
 * the encrypted form. Every row is read back as a WebDAV account, whatever its type column says.
 */
package org.ixrato.data.repository;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.ixrato.data.cloud.crypto.CryptoVaults;
import org.ixrato.data.db.CloudDao;
import org.ixrato.data.db.IxratoDatabase;
import org.ixrato.data.db.entities.CloudEntity;
import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudType;
import org.ixrato.domain.UnlockToken;
import org.ixrato.domain.Vault;
import org.ixrato.domain.WebDavCloud;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudRepository;
import org.ixrato.util.crypto.CredentialCryptor;

/** The stored accounts in the database, their passwords encrypted with CredentialCryptor. */
public class CloudRepositoryImpl implements CloudRepository {

	private final CloudDao dao;
	private final CredentialCryptor cryptor;
	private final CryptoVaults vaults;

	public CloudRepositoryImpl(Context context, IxratoDatabase database, CryptoVaults vaults) {
		this.dao = database.cloudDao();
		this.cryptor = CredentialCryptor.getInstance(context);
		this.vaults = vaults;
	}

	@Override
	public List<Cloud> clouds(CloudType type) {
		return clouds(dao.ofType(type.name()));
	}

	@Override
	public List<Cloud> allClouds() {
		return clouds(dao.all());
	}

	@Override
	public Cloud store(Cloud cloud) {
		// Vault clouds are not rows here; they are handled by CryptoVaults.
		if (!(cloud instanceof WebDavCloud)) {
			throw new IllegalArgumentException("Only WebDAV accounts are stored, not " + cloud.type());
		}
		WebDavCloud webDavCloud = (WebDavCloud) cloud;
		CloudEntity entity = new CloudEntity();
		entity.id = webDavCloud.id();
		entity.type = CloudType.WEBDAV.name();
		entity.url = webDavCloud.url();
		entity.username = webDavCloud.username();
		entity.encryptedPassword = webDavCloud.password() == null ? null : cryptor.encrypt(webDavCloud.password());
		entity.certificate = webDavCloud.certificate();
		// A null id means a new row. The returned copy carries the id that Room generated.
		if (entity.id == null) {
			return WebDavCloud.aCopyOf(webDavCloud).withId(dao.insert(entity)).build();
		}
		dao.update(entity);
		// Only the update path tells CryptoVaults about the changed account.
		vaults.accountStored(webDavCloud);
		return webDavCloud;
	}

	@Override
	public void delete(Cloud cloud) {
		// An account without an id was never stored, so there is nothing to delete. Deleting the
		// row also removes its vaults through VaultEntity's cascading foreign key.
		CloudEntity entity = cloud.id() == null ? null : dao.load(cloud.id());
		if (entity != null) {
			dao.delete(entity);
		}
	}

	@Override
	public Cloud decryptedViewOf(Vault vault) throws BackendException {
		return vaults.decryptedViewOf(vault);
	}

	@Override
	public void create(CloudFolder vaultFolder, CharSequence password) throws BackendException {
		vaults.create(vaultFolder, password);
	}

	@Override
	public UnlockToken prepareUnlock(Vault vault) throws BackendException {
		return vaults.prepareUnlock(vault);
	}

	@Override
	public Vault unlock(UnlockToken token, CharSequence password) throws BackendException {
		return vaults.unlock(token, password);
	}

	@Override
	public Vault lock(Vault vault) {
		return vaults.lock(vault);
	}

	/** The stored account with this id, or null. */
	Cloud load(long id) {
		CloudEntity entity = dao.load(id);
		return entity == null ? null : cloud(entity);
	}

	private List<Cloud> clouds(List<CloudEntity> entities) {
		List<Cloud> clouds = new ArrayList<>();
		for (CloudEntity entity : entities) {
			clouds.add(cloud(entity));
		}
		return clouds;
	}

	/**
	 * The type column is not read here, and the password is decrypted on every load.
	 */
	private Cloud cloud(CloudEntity entity) {
		return WebDavCloud.aWebDavCloud() //
				.withId(entity.id) //
				.withUrl(entity.url) //
				.withUsername(entity.username) //
				.withPassword(entity.encryptedPassword == null ? null : cryptor.decrypt(entity.encryptedPassword)) //
				.withCertificate(entity.certificate) //
				.build();
	}
}
