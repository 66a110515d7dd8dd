/*
 * The kinds a Cloud reports through type(); WebDavCloud always reports WEBDAV.
 */
package org.ixrato.domain;

public enum CloudType {
	WEBDAV,
	CRYPTO
}
