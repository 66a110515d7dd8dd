/*
 * A generic storage contract, bounded so that each implementation works with its own Cloud,
 * CloudNode, CloudFolder and CloudFile classes. Callers start from root or resolve, then name
 * children with folder and file. Only after that do they touch the storage, through exists, list,
 * create, write, read, move and delete. Every failure surfaces as a BackendException subclass, so
 * one catch covers all of them.
 */
package org.ixrato.domain.repository;

import java.io.OutputStream;
import java.util.List;

import org.ixrato.domain.Cloud;
import org.ixrato.domain.CloudFile;
import org.ixrato.domain.CloudFolder;
import org.ixrato.domain.CloudNode;
import org.ixrato.domain.exception.BackendException;
import org.ixrato.domain.usecases.ProgressAware;
import org.ixrato.domain.usecases.cloud.DataSource;
import org.ixrato.domain.usecases.cloud.DownloadState;
import org.ixrato.domain.usecases.cloud.UploadState;

/**
 * Reads and writes the contents of clouds. folder and file only name a node; exists, list,
 * create, write, read, move and delete reach the storage.
 */
public interface CloudContentRepository<C extends Cloud, N extends CloudNode, D extends CloudFolder, F extends CloudFile> {

	D root(C cloud) throws BackendException;

	/** The folder at an absolute path of the cloud ("/" or "" is the root). */
	D resolve(C cloud, String path) throws BackendException;

	F file(D parent, String name) throws BackendException;

	/**
	 * Same as the two-argument file, except that the named file also carries the given size.
	 */
	F file(D parent, String name, Long size) throws BackendException;

	D folder(D parent, String name) throws BackendException;

	boolean exists(N node) throws BackendException;

	List<N> list(D folder) throws BackendException;

	/**
	 * Returns the folder as it was created.
	 */
	D create(D folder) throws BackendException;

	D move(D source, D target) throws BackendException;

	/**
	 * Files and folders have separate move overloads; each returns the node at its new place.
	 */
	F move(F source, F target) throws BackendException;

	/**
	 * Stores the data as the file. Without replace an existing file fails with
	 * CloudNodeAlreadyExistsException.
	 */
	F write(F file, DataSource data, ProgressAware<UploadState> progressAware, boolean replace, long size) throws BackendException;

	/**
	 * Writes the file's content into the caller's stream and reports progress through
	 * progressAware.
	 */
	void read(F file, OutputStream data, ProgressAware<DownloadState> progressAware) throws BackendException;

	void delete(N node) throws BackendException;
}
