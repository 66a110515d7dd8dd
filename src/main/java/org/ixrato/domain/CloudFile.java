/*
 * A node with content, whose size and modification time may both be unknown.
 */
package org.ixrato.domain;

import java.util.Date;

public interface CloudFile extends CloudNode {

	/** The size in bytes, or null when unknown. */
	Long getSize();

	/** The last modification, or null when unknown. */
	Date getModified();
}
