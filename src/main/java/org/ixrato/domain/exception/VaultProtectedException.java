/*
 * Backend exception that records a vault path and a flag; the flag picks the message text, so when
 * it is set the path names a folder too large to scan rather than a vault that was found.
 */
package org.ixrato.domain.exception;

public class VaultProtectedException extends BackendException {

	private final String vaultPath;
	private final boolean tooLargeToCheck;

	public VaultProtectedException(String vaultPath, boolean tooLargeToCheck) {
		super((tooLargeToCheck ? "Folder too large to check for vaults: " : "Encrypted vault at ") + vaultPath);
		this.vaultPath = vaultPath;
		this.tooLargeToCheck = tooLargeToCheck;
	}

	public String getVaultPath() {
		return vaultPath;
	}

	public boolean isTooLargeToCheck() {
		return tooLargeToCheck;
	}

}
