/*
 * Searches a throwable and then its causes, outermost first, and returns the first instance of the
 * given type; contains only asks whether extract found one.
 */
package org.ixrato.util;

import java.util.Optional;

/** Looks for an exception of a type in a chain of causes. */
public class ExceptionUtil {

	private ExceptionUtil() {
	}

	public static boolean contains(Throwable e, Class<? extends Throwable> type) {
		return extract(e, type).isPresent();
	}

	public static <T extends Throwable> Optional<T> extract(Throwable e, Class<T> type) {
		// The depth bound stops on cause cycles.
		for (int depth = 0; e != null && depth < 100; depth++, e = e.getCause()) {
			// Subclasses of the type match too, and a null starting throwable gives empty.
			if (type.isInstance(e)) {
				return Optional.of(type.cast(e));
			}
		}
		return Optional.empty();
	}
}
