package org.ixrato.presentation.ui.activity.view

import org.ixrato.presentation.model.CloudModel

interface CloudConnectionListView : View {

	/** The stored accounts to choose one from. */
	fun showClouds(clouds: List<CloudModel>)
}
