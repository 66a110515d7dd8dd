/*
 * Binds each vault row from the model and its domain vault's cloud. The provider line depends on
 * the cloud, and lock state drives four views together. Row taps and action-button taps reach the
 * listener separately, so opening a vault and locking or unlocking it stay distinct.
 */
package org.ixrato.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import org.ixrato.domain.WebDavCloud
import org.ixrato.presentation.R
import org.ixrato.presentation.calomba.CalombaProtocol
import org.ixrato.presentation.databinding.ItemVaultBinding
import org.ixrato.presentation.model.VaultModel

/**
 * The rows of the vault list: name, path, where the vault is stored, and whether it is locked. The
 * action unlocks or locks the vault.
 */
class VaultsAdapter @Inject constructor() : RecyclerViewBaseAdapter<VaultModel, VaultsAdapter.OnItemClickListener, VaultsAdapter.VaultViewHolder, ItemVaultBinding>() {

	/**
	 * The whole row and the action button report different clicks.
	 */
	interface OnItemClickListener {

		fun onVaultClicked(vault: VaultModel)

		fun onVaultActionClicked(vault: VaultModel)
	}

	override fun getItemBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemVaultBinding = ItemVaultBinding.inflate(inflater, parent, false)

	override fun createViewHolder(binding: ItemVaultBinding, viewType: Int) = VaultViewHolder(binding)

	inner class VaultViewHolder(private val binding: ItemVaultBinding) : ItemViewHolder(binding.root) {

		override fun bind(position: Int) {
			val vault = getItem(position)
			// The provider line is read from the domain vault's cloud, not from the model.
			val cloud = vault.toVault().cloud
			binding.vaultName.text = vault.name
			binding.vaultPath.text = vault.path
			// Order matters: the Drive check comes first, because a Drive account is also a
			// WebDavCloud. Any other cloud gives null, which clears the text.
			binding.vaultProvider.text = when {
				cloud is WebDavCloud && CalombaProtocol.isDrive(cloud.url()) -> itemView.context.getString(R.string.calomba_drive)
				cloud is WebDavCloud -> cloud.url()
				else -> null
			}
			// Four views follow isLocked: a locked vault shows the lock icon and locked text,
			// hides the unlocked image and offers unlock.
			binding.cloudImage.setImageResource(if (vault.isLocked) R.drawable.ic_lock else R.drawable.ic_unlocked)
			binding.vaultState.setText(if (vault.isLocked) R.string.vault_locked else R.string.vault_unlocked)
			binding.unlockedImage.visibility = if (vault.isLocked) View.GONE else View.VISIBLE
			binding.vaultAction.setText(if (vault.isLocked) R.string.calomba_unlock else R.string.calomba_lock)
			binding.root.setOnClickListener { callback.onVaultClicked(vault) }
			// Kept apart from the row click so the action never opens the vault.
			binding.vaultAction.setOnClickListener { callback.onVaultActionClicked(vault) }
		}
	}
}
