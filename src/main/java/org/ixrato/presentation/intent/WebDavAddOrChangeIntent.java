/*
 * Read side of the extras that open WebDavAddOrChangeActivity, implemented by
 * WebDavAddOrChangeIntentReader.
 */
package org.ixrato.presentation.intent;

import org.ixrato.presentation.model.WebDavCloudModel;

public interface WebDavAddOrChangeIntent {

	Boolean calombaDrive();

	String expectedCalombaAccount();

	WebDavCloudModel webDavCloud();
}
