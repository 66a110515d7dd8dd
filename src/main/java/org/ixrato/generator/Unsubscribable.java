/*
 * One method for cancelling work a holder started; UnlockVaultUsingMasterkeyUseCase implements it.
 */
package org.ixrato.generator;

public interface Unsubscribable {

	void unsubscribe();
}
