package org.ixrato.domain.usecases.cloud;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Objects;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.CloudType;
import org.ixrato.domain.Vault;
import org.ixrato.domain.WebDavCloud;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.VaultProtectedException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultRepository;

/**
 * Vault-tree protection for plain storage.
 * <p>
 * Refuses an operation on a node with a {@link VaultProtectedException} if the node is a vault
 * marker file or a folder that contains a vault (a registered vault or a vault marker file
 * somewhere below it).
 * <p>
 * Protection only applies to nodes of a cloud that is not of type CRYPTO.
 */
public class VaultTreeGuard {

	/** Maximum number of folders walked when protecting a folder (recursion guard for huge trees). */
	public static final int MAX_FOLDERS = 2000;

	/** Whether the file name is a vault config or masterkey file, i.e. marks a vault folder. */
	public static boolean isVaultMarker(String filename) {
		return "vault.ixrato".equals(filename) || "masterkey.ixrato".equals(filename);
	}

	/**
	 * Any cloud other than CRYPTO counts as plain storage. A node without an attached cloud is not
	 * protected.
	 */
	private static boolean isPlainStorage(CloudNode node) {
		Cloud cloud = node.getCloud();
		return cloud != null && cloud.type() != CloudType.CRYPTO;
	}

	private final CloudContentRepository repository;
	private final VaultRepository vaultRepository;
	private final int maxFolders;

	public VaultTreeGuard(CloudContentRepository cloudContentRepository, VaultRepository vaultRepository) {
		this(cloudContentRepository, vaultRepository, MAX_FOLDERS);
	}

	VaultTreeGuard(CloudContentRepository cloudContentRepository, VaultRepository vaultRepository, int maxFolders) {
		this.repository = cloudContentRepository;
		this.vaultRepository = vaultRepository;
		this.maxFolders = maxFolders;
	}

	public void requireUnprotected(CloudNode node) throws BackendException {
		if (!isPlainStorage(node)) {
			return;
		}
		if (node instanceof CloudFile) {
			if (isVaultMarker(node.getName())) {
				// Reports the parent folder, which is the vault folder the marker belongs to.
				throw new VaultProtectedException(parentPath(node), false);
			}
		} else if (node instanceof CloudFolder) {
			// Nodes that are neither files nor folders pass without any check.
			requireNoVaultInside((CloudFolder) node);
		}
	}

	/**
	 * Walks the subtree below {@code folder}. A registered vault anywhere in it counts as protected
	 * (regardless of depth), as does a vault marker file in any walked folder. Exceeding
	 * {@link #maxFolders} protects conservatively and fail-closed.
	 */
	private void requireNoVaultInside(CloudFolder folder) throws BackendException {
		// cheap metadata check first: a registered vault inside protects, regardless of depth
		for (Vault vault : vaultRepository.vaults()) {
			// Works only on repository metadata and lists nothing, so a registered vault is caught
			// before any listing call.
			if (sameStorage(vault.getCloud(), folder.getCloud()) && isSameOrBelow(vault.getPath(), folder.getPath())) {
				throw new VaultProtectedException(vault.getPath(), false);
			}
		}

		// Breadth-first walk, and the start folder counts toward the limit. With maxFolders 2000,
		// polling the 2001st folder throws with the limit flag set. This happens even if no vault
		// lies below.
		Deque<CloudFolder> queue = new ArrayDeque<>();
		queue.add(folder);
		int folders = 0;
		while (!queue.isEmpty()) {
			CloudFolder current = queue.poll();
			if (++folders > maxFolders) {
				throw new VaultProtectedException(folder.getPath(), true);
			}
			List<? extends CloudNode> children = repository.list(current);
			for (CloudNode child : children) {
				// All files of a folder are checked before any subfolder is queued. The error
				// names the folder that holds the marker.
				if (child instanceof CloudFile && isVaultMarker(child.getName())) {
					throw new VaultProtectedException(current.getPath(), false);
				}
			}
			for (CloudNode child : children) {
				if (child instanceof CloudFolder) {
					queue.add((CloudFolder) child);
				}
			}
		}
	}

	/** Same path or below {@code ancestor}, segment-safe ("/Ab" is not below "/A"). */
	static boolean isSameOrBelow(String path, String ancestor) {
		// A null path on either side never matches, so a vault without a path never protects.
		if (path == null || ancestor == null) {
			return false;
		}
		// Both sides get a trailing slash. "/A" becomes "/A/", so "/A" and "/A/b" match but "/Ab"
		// does not. An ancestor of "/" matches every absolute path.
		String prefix = ancestor.endsWith("/") ? ancestor : ancestor + "/";
		String candidate = path.endsWith("/") ? path : path + "/";
		return candidate.startsWith(prefix);
	}

	private static boolean sameStorage(Cloud cloud, Cloud other) {
		if (cloud == null || other == null) {
			return false;
		}
		// same cloud id means same storage
		if (cloud.id() != null && Objects.equals(cloud.id(), other.id())) {
			return true;
		}
		if (cloud instanceof WebDavCloud && other instanceof WebDavCloud) {
			WebDavCloud a = (WebDavCloud) cloud;
			WebDavCloud b = (WebDavCloud) other;
			// URLs must match exactly once trailing slashes are gone. Usernames match ignoring
			// case. A null username on either side never matches.
			return a.url() != null && trimSlash(a.url()).equals(trimSlash(b.url()))
					&& a.username() != null && a.username().equalsIgnoreCase(b.username());
		}
		return false;
	}

	private static String trimSlash(String url) {
		if (url == null) {
			return "";
		}
		return url.replaceAll("/+$", "");
	}

	private static String parentPath(CloudNode node) {
		CloudFolder parent = node.getParent();
		// A node with no parent reports its own path.
		return parent != null ? parent.getPath() : node.getPath();
	}
}
