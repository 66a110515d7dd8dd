/*
 * Translates every content operation on a vault's cleartext nodes into one on the storage
 * repository. Cleartext nodes are built locally without storage calls. storedFolder and storedFile
 * map them to stored nodes by encrypting each path segment, onStorage runs the storage call and
 * reports its errors with cleartext paths, and the results are mapped back to CryptoFile and
 * CryptoFolder. Contents pass through EncryptingDataSource on write and DecryptingOutputStream on
 * read. Keys are looked up in vaults on every call, so a vault locked between two calls fails on
 * the next one.
 */
package org.ixrato.data.cloud.crypto;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.Vault;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.CloudNodeAlreadyExistsException;
import org.ixrato.domain.exception.FatalBackendException;
import org.ixrato.domain.exception.NoSuchCloudFileException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.usecases.ProgressAware;
import org.ixrato.domain.usecases.cloud.DataSource;
import org.ixrato.domain.usecases.cloud.DownloadState;
import org.ixrato.domain.usecases.cloud.Progress;
import org.ixrato.domain.usecases.cloud.UploadState;

/**
 * The contents of unlocked vaults, over the storage repository of the vaults' clouds. A node of a
 * vault is any node whose cloud is a CryptoCloud; its cleartext path names it, and the stored
 * path is the vault folder's path followed by the encrypted names of the segments (see
 * {@link VaultCryptor}). Names are not bound to their folder, so a folder moves with its whole
 * tree by one move on the storage. Every call that reaches the storage of a locked vault throws
 * MissingCryptorException.
 */
@SuppressWarnings("unchecked")
public class CryptoCloudContentRepository implements CloudContentRepository<Cloud, CloudNode, CloudFolder, CloudFile> {

	/**
	 * One shared generator for the random file id of each write.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * The repository of the clouds the vaults live on; it is used raw-typed, hence the unchecked
	 * casts.
	 */
	private final CloudContentRepository storage;
	private final CryptoVaults vaults;

	public CryptoCloudContentRepository(CloudContentRepository storage, CryptoVaults vaults) {
		this.storage = storage;
		this.vaults = vaults;
	}

	@Override
	public CloudFolder root(Cloud cloud) {
		// The root has no parent, an empty name and an empty path, so child paths come out as "/a"
		// and "/a/b". Only the cloud type is checked here; this needs no storage call and no key.
		return new CryptoFolder(null, "", "", crypto(cloud));
	}

	@Override
	public CloudFolder resolve(Cloud cloud, String path) {
		CloudFolder folder = root(cloud);
		// Empty segments are skipped, so "", "/" and "/a//b/" resolve to the root, the root and
		// "/a/b". Nothing is checked against the storage.
		for (String segment : path.split("/")) {
			if (!segment.isEmpty()) {
				folder = folder(folder, segment);
			}
		}
		return folder;
	}

	@Override
	public CloudFile file(CloudFolder parent, String name) {
		return file(parent, name, null);
	}

	@Override
	public CloudFile file(CloudFolder parent, String name, Long size) {
		// A null size means unknown; the modified time stays null until a listing or a write
		// supplies one.
		return new CryptoFile(parent, name, size, null);
	}

	@Override
	public CloudFolder folder(CloudFolder parent, String name) {
		// The path is derived from the parent's path, so a child named x of the root gets "/x".
		// The parent must be on a CryptoCloud, or crypto throws.
		return new CryptoFolder(parent, name, parent.getPath() + "/" + name, crypto(parent.getCloud()));
	}

	@Override
	public boolean exists(CloudNode node) throws BackendException {
		// The stored node is computed outside onStorage, so its own failures, such as a locked
		// vault, pass through unchanged.
		CloudNode stored = stored(node);
		return onStorage(node, node, () -> storage.exists(stored));
	}

	@Override
	public List<CloudNode> list(CloudFolder folder) throws BackendException {
		// The cryptor is looked up once for the whole listing, and every child name is decrypted
		// with it.
		VaultCryptor cryptor = vaults.cryptorOf(crypto(folder.getCloud()));
		// Children hang under a CryptoFolder even when the caller passed another folder type with
		// the same path.
		CloudFolder parent = cryptoFolder(folder);
		CloudFolder stored = storedFolder(folder);
		List<CloudNode> children = new ArrayList<>();
		for (CloudNode child : onStorage(folder, folder, () -> (List<CloudNode>) storage.list(stored))) {
			String name = cryptor.decryptName(child.getName());
			// The vault file and whatever else the vault did not write are not part of it.
			if (name == null) {
				continue;
			}
			if (child instanceof CloudFolder) {
				children.add(folder(parent, name));
			} else {
				CloudFile file = (CloudFile) child;
				// The stored size is converted back to the cleartext size. A stored size that no
				// file can have becomes null: 20 bytes, for example, is below the 44-byte minimum.
				children.add(new CryptoFile(parent, name, VaultCryptor.cleartextSize(file.getSize()), file.getModified()));
			}
		}
		return children;
	}

