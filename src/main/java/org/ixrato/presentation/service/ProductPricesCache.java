/*
 * There is one instance per singleton scope, built with no arguments and holding no state.
 */
package org.ixrato.presentation.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Handed to the licence screens; this app sells nothing, so it holds no prices. */
@Singleton
public class ProductPricesCache {

	@Inject
	public ProductPricesCache() {
	}
}
