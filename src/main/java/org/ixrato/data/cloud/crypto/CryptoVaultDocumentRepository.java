/*
 * Presents vault nodes as cached document nodes, with ids made of the vault id, a colon and the
 * cleartext path. A rename finds the node by listing its parent and prepares the move as a
 * FutureTask. It then either queues the task on the single change thread or runs it in the caller,
 * and returns the expected result at once; await later reports the move's own outcome. Listing
 * wraps each child of the content repository the same way.
 */
package org.ixrato.data.cloud.crypto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.ixrato.domain.CachedVaultFile;
import org.ixrato.domain.CachedVaultFolder;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.Vault;
import org.ixrato.domain.VaultPath;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.FatalBackendException;
import org.ixrato.domain.exception.NoSuchCloudFileException;
import org.ixrato.domain.repository.VaultDocumentChange;
import org.ixrato.domain.repository.VaultDocumentRepository;

/**
 * The documents of unlocked vaults, read and changed through the vaults' decrypted views. A
 * document id is the vault's id and the document's cleartext path: "12:/Photos/a.jpg".
 * Optimistic changes run one after another on a background thread.
 */
public class CryptoVaultDocumentRepository implements VaultDocumentRepository {

	private final CryptoCloudContentRepository repository;
	private final CryptoVaults vaults;
	/**
	 * A single daemon thread keeps queued renames in the order they were submitted and does not
	 * keep the process alive.
	 */
	private final Executor changes = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "Vault document changes");
		thread.setDaemon(true);
		return thread;
	});

	public CryptoVaultDocumentRepository(CryptoCloudContentRepository repository, CryptoVaults vaults) {
		this.repository = repository;
		this.vaults = vaults;
	}

	@Override
	public VaultPath currentPathOf(CloudNode node) {
		if (!(node.getCloud() instanceof CryptoCloud)) {
			return null;
		}
		// Answers only for unlocked vaults; a vault that is locked or was never stored gives null.
		Vault vault = vaults.unlockedVault(((CryptoCloud) node.getCloud()).getVault());
		return vault == null ? null : new VaultPath(vault, node.getPath());
	}

	/**
	 * Renames the file or folder at the path. The change's cached node is the renamed node as the
	 * listing will show it; optimistic changes are not waited for.
	 */
	@Override
	public VaultDocumentChange rename(VaultPath path, String newName, boolean optimistic) throws BackendException {
		CryptoCloud cloud = vaults.decryptedViewOf(path.getVault());
		String nodePath = path.getPath();
		// The parent is the part of the path before the last slash; "/a.txt" gives "", the root.
		CloudFolder parent = repository.resolve(cloud, nodePath.substring(0, nodePath.lastIndexOf('/')));
		CloudNode node = null;
		// Finding the node by listing throws NoSuchCloudFileException before any move, and gives
		// the node its real type, size and modified time.
		for (CloudNode child : repository.list(parent)) {
			if (child.getPath().equals(nodePath)) {
				node = child;
			}
		}
		if (node == null) {
			throw new NoSuchCloudFileException(nodePath);
		}
		CloudNode renamed = node instanceof CloudFolder ? repository.folder(parent, newName) : repository.file(parent, newName, ((CloudFile) node).getSize());
		CloudNode source = node;
		// The move is wrapped but not started, so the same task serves both the queued and the
		// direct case. Its result is the moved node as a cached node.
		FutureTask<CloudNode> task = new FutureTask<>(() -> cached(parent, source instanceof CloudFolder
				? repository.move((CloudFolder) source, (CloudFolder) renamed)
				: repository.move((CloudFile) source, (CloudFile) renamed)));
		if (optimistic) {
			changes.execute(task);
		} else {
			// When the task runs directly, its failures are kept in the task and surface only
			// through await.
			task.run();
		}
		// For a file, the expected node keeps the old size and modified time under the new name,
		// without waiting for the move.
		CloudNode cachedNode = node instanceof CloudFolder ? cached(parent, renamed)
				: cached(parent, new CryptoFile(parent, newName, ((CloudFile) node).getSize(), ((CloudFile) node).getModified()));
		return new VaultDocumentChange() {
			@Override
			public CloudNode cachedNode() {
				return cachedNode;
			}

			@Override
			public Done await() throws BackendException {
				// Blocks until the move is done; every await returns the same stored outcome.
				CloudNode done = awaited(task);
				return () -> done;
			}
		};
	}

	/** Lists the folder from the storage; there is no cache behind it, so refresh changes nothing. */
	@Override
	public List<CloudNode> list(CloudFolder folder, boolean refresh) throws BackendException {
		List<CloudNode> nodes = new ArrayList<>();
		for (CloudNode child : repository.list(folder)) {
			nodes.add(cached(folder, child));
		}
		return nodes;
	}

	private static CloudNode cached(CloudFolder parent, CloudNode node) {
		// Example: the file /Photos/a.jpg of vault 12 gets "12:/Photos/a.jpg". The node must be on
		// a CryptoCloud, or the cast fails.
		String documentId = ((CryptoCloud) node.getCloud()).getVault().getId() + ":" + node.getPath();
		if (node instanceof CloudFolder) {
			return new CachedVaultFolder(parent, node.getName(), node.getPath(), node.getCloud(), documentId);
		}
		CloudFile file = (CloudFile) node;
		// Every listed file is marked as fully uploaded.
		return new CachedVaultFile(parent, file.getName(), file.getPath(), file.getSize(), file.getModified(), documentId, CachedVaultFile.Upload.DONE);
	}

	private static CloudNode awaited(FutureTask<CloudNode> task) throws BackendException {
		try {
			return task.get();
		} catch (InterruptedException e) {
			// Restores the interrupt flag before turning the interruption into a backend error.
			Thread.currentThread().interrupt();
			throw new FatalBackendException(e);
		} catch (ExecutionException e) {
			// Unwraps the move's own exception, so callers see the same types as from a direct
			// call; other checked causes are wrapped.
			if (e.getCause() instanceof BackendException) {
				throw (BackendException) e.getCause();
			}
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new FatalBackendException(e.getCause());
		}
	}
}
