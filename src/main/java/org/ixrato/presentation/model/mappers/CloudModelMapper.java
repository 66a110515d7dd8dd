/*
 * Maps domain clouds to cloud rows.
 */
package org.ixrato.presentation.model.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.WebDavCloud;
import org.ixrato.presentation.model.CloudModel;
import org.ixrato.presentation.model.WebDavCloudModel;

public class CloudModelMapper {

	@Inject
	public CloudModelMapper() {
	}

	/** Only stored accounts have a model; a vault's decrypted view is not one. */
	public CloudModel toModel(Cloud cloud) {
		if (cloud instanceof WebDavCloud) {
			return new WebDavCloudModel((WebDavCloud) cloud);
		}
		// Reached by null too, since instanceof is false for null, giving the message "No model
		// for null".
		throw new IllegalArgumentException("No model for " + cloud);
	}

	/**
	 * Keeps list order; one unmapped cloud throws and no list is returned, and an empty input
	 * yields an empty list.
	 */
	public List<CloudModel> toModels(List<? extends Cloud> clouds) {
		List<CloudModel> models = new ArrayList<>();
		for (Cloud cloud : clouds) {
			models.add(toModel(cloud));
		}
		return models;
	}
}
