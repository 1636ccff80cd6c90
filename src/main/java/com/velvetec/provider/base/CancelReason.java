/*
 * One abstract method, so a Kotlin or Java lambda can stand for the callback.
 */
package com.velvetec.provider.base;

/**
 * Callback of {@link WorkObserverRegistry#observe}: receives the value once the observed work is finished.
 *
 * @param <T> the type of the value received
 */
public interface CancelReason<T> {
    void values(T value);
}
