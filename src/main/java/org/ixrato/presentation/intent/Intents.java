/*
 * Gathers the entry points for moving between screens. The methods without a suffix hand out a
 * fresh builder for the caller to fill and start, and the ...IntentFrom(activity) methods wrap an
 * activity's launch intent in a reader typed to that screen's extras. The builder constructors are
 * package-private, so code outside this package reaches builders only through these methods. A
 * screen opened by a builder here gets its values back from the reader of the same name, which
 * uses the same extra keys.
 */
package org.ixrato.presentation.intent;

import org.ixrato.presentation.ui.activity.AuthenticateCloudActivity;
import org.ixrato.presentation.ui.activity.BrowseFilesActivity;
import org.ixrato.presentation.ui.activity.ChooseCloudServiceActivity;
import org.ixrato.presentation.ui.activity.CloudConnectionListActivity;
import org.ixrato.presentation.ui.activity.CreateVaultActivity;
import org.ixrato.presentation.ui.activity.ImagePreviewActivity;
import org.ixrato.presentation.ui.activity.LicenseCheckActivity;
import org.ixrato.presentation.ui.activity.S3AddOrChangeActivity;
import org.ixrato.presentation.ui.activity.SetPasswordActivity;
import org.ixrato.presentation.ui.activity.TextEditorActivity;
import org.ixrato.presentation.ui.activity.UnlockVaultActivity;
import org.ixrato.presentation.ui.activity.VaultListActivity;
import org.ixrato.presentation.ui.activity.WebDavAddOrChangeActivity;

/**
 * The builders of the intents that open screens, and the readers of the intents a screen was
 * opened with.
 */
public final class Intents {

	/**
	 * Private and never called, so the class serves only as a holder for its static methods.
	 */
	private Intents() {
	}

	public static AuthenticateCloudIntentBuilder authenticateCloudIntent() {
		return new AuthenticateCloudIntentBuilder();
	}

	public static BrowseFilesIntentBuilder browseFilesIntent() {
		return new BrowseFilesIntentBuilder();
	}

	public static ChooseCloudServiceIntentBuilder chooseCloudServiceIntent() {
		return new ChooseCloudServiceIntentBuilder();
	}

	public static CloudConnectionListIntentBuilder cloudConnectionListIntent() {
		return new CloudConnectionListIntentBuilder();
	}

	/**
	 * Creating a vault and setting a password take no extras, so both share PlainIntentBuilder
	 * with only the screen class changed.
	 */
	public static PlainIntentBuilder createVaultIntent() {
		return new PlainIntentBuilder(CreateVaultActivity.class);
	}

	public static PlainIntentBuilder setPasswordIntent() {
		return new PlainIntentBuilder(SetPasswordActivity.class);
	}

	/**
	 * The returned builder throws from build or startActivity unless both a vault action and a
	 * vault model were given.
	 */
	public static UnlockVaultIntentBuilder unlockVaultIntent() {
		return new UnlockVaultIntentBuilder();
	}

	public static WebDavAddOrChangeIntentBuilder webDavAddOrChangeIntent() {
		return new WebDavAddOrChangeIntentBuilder();
	}

	/**
	 * Each call makes a new reader, which reads the extras again in its constructor, so a screen
	 * should keep the one it gets rather than ask twice.
	 */
	public static AuthenticateCloudIntent authenticateCloudIntentFrom(AuthenticateCloudActivity activity) {
		return new AuthenticateCloudIntentReader(activity);
	}

	public static BrowseFilesIntent browseFilesIntentFrom(BrowseFilesActivity activity) {
		return new BrowseFilesIntentReader(activity);
	}

	public static ChooseCloudServiceIntent chooseCloudServiceIntentFrom(ChooseCloudServiceActivity activity) {
		return new ChooseCloudServiceIntentReader(activity);
	}

	public static CloudConnectionListIntent cloudConnectionListIntentFrom(CloudConnectionListActivity activity) {
		return new CloudConnectionListIntentReader(activity);
	}

	public static ImagePreviewIntent imagePreviewIntentFrom(ImagePreviewActivity activity) {
		return new ImagePreviewIntentReader(activity);
	}

	public static LicenseCheckIntent licenseCheckIntentFrom(LicenseCheckActivity activity) {
		return new LicenseCheckIntentReader(activity);
	}

	public static S3AddOrChangeIntent s3AddOrChangeIntentFrom(S3AddOrChangeActivity activity) {
		return new S3AddOrChangeIntentReader(activity);
	}

	public static TextEditorIntent textEditorIntentFrom(TextEditorActivity activity) {
		return new TextEditorIntentReader(activity);
	}

	/**
	 * Throws IllegalStateException at once if the activity's intent lacks either unlock extra or
	 * holds one of the wrong type.
	 */
	public static UnlockVaultIntent unlockVaultIntentFrom(UnlockVaultActivity activity) {
		return new UnlockVaultIntentReader(activity);
	}

	public static VaultListIntent vaultListIntentFrom(VaultListActivity activity) {
		return new VaultListIntentReader(activity);
	}

	public static WebDavAddOrChangeIntent webDavAddOrChangeIntentFrom(WebDavAddOrChangeActivity activity) {
		return new WebDavAddOrChangeIntentReader(activity);
	}
}
