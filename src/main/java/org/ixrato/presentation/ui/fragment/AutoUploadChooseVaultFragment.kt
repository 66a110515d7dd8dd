/*
 * Builds its layout in code: a label, a folder field seeded from preferences, a second label, and
 * the vault list filling the rest. Tapping a vault passes that vault and the field's text at tap
 * time to the presenter. The injected adapter is the one whose rows showVaults replaces. Injection
 * in onAttach has to happen before onCreateView reads the preferences and the adapter.
 */
package org.ixrato.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import org.ixrato.presentation.R
import org.ixrato.presentation.di.component.ActivityComponent
import org.ixrato.presentation.model.VaultModel
import org.ixrato.presentation.presenter.AutoUploadChooseVaultPresenter
import org.ixrato.presentation.ui.adapter.SharedLocationsAdapter
import org.ixrato.util.SharedPreferencesHandler

/** The folder's path, then the vaults: tapping one chooses it with that folder. */
class AutoUploadChooseVaultFragment : BaseFragment() {

	@Inject
	lateinit var presenter: AutoUploadChooseVaultPresenter

	@Inject
	lateinit var locationsAdapter: SharedLocationsAdapter

	@Inject
	lateinit var sharedPreferencesHandler: SharedPreferencesHandler

	/**
	 * A field, so the vault callback can read whatever is typed at the moment of the tap.
	 */
	lateinit var folder: EditText

	override fun inject(activityComponent: ActivityComponent) = activityComponent.inject(this)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val context = requireContext()
		folder = EditText(context).apply {
			hint = getString(R.string.auto_upload_folder)
			// ifBlank falls back to "/Photo Backup" when the stored folder is empty or only
			// whitespace.
			setText(sharedPreferencesHandler.photoUploadVaultFolder().ifBlank { "/Photo Backup" })
		}
		// Reads the text when the row is tapped, untrimmed, so edits made before tapping are used.
		locationsAdapter.callback = { vault -> presenter.onVaultChosen(vault, folder.text.toString()) }
		return LinearLayout(context).apply {
			orientation = LinearLayout.VERTICAL
			// setPadding takes raw pixels.
			setPadding(32, 32, 32, 0)
			addView(TextView(context).apply { setText(R.string.auto_upload_folder) })
			addView(folder)
			addView(TextView(context).apply { setText(R.string.auto_upload_choose_vault) })
			// Height 0 with weight 1 makes the list take all the height left below the labels and
			// the field.
			addView(RecyclerView(context).apply {
				layoutManager = LinearLayoutManager(context)
				adapter = locationsAdapter
			}, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
		}
	}

	/**
	 * Each call replaces every row; it only needs the injected adapter, not the view.
	 */
	fun showVaults(vaults: List<VaultModel>) = locationsAdapter.replaceAll(vaults)
}
