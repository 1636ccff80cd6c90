package com.zaldatra.network.core

/**
 * Each subclass fixes its unused side to Nothing, so with out variance either one fits any
 * Either<L, R>.
 */
sealed class Either<out L, out R> {

    /** Represents the left side of [Either] class which by convention is a "Failure". */
    data class Failure<out L>(val a: L) : Either<L, Nothing>()

    /** * Represents the right side of [Either] class which by convention is a "Success". */
    data class Success<out R>(val b: R) : Either<Nothing, R>()

    /** * Returns `true` if this [Either] is a [Failure]. */
    fun isFailure(): Boolean = this is Failure<L>

    /** * Returns `true` if this [Either] is a [Success]. */
    val isSuccess: Boolean get() = this is Success<R>

    /** * Returns the value of the [Success] [Either]; fails if it is a [Failure]. */
    val success: R get() = (this as Success<R>).b

    /** * Returns the value of the [Failure] [Either] or `null` if it is a [Success]. */
    fun getFailure(): L? = (this as? Failure)?.a

    /** * Applies [fnL] if this is a [Failure], or [fnR] if this is a [Success]. */
    fun either(fnL: (L) -> Any, fnR: (R) -> Any): Any = when (this) {
        is Failure -> fnL(a)
        is Success -> fnR(b)
    }

    /**
     * Like either, but only the success callback may suspend, and the failure callback runs as a
     * plain function.
     */
    suspend fun eitherInContext(fnL: (L) -> Any?, fnR: suspend (R) -> Any?): Any? =
        when (this) {
            is Failure -> fnL(a)
            is Success -> fnR(b)
        }

    /** * Runs [function] iff [Either] is a [Success]. */
    fun onSuccess(function: (R) -> Unit) {
        // A Failure is ignored, since there is no callback for it.
        if (this is Success) function(b)
    }

    /** * Maps the success value using [f]. No effect if this is a [Failure]. */
    fun <T> mapTo(f: (R) -> T): Either<L, T> = when (this) {
        is Failure -> this
        is Success -> Success(f(b))
    }
}
