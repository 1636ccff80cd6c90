/*
 * Bridges a Retrofit callback to a suspended coroutine that wants the raw Response. Transport
 * failures resume with the exception, while any HTTP status, including errors, resumes normally
 * for the caller to inspect.
 */
package retrofit2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes with the whole response, whatever its status. */
internal class n_2(private val continuation: CancellableContinuation<Any?>) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        continuation.resume(response)
    }
}
