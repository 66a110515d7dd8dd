/*
 * Maps domain nodes to rows by type: files go to CloudFileModelMapper, everything else to
 * CloudFolderModelMapper, and list and rename results go through the same single-node method.
 */
package org.ixrato.presentation.model.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.usecases.ResultRenamed;
import org.ixrato.presentation.model.CloudNodeModel;

/** The rows of files and folders, each by its own mapper. */
public class CloudNodeModelMapper {

	private final CloudFileModelMapper cloudFileModelMapper;
	private final CloudFolderModelMapper cloudFolderModelMapper;

	@Inject
	public CloudNodeModelMapper(CloudFileModelMapper cloudFileModelMapper, CloudFolderModelMapper cloudFolderModelMapper) {
		this.cloudFileModelMapper = cloudFileModelMapper;
		this.cloudFolderModelMapper = cloudFolderModelMapper;
	}

	public CloudNodeModel<?> toModel(CloudNode node) {
		if (node instanceof CloudFile) {
			return cloudFileModelMapper.toModel((CloudFile) node);
		}
		// Anything that is not a CloudFile is cast to CloudFolder: another CloudNode subtype
		// throws ClassCastException, and a null node reaches the folder mapper.
		return cloudFolderModelMapper.toModel((CloudFolder) node);
	}

	/** The node under its new name. */
	public CloudNodeModel<?> toModel(ResultRenamed<? extends CloudNode> renamed) {
		return toModel(renamed.value());
	}

	/**
	 * Keeps input order, one row per node; an empty list gives an empty list.
	 */
	public List<CloudNodeModel<?>> toModels(List<? extends CloudNode> nodes) {
		List<CloudNodeModel<?>> models = new ArrayList<>();
		for (CloudNode node : nodes) {
			models.add(toModel(node));
		}
		return models;
	}
}
