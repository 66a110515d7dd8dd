/*
 * An immutable holder that returns the stored value and old name unchanged through two getters.
 */
package org.ixrato.domain.usecases;

/** A renamed node with the name it had before. */
public class ResultRenamed<T> {

	private final T value;
	private final String oldName;

	public ResultRenamed(T value, String oldName) {
		this.value = value;
		this.oldName = oldName;
	}

	public T value() {
		return value;
	}

	public String getOldName() {
		return oldName;
	}
}
