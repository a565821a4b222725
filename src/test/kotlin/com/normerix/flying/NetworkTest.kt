/*
 * Drives the app's network stack against a local test server started fresh for each test. A form
 * POST must arrive with its fields in a data object and the common parameters in a cp object. A
 * GET must carry common query parameters and a sign over the unsigned URL. View-model requests
 * must report start, result or error, and completion in order. setUp must run before any request,
 * because startServer also points NetworkManager's global config at the new server. Answers reach
 * the main looper, so tests wait with waitUntil.
 */
package com.normerix.flying

import com.normerix.flying.bean.FlyingBean
import com.normerix.flying.global.SpManager
import com.normerix.flying.viewmodel.FlyFlowerViewModel
import com.normerix.flying.viewmodel.FlyingRepository
import kotlinx.coroutines.runBlocking
import network.ClientFactory
import network.UrlSignUtil
import network.NetworkManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * A new server in every test, so received holds only requests sent in that test.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Must come first: startServer also sets the global config that every later client and
        // repository reads.
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    /** The app's own OkHttp client, with [seen] receiving each request after AddParamsInterceptor rewrote it. */
    private fun client(seen: (Request) -> Unit): OkHttpClient =
        (ClientFactory(NetworkManager.getConfig()).createClient().callFactory() as OkHttpClient).newBuilder()
            .addInterceptor { chain -> seen(chain.request()); chain.proceed(chain.request()) }.build()

    @Test
    fun postEncryptsTheFormIntoDataAndTheCommonParamsIntoCp() {
        // runBlocking waits for the suspend call, so the server already holds the request when the
        // assertions read it.
        runBlocking { FlyingRepository().flyAddSentence(2, 10, null, "床前明月光") }
        val sent = server.received.last()
        assertEquals("/api/fly/TryAddSentence", sent.path)
        // Only the three form fields go inside data; device, channel and version go into cp.
        assertEquals(setOf("flyId", "pageSize", "sentence"), sent.data.keySet())
        assertEquals("床前明月光", sent.data["sentence"].asString)
        assertEquals(SpManager.uuid, sent.cp["device"].asString)
        assertEquals("official", sent.cp["channel"].asString)
        assertEquals(2, sent.cp["version"].asInt)
        // No userId has been saved yet, and cp is expected to leave the key out rather than send a
        // default.
        assertFalse(sent.cp.has("userId"))
        // The logging interceptor must log the form value in readable form under the
        // CallbackInterceptor tag.
        assertTrue(ShadowLog.getLogsForTag("CallbackInterceptor").any { it.msg.contains("床前明月光") })

        // Once saved, both values must appear in cp on the next request.
        SpManager.userId = 7
        SpManager.pushToken = "token"
        // Keys ending in [] or {} whose values are JSON text must arrive parsed, under the key
        // without the brackets; an empty value under [] stays an empty string.
        val form = FormBody.Builder().add("ids[]", "[1,2]").add("user{}", "{\"a\":1}").add("empty[]", "").build()
        // The timestamp header is expected to be moved into cp as a string.
        client {}.newCall(Request.Builder().url(server.url + "/x").header("timestamp", "1").post(form).build()).execute().close()
        server.received.last().let {
            assertEquals(7, it.cp["userId"].asInt)
            assertEquals("token", it.cp["pushToken"].asString)
            assertEquals("1", it.cp["timestamp"].asString)
            // toString of a JSON string would include quotes, so matching [1,2] shows an array
            // arrived.
            assertEquals("[1,2]", it.data["ids"].toString())
            assertEquals(1, it.data["user"].asJsonObject["a"].asInt)
            assertEquals("", it.data["empty"].asString)
        }
    }

    @Test
    fun getAddsTheCommonQueryAndASignOfTheUrl() {
        var seen: Request? = null
        // The existing q parameter must survive next to the added ones.
        client { seen = it }.newCall(Request.Builder().url(server.url + "/x?q=1").build()).execute().close()
        val url = seen!!.url()
        assertEquals("1", url.queryParameter("q"))
        assertEquals("Android", url.queryParameter("clientType"))
        assertEquals("1", url.queryParameter("version"))
        assertEquals(SpManager.uuid, url.queryParameter("device"))
        // With no user saved, the query carries userId 0, whereas a POST leaves userId out of cp.
        assertEquals("0", url.queryParameter("userId"))
        // The sign must be computed over the full URL without the sign parameter, so re-signing
        // the stripped URL must reproduce it.
        val unsigned = url.newBuilder().removeAllQueryParameters("sign").build().toString()
        assertEquals(UrlSignUtil.createUrlSign(unsigned), url.queryParameter("sign"))

        // A PUT with a raw, non-form body is expected to get neither a cp header nor any query
        // parameters.
        client { seen = it }.newCall(Request.Builder().url(server.url + "/x").put(RequestBody.create(null, "raw")).build()).execute().close()
        assertNull(seen!!.header("cp"))
        assertNull(seen!!.url().query())
    }

    @Test
    fun requestReportsSuccessFailureAndCompletionByTheAnswer() {
        val viewModel = FlyFlowerViewModel()
        val events = mutableListOf<String>()
        // Id 99 is expected to make the server answer 404 with a message, which reaches onError
        // with that code, while onResult is not called.
        viewModel.flyDetail(99, onStart = { events += "start" }, onResult = { events += "result" },
            onError = { e, code -> events += "error $code ${e.message}" }, onComplete = { events += "complete" })
        // The callbacks run on the main looper, so the test pumps it until completion is reported.
        waitUntil { "complete" in events }
        assertEquals(listOf("start", "error 404 没有这一期", "complete"), events)

        var round: FlyingBean? = null
        // Only onResult and onComplete are given here; the other callbacks keep their defaults.
        viewModel.flyDetail(2, onResult = { round = it }, onComplete = { events += "complete 2" })
        waitUntil { "complete 2" in events }
        assertEquals("月", round!!.name)

        // a second server: the next request follows the config in force
        val other = startServer()
        viewModel.flyDetail(1, onComplete = { events += "complete 3" })
        waitUntil { "complete 3" in events }
        assertTrue(other.received.any { it.path == "/api/fly/getFly" })
        // Stopping this server leaves the config pointing at a server that no longer answers.
        other.stop()

        // no answer at all: the thrown failure reaches error with no code, then complete
        events.clear()
        // With nothing listening, the call fails before any HTTP answer, so onError gets a null
        // code.
        viewModel.flyDetail(1, onStart = { events += "start" }, onError = { _, code -> events += "error $code" }, onComplete = { events += "complete" })
        waitUntil { "complete" in events }
        assertEquals(listOf("start", "error null", "complete"), events)
    }
}
