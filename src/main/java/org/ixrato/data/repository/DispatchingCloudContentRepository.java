/*
 * Calls on nodes find the cloud through getCloud; calls on a cloud use it directly. move and write
 * choose the delegate from the source or file alone and pass the other argument through unchanged.
 * A null cloud or any other type ends in FatalBackendException. The delegates are raw types, so
 * whatever node arrives is handed on without compile-time checks.
 */
package org.ixrato.data.repository;

import java.io.OutputStream;
import java.util.List;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.CloudType;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.exception.FatalBackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.usecases.ProgressAware;
import org.ixrato.domain.usecases.cloud.DataSource;
import org.ixrato.domain.usecases.cloud.DownloadState;
import org.ixrato.domain.usecases.cloud.UploadState;

/**
 * Hands each call to the repository for the type of the cloud it concerns: WEBDAV to the WebDAV
 * repository, CRYPTO to the repository of decrypted vaults.
 */
@SuppressWarnings("unchecked")
public class DispatchingCloudContentRepository implements CloudContentRepository<Cloud, CloudNode, CloudFolder, CloudFile> {

	private final CloudContentRepository webDavRepository;
	private final CloudContentRepository cryptoRepository;

	public DispatchingCloudContentRepository(CloudContentRepository webDavRepository, CloudContentRepository cryptoRepository) {
		this.webDavRepository = webDavRepository;
		this.cryptoRepository = cryptoRepository;
	}

	@Override
	public CloudFolder root(Cloud cloud) throws BackendException {
		return repository(cloud).root(cloud);
	}

	@Override
	public CloudFolder resolve(Cloud cloud, String path) throws BackendException {
		return repository(cloud).resolve(cloud, path);
	}

	@Override
	public CloudFile file(CloudFolder parent, String name) throws BackendException {
		return repository(parent).file(parent, name);
	}

	@Override
	public CloudFile file(CloudFolder parent, String name, Long size) throws BackendException {
		return repository(parent).file(parent, name, size);
	}

	@Override
	public CloudFolder folder(CloudFolder parent, String name) throws BackendException {
		return repository(parent).folder(parent, name);
	}

	@Override
	public boolean exists(CloudNode node) throws BackendException {
		return repository(node).exists(node);
	}

	@Override
	public List<CloudNode> list(CloudFolder folder) throws BackendException {
		return repository(folder).list(folder);
	}

	@Override
	public CloudFolder create(CloudFolder folder) throws BackendException {
		return repository(folder).create(folder);
	}

	@Override
	public CloudFolder move(CloudFolder source, CloudFolder target) throws BackendException {
		// Only the source's cloud is consulted, so the target goes to the source's repository even
		// if it belongs elsewhere.
		return repository(source).move(source, target);
	}

	@Override
	public CloudFile move(CloudFile source, CloudFile target) throws BackendException {
		return repository(source).move(source, target);
	}

	@Override
	public CloudFile write(CloudFile file, DataSource data, ProgressAware<UploadState> progressAware, boolean replace, long size) throws BackendException {
		// The file's own cloud chooses the delegate for the upload.
		return repository(file).write(file, data, progressAware, replace, size);
	}

	@Override
	public void read(CloudFile file, OutputStream data, ProgressAware<DownloadState> progressAware) throws BackendException {
		repository(file).read(file, data, progressAware);
	}

	@Override
	public void delete(CloudNode node) throws BackendException {
		repository(node).delete(node);
	}

	private CloudContentRepository repository(CloudNode node) throws BackendException {
		// For example, a WebDavFile reaches its account through its parents up to the root folder.
		return repository(node.getCloud());
	}

	private CloudContentRepository repository(Cloud cloud) throws BackendException {
		// A null cloud gives a null type here instead of an exception, so it ends in the
		// FatalBackendException below with the type shown as null.
		CloudType type = cloud == null ? null : cloud.type();
		// WEBDAV selects the WebDAV delegate and CRYPTO the vault delegate; any other type yields
		// null and is rejected just after.
		CloudContentRepository repository = type == CloudType.WEBDAV ? webDavRepository : type == CloudType.CRYPTO ? cryptoRepository : null;
		if (repository == null) {
			throw new FatalBackendException("No repository for clouds of type " + type);
		}
		return repository;
	}
}
