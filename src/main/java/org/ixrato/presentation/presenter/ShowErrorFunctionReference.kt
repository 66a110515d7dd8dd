/*
 * Wraps a presenter as a one-argument function reference to BrowseFilesPresenter.showError.
 * Invoking it casts the receiver and forwards the throwable.
 */
package org.ixrato.presentation.presenter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowErrorFunctionReference(presenter: Any) : FunctionReferenceImpl(
	1,
	presenter,
	BrowseFilesPresenter::class.java,
	"showError",
	"showError(Ljava/lang/Throwable;)V",
	0
), (Throwable) -> Any? {

	override fun invoke(throwable: Throwable) {
		(this.receiver as BrowseFilesPresenter).showError(throwable)
	}
}
