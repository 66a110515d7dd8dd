/*
 * The common contract of accounts and vault views: a stored id that may be null, a CloudType and a
 * read-only flag.
 */
package org.ixrato.domain;

import java.io.Serializable;

/**
 * A storage the app reads and writes: a stored account, or the decrypted view of a vault.
 */
public interface Cloud extends Serializable {

	/** The stored id, or null while not stored. */
	Long id();

	CloudType type();

	boolean isReadOnly();
}
