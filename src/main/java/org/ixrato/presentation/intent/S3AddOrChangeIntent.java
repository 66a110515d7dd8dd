package org.ixrato.presentation.intent;

/**
 * Typed view of the extras of the intent that opens S3AddOrChangeActivity; it has none yet.
 */
public interface S3AddOrChangeIntent {
}
