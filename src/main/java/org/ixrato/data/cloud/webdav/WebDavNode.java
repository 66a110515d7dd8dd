package org.ixrato.data.cloud.webdav;

import org.ixrato.domain.CloudNode;

/** A file or folder on a WebDAV account. */
public interface WebDavNode extends CloudNode {
}
