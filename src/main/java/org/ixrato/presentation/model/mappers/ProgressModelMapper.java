/*
 * Turns a domain Progress into a ProgressModel: the state goes through ProgressStateModelMapper
 * and the percentage is passed through.
 */
package org.ixrato.presentation.model.mappers;

import javax.inject.Inject;

import org.ixrato.domain.usecases.cloud.Progress;
import org.ixrato.presentation.model.ProgressModel;

/** A transfer's progress as the view shows it: its step and its percentage. */
public class ProgressModelMapper {

	private final ProgressStateModelMapper progressStateModelMapper;

	@Inject
	public ProgressModelMapper(ProgressStateModelMapper progressStateModelMapper) {
		this.progressStateModelMapper = progressStateModelMapper;
	}

	public ProgressModel toModel(Progress<?> progress) {
		// asPercentage() is passed on unchanged, so the range is whatever Progress gives.
		return new ProgressModel(progressStateModelMapper.toModel(progress.state()), progress.asPercentage());
	}
}