	@Override
	public CloudFolder create(CloudFolder folder) throws BackendException {
		CloudFolder stored = storedFolder(folder);
		onStorage(folder, folder, () -> storage.create(stored));
		// The folder the storage returns is discarded; the result is the cleartext folder rebuilt
		// from the request.
		return cryptoFolder(folder);
	}

	@Override
	public CloudFolder move(CloudFolder source, CloudFolder target) throws BackendException {
		CloudFolder storedSource = storedFolder(source);
		CloudFolder storedTarget = storedFolder(target);
		// A missing node is reported with the source's cleartext path, and a clash with the
		// target's name.
		onStorage(source, target, () -> storage.move(storedSource, storedTarget));
		return cryptoFolder(target);
	}

	@Override
	public CloudFile move(CloudFile source, CloudFile target) throws BackendException {
		CloudFile storedSource = storedFile(source);
		CloudFile storedTarget = storedFile(target);
		onStorage(source, target, () -> storage.move(storedSource, storedTarget));
		// Size and modified time come from the source node, so a source built without them gives a
		// result without them.
		return new CryptoFile(cryptoFolder(target.getParent()), target.getName(), source.getSize(), source.getModified());
	}

	/** Encrypts the data while the storage reads it; size is the cleartext size. */
	@Override
	public CloudFile write(CloudFile file, DataSource data, ProgressAware<UploadState> progressAware, boolean replace, long size) throws BackendException {
		VaultCryptor cryptor = vaults.cryptorOf(crypto(file.getCloud()));
		// Example: 100 000 cleartext bytes span 2 chunks, so the storage is told 16 + 100 000 + 2
		// × 28 = 100 072 bytes.
		long encryptedSize = VaultCryptor.encryptedSize(size);
		CloudFile stored = storage.file(storedFolder(file.getParent()), cryptor.encryptName(file.getName()), encryptedSize);
		// A fresh file id for each call; EncryptingDataSource reuses it every time the stream of
		// this write is reopened.
		byte[] fileId = new byte[VaultCryptor.FILE_ID_LENGTH];
		RANDOM.nextBytes(fileId);
		// Storage progress is re-reported against the cleartext file as a percentage out of 100.
		ProgressAware<UploadState> storedProgress = progress -> progressAware.onProgress(Progress.progress(UploadState.upload(file), progress.asPercentage(), 100));
		CloudFile written = onStorage(file, file, () -> storage.write(stored, new EncryptingDataSource(data, cryptor, fileId), storedProgress, replace, encryptedSize));
		// Only the modified time is taken from the storage's result; the size is the cleartext
		// size passed in.
		return new CryptoFile(cryptoFolder(file.getParent()), file.getName(), size, written.getModified());
	}

	/** Writes the cleartext to data; a file altered on the storage throws FatalBackendException. */
	@Override
	public void read(CloudFile file, OutputStream data, ProgressAware<DownloadState> progressAware) throws BackendException {
		// The decrypting stream is built before the storage read, so the storage writes the stored
		// bytes straight into it.
		DecryptingOutputStream decrypting = new DecryptingOutputStream(data, vaults.cryptorOf(crypto(file.getCloud())));
		CloudFile stored = storedFile(file);
		ProgressAware<DownloadState> storedProgress = progress -> progressAware.onProgress(Progress.progress(DownloadState.download(file), progress.asPercentage(), 100));
		try {
			onStorage(file, file, () -> {
				storage.read(stored, decrypting, storedProgress);
				return null;
			});
			// finish must follow the storage read, because the last chunk is decrypted only there.
			// A stored file shorter than its file id also fails there.
			decrypting.finish();
		} catch (BackendException e) {
			// The storage may report the failure of the stream it wrote to in its own way.
			if (decrypting.damage() != null) {
				throw new FatalBackendException(decrypting.damage().getMessage());
			}
			throw e;
		} catch (IOException e) {
			// Any other IOException, including damage found by finish, becomes a
			// FatalBackendException.
			throw new FatalBackendException(e.getMessage());
		}
	}

