/*
 * Stateless; the empty @Inject constructor lets the component build it without other bindings.
 */
package org.ixrato.presentation.util;

import javax.inject.Inject;

/** Handed to the presenters that read shared content; nothing in this app calls it. */
public class ContentResolverUtil {

	@Inject
	public ContentResolverUtil() {
	}
}
