/*
 * Stores a cloud connection through the repository. A new WebDAV connection is first matched
 * against the stored ones, so the same server and user is not stored twice.
 */
package org.ixrato.domain.usecases.cloud;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudType;
import org.ixrato.domain.WebDavCloud;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.repository.CloudRepository;

class AddOrChangeCloudConnection {

	private final CloudRepository cloudRepository;
	private final Cloud cloud;

	AddOrChangeCloudConnection(CloudRepository cloudRepository, Cloud cloud) {
		this.cloudRepository = cloudRepository;
		this.cloud = cloud;
	}

	/** A new WebDAV connection to a server and user already stored replaces the stored one, keeping its id. */
	public Cloud execute() throws BackendException {
		if (cloud.id() == null && cloud instanceof WebDavCloud) {
			WebDavCloud connection = (WebDavCloud) cloud;
			for (Cloud stored : cloudRepository.clouds(CloudType.WEBDAV)) {
				// This assumes every WEBDAV cloud the repository returns is a WebDavCloud; any
				// other type throws ClassCastException.
				WebDavCloud storedConnection = (WebDavCloud) stored;
				// The url must match exactly while the user name ignores case, so Bob matches bob.
				// A null new user name never matches.
				if (connection.url().equals(storedConnection.url()) && connection.username() != null && connection.username().equalsIgnoreCase(storedConnection.username())) {
					return cloudRepository.store(WebDavCloud.aCopyOf(connection).withId(storedConnection.id()).build());
				}
			}
		}
		return cloudRepository.store(cloud);
	}
}