	@Override
	public void delete(CloudNode node) throws BackendException {
		CloudNode stored = stored(node);
		onStorage(node, node, () -> {
			storage.delete(stored);
			return null;
		});
	}

	/**
	 * Every entry point checks the cloud type here; a node of a plain storage cloud throws
	 * IllegalArgumentException.
	 */
	private static CryptoCloud crypto(Cloud cloud) {
		if (!(cloud instanceof CryptoCloud)) {
			throw new IllegalArgumentException("Not a vault: " + cloud);
		}
		return (CryptoCloud) cloud;
	}

	/** The folder as a CryptoFolder, whatever node type named it. */
	private CloudFolder cryptoFolder(CloudFolder folder) {
		// Rebuilding by path keeps only the cloud and the path of a folder of another type.
		return folder instanceof CryptoFolder ? folder : resolve(folder.getCloud(), folder.getPath());
	}

	private CloudNode stored(CloudNode node) throws BackendException {
		return node instanceof CloudFile ? storedFile((CloudFile) node) : storedFolder((CloudFolder) node);
	}

	private CloudFolder storedFolder(CloudFolder folder) throws BackendException {
		CryptoCloud cloud = crypto(folder.getCloud());
		VaultCryptor cryptor = vaults.cryptorOf(cloud);
		// The vault is re-read from its unlocked entry, not from the cloud passed in. A vault
		// whose account was replaced by accountStored is therefore reached through the current
		// account.
		Vault vault = vaults.decryptedViewOf(cloud.getVault()).getVault();
		// Every call starts again at the vault folder and appends one storage folder per encrypted
		// segment: "/a/b" becomes the vault folder, then E(a), then E(b).
		CloudFolder stored = storage.resolve(vault.getCloud(), vault.getPath());
		for (String segment : folder.getPath().split("/")) {
			if (!segment.isEmpty()) {
				stored = storage.folder(stored, cryptor.encryptName(segment));
			}
		}
		return stored;
	}

	private CloudFile storedFile(CloudFile file) throws BackendException {
		VaultCryptor cryptor = vaults.cryptorOf(crypto(file.getCloud()));
		String path = file.getPath();
		// The parent is found by cutting the path at its last slash. "/a/x.txt" gives "/a", and
		// "/x.txt" gives "", which resolves to the root.
		CloudFolder parent = storedFolder(resolve(file.getCloud(), path.substring(0, path.lastIndexOf('/'))));
		// A known cleartext size is converted to the stored size; an unknown size stays null.
		return storage.file(parent, cryptor.encryptName(file.getName()), file.getSize() == null ? null : VaultCryptor.encryptedSize(file.getSize()));
	}

	/**
	 * Like a Callable, but limited to BackendException, so lambdas can call the storage directly.
	 */
	private interface StorageCall<T> {

		T call() throws BackendException;
	}

	/** Runs a storage call; its errors name the cleartext nodes instead of the stored ones. */
	private static <T> T onStorage(CloudNode source, CloudNode target, StorageCall<T> call) throws BackendException {
		try {
			return call.call();
		} catch (NoSuchCloudFileException e) {
			// The stored path would show encrypted names, so the cleartext path of the source is
			// reported instead; the original cause is dropped.
			throw new NoSuchCloudFileException(source.getPath());
		} catch (CloudNodeAlreadyExistsException e) {
			throw new CloudNodeAlreadyExistsException(target.getName());
		}
	}

	private static class EncryptingDataSource implements DataSource {

		private final DataSource cleartext;
		private final VaultCryptor cryptor;
		private final byte[] fileId;

		EncryptingDataSource(DataSource cleartext, VaultCryptor cryptor, byte[] fileId) {
			this.cleartext = cleartext;
			this.cryptor = cryptor;
			this.fileId = fileId;
		}

		@Override
		public Long size(Context context) {
			Long size = cleartext.size(context);
			// Known cleartext sizes become stored sizes: 0 bytes gives 16 + 28 = 44.
			return size == null ? null : VaultCryptor.encryptedSize(size);
		}

		/** Every stream of one write has the same file id, so it reads the same bytes. */
		@Override
		public InputStream open(Context context) throws IOException {
			InputStream in = cleartext.open(context);
			// A null stream from the source is passed on as null rather than wrapped.
			return in == null ? null : new EncryptingInputStream(in, cryptor, fileId);
		}

		@Override
		public void close() throws IOException {
			// Closing is delegated to the cleartext source.
			cleartext.close();
		}
	}
}
