package org.ixrato.presentation.workflow

import javax.inject.Inject
import org.ixrato.presentation.model.mappers.CloudModelMapper

/** Handed to the presenters and workflows that meet refused credentials; no job of this app calls it yet. */
class AuthenticationExceptionHandler @Inject constructor(cloudModelMapper: CloudModelMapper)
