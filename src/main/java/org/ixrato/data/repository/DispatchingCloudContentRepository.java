package org.ixrato.data.repository;

import java.io.OutputStream;
import java.util.List;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.usecases.ProgressAware;
import org.ixrato.domain.usecases.cloud.DataSource;
import org.ixrato.domain.usecases.cloud.DownloadState;
import org.ixrato.domain.usecases.cloud.UploadState;

/** Hands each call to the repository for the type of the cloud it concerns. TODO(data layer). */
public class DispatchingCloudContentRepository implements CloudContentRepository<Cloud, CloudNode, CloudFolder, CloudFile> {

	@Override
	public CloudFolder root(Cloud cloud) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public CloudFolder resolve(Cloud cloud, String path) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public CloudFile file(CloudFolder parent, String name) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public CloudFile file(CloudFolder parent, String name, Long size) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public CloudFolder folder(CloudFolder parent, String name) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean exists(CloudNode node) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<CloudNode> list(CloudFolder folder) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public CloudFolder create(CloudFolder folder) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public CloudFolder move(CloudFolder source, CloudFolder target) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public CloudFile move(CloudFile source, CloudFile target) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public CloudFile write(CloudFile file, DataSource data, ProgressAware<UploadState> progressAware, boolean replace, long size) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void read(CloudFile file, OutputStream data, ProgressAware<DownloadState> progressAware) throws BackendException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void delete(CloudNode node) throws BackendException {
		throw new UnsupportedOperationException();
	}
}
