package org.ixrato.domain.usecases;

/** A result handler that is also told the progress of the work. */
public interface ProgressAwareResultHandler<R, S> extends ResultHandler<R>, ProgressAware<S> {
}
