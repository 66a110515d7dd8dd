package org.ixrato.domain.repository;

/** No service of this kind is connected in this app; the type only completes the component. */
public interface UpdateCheckRepository {
}
