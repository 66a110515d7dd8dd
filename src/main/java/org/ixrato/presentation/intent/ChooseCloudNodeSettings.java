package org.ixrato.presentation.intent;

import java.io.Serializable;

/**
 * Set when a folder is browsed to choose a node rather than to work in it; it travels as an
 * intent extra. No job of this app chooses nodes yet.
 */
public class ChooseCloudNodeSettings implements Serializable {
}
