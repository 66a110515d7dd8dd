/*
 * Marks nodes that hold other nodes; it adds no members to CloudNode.
 */
package org.ixrato.domain;

public interface CloudFolder extends CloudNode {
}
