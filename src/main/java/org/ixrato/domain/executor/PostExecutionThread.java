/*
 * Exposes that thread as an RxJava Scheduler.
 */
package org.ixrato.domain.executor;

import io.reactivex.Scheduler;

/** Where use case results are delivered (the main thread). */
public interface PostExecutionThread {

	Scheduler getScheduler();
}
