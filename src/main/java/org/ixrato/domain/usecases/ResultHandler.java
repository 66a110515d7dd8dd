/*
 * Callbacks for one use-case run: a result or an error, then onFinished.
 */
package org.ixrato.domain.usecases;

public interface ResultHandler<T> {

	void onSuccess(T result);

	void onError(Throwable e);

	void onFinished();
}
