/*
 * The serializable base of files and folders: each knows its name, absolute path, cloud and parent
 * folder.
 */
package org.ixrato.domain;

import java.io.Serializable;

public interface CloudNode extends Serializable {

	String getName();

	/** The absolute path inside the cloud; the root folder has the empty path. */
	String getPath();

	Cloud getCloud();

	/** The folder holding this node, or null for a root. */
	CloudFolder getParent();
}
