package org.ixrato.presentation.intent;

import java.io.Serializable;

/**
 * Set when a folder is browsed to choose a node rather than to work in it (the destination of a
 * move); it travels as an intent extra.
 */
public class ChooseCloudNodeSettings implements Serializable {
}
