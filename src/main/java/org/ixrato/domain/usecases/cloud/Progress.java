/*
 * Built only through four static factories. A consumer reads the state, a whole percentage, and
 * two flags that tell a finished step apart from the end of the whole use case.
 */
package org.ixrato.domain.usecases.cloud;

/**
 * How far a transfer got: a state (which file, and which step) and the bytes done of the total.
 */
public class Progress<T> {

	private final T state;
	private final long done;
	private final long total;
	private final boolean complete;
	private final boolean overallComplete;

	private Progress(T state, long done, long total, boolean complete, boolean overallComplete) {
		this.state = state;
		this.done = done;
		this.total = total;
		this.complete = complete;
		this.overallComplete = overallComplete;
	}

	public static <T> Progress<T> started(T state) {
		// Total 0 makes asPercentage return 0 until byte counts arrive.
		return new Progress<>(state, 0, 0, false, false);
	}

	public static <T> Progress<T> progress(T state, long done, long total) {
		return new Progress<>(state, done, total, false, false);
	}

	/** Sent once a step is done, such as a file the server stored; byte progress never is. */
	public static <T> Progress<T> completed(T state) {
		return new Progress<>(state, 1, 1, true, false);
	}

	/** Sent once after all files of a use case are done; it carries no state. */
	public static <T> Progress<T> overallCompleted() {
		// With a null state, isCompleteAndHasState is false here and only isOverallComplete is
		// true.
		return new Progress<>(null, 1, 1, false, true);
	}

	public T state() {
		return state;
	}

	/** 0 to 100; 0 while the total is unknown. */
	public int asPercentage() {
		// Integer division truncates and the minimum caps the result: 512 of 2048 gives 25, 1 of 3
		// gives 33, and 3000 of 2048 gives 100.
		return total <= 0 ? 0 : (int) Math.min(100, done * 100 / total);
	}

	public boolean isOverallComplete() {
		return overallComplete;
	}

	public boolean isCompleteAndHasState() {
		return state != null && complete;
	}
}
