package org.ixrato.domain.usecases.cloud;

import java.util.ArrayList;
import java.util.List;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudContentRepository;
import org.ixrato.domain.repository.VaultDocumentRepository;

class MoveFiles {

	private final CloudContentRepository cloudContentRepository;
	private final List<CloudFile> sourceFiles;
	private final CloudFolder parent;

	MoveFiles(CloudContentRepository cloudContentRepository, VaultDocumentRepository vaultDocumentRepository, List<CloudFile> sourceFiles, CloudFolder parent) {
		this.cloudContentRepository = cloudContentRepository;
		this.sourceFiles = sourceFiles;
		this.parent = parent;
	}

	@SuppressWarnings("unchecked")
	public List<CloudFile> execute() throws BackendException {
		List<CloudFile> moved = new ArrayList<>();
		for (CloudFile file : sourceFiles) {
			CloudFile target = cloudContentRepository.file(parent, file.getName(), file.getSize());
			moved.add((CloudFile) cloudContentRepository.move(file, target));
		}
		return moved;
	}
}
