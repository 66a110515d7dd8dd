/*
 * Base for cloud rows: keeps the domain Cloud and leaves type, name and user to each subclass.
 */
package org.ixrato.presentation.model;

import java.io.Serializable;

import org.ixrato.domain.Cloud;

/** A stored cloud as the screens show it. */
public abstract class CloudModel implements Serializable {

	private final Cloud cloud;

	/**
	 * Package-private, so only classes in this package can extend it.
	 */
	CloudModel(Cloud cloud) {
		this.cloud = cloud;
	}

	public Cloud toCloud() {
		return cloud;
	}

	public abstract CloudTypeModel cloudType();

	/** The line that tells the cloud apart from others of its type. */
	public abstract String name();

	public abstract String username();
}
