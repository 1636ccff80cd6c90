/*
 * Bridges a Retrofit callback to a suspended coroutine that expects a non-null body. A failed call
 * or an unsuccessful response resumes with the exception. A successful response resumes with its
 * body, or with a KotlinNullPointerException naming the service method when the body is null.
 */
package retrofit2

import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes with the response body, failing when the body is null or the response is unsuccessful. */
class l_2(private val continuation: CancellableContinuation<Any?>) : Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful()) {
            val body: Any? = response.body()
            if (body == null) {
                // The Invocation tag on the request identifies the service method and is used only
                // to name it in the error message.
                val invocation: Invocation = call.request().tag(Invocation::class.java)!!
                val method: Method = invocation.method()
                val e: KotlinNullPointerException = KotlinNullPointerException("Response from " + method.declaringClass.name + '.' + method.name + " was null but response body type was declared as non-null")
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}
