package org.ixrato.presentation.util;

import javax.inject.Inject;

/** Handed to the presenters that read shared content; none of this app's jobs calls it. */
public class ContentResolverUtil {

	@Inject
	public ContentResolverUtil() {
	}
}
