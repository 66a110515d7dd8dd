/*
 * A process-wide counter held in one static AtomicInteger. register adds one and returns a
 * Registration, and the first unregister on that Registration subtracts one. running stays true
 * while any registration is open. For example, after two registrations and one of them
 * unregistered, even twice, the count is 1 and running is still true.
 */
package org.ixrato.domain.executor;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the use cases that are running, so the app can tell whether work is still going on.
 */
public class BackgroundTasks {

	private static final AtomicInteger RUNNING = new AtomicInteger();

	private BackgroundTasks() {
	}

	public static Registration register(Class<?> task) {
		RUNNING.incrementAndGet();
		return new Registration();
	}

	public static boolean running() {
		return RUNNING.get() > 0;
	}

	public static class Registration {

		private final AtomicBoolean registered = new AtomicBoolean(true);

		private Registration() {
		}

		/** Only the first call counts, so a task that is unregistered twice is not counted twice. */
		public void unregister() {
			if (registered.getAndSet(false)) {
				RUNNING.decrementAndGet();
			}
		}
	}
}
