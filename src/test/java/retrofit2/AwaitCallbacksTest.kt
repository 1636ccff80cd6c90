/*
 * Tests the continuation callbacks used by the suspending await helpers, with no network. Each
 * test takes a continuation from suspendCancellableCoroutine, builds a callback from it with l_2,
 * m or n_2, and calls onResponse or onFailure by hand with a fixed Call and response.
 */
package retrofit2

import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.http.GET

class AwaitCallbacksTest {
    interface Api {
        @GET("item")
        fun item(): Call<ResponseBody>
    }

    // A call that is never executed: only its request, tagged with the invoked method, is read.
    @Suppress("UNCHECKED_CAST")
    private val call = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        .create(Api::class.java).item() as Call<Any?>
    /**
     * A 404 with an empty body, the error status every test reuses.
     */
    private val notFound = Response.error<Any?>(404, "".toResponseBody())

    /**
     * deliver resumes the continuation before it returns, so the coroutine never really suspends,
     * and runBlocking gives back the resumed value or rethrows the exception.
     */
    private fun await(deliver: (CancellableContinuation<Any?>) -> Unit): Any? =
        runBlocking { suspendCancellableCoroutine { deliver(it) } }

    @Test
    fun awaitResumesWithTheBodyOrTheError() {
        assertEquals("body", await { l_2(it).onResponse(call, Response.success("body")) })
        val nullBody = assertThrows(KotlinNullPointerException::class.java) {
            await { l_2(it).onResponse(call, Response.success(null)) }
        }
        // The null-body message must name the interface method, read from the request's tag.
        assertTrue(nullBody.message!!.contains("AwaitCallbacksTest\$Api.item"))
        assertThrows(HttpException::class.java) { await { l_2(it).onResponse(call, notFound) } }
        assertThrows(IOException::class.java) { await { l_2(it).onFailure(call, IOException()) } }
    }

    @Test
    fun awaitNullableResumesWithANullBodyButFailsOnAnErrorStatus() {
        assertNull(await { m(it).onResponse(call, Response.success(null)) })
        assertThrows(HttpException::class.java) { await { m(it).onResponse(call, notFound) } }
    }

    @Test
    fun awaitResponseResumesWithTheResponseWhateverItsStatus() {
        assertSame(notFound, await { n_2(it).onResponse(call, notFound) })
    }
}
