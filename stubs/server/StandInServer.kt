/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
 * (127.0.0.1, the port given or a free one) that keeps rounds, lines, shares and users in memory,
 * the rounds coming from rounds.json beside it. It answers the paths of FlyingApi and UserService
 * as {"code", "msg", "data"}, reading requests as AddParamsInterceptor sends them: the form's "data"
 * field and the "cp" header are AES-encrypted JSON (AesUtil's rule). It also stands in for the
 * sign-in service: it prints every verify code it issues.
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class StandInServer(port: Int = 0, private val aesKey: String = "AES_KEY_PLACEHOLDER") {

    /** A request as the server read it: its path and the decrypted cp header and data field. */
    class Received(val path: String, val cp: JsonObject, val data: JsonObject)

    private class Round(val json: JsonObject, val start: Long, val end: Long) {
        val id get() = json["id"].asInt
        val word: String get() = json["name"].asString
    }

    private class Line(val id: Long, val roundId: Int, val sender: String, val content: String, val poem: String?)

    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val seed = JsonParser.parseString(javaClass.getResource("rounds.json")!!.readText()).asJsonObject
    private val startedAt = System.currentTimeMillis()
    private val rounds = seed["rounds"].asJsonArray.map { it.asJsonObject }.map { round ->
        val start = startedAt + round.remove("start_minutes").asLong * 60_000
        val end = startedAt + round.remove("end_minutes").asLong * 60_000
        round.addProperty("start_time", format.format(Date(start)))
        round.addProperty("end_time", format.format(Date(end)))
        Round(round, start, end)
    }
    private val lines = mutableListOf<Line>()
    private val users = mutableMapOf<Int, JsonObject>()
    private val accounts = mutableMapOf<String, Int>()
    private val codes = mutableMapOf<String, String>()
    private var shares = 0

    val received = mutableListOf<Received>()

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    init {
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): StandInServer {
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    fun decrypt(text: String): JsonObject {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(Arrays.copyOf(aesKey.toByteArray(Charsets.UTF_8), 16), "AES"))
        return JsonParser.parseString(String(cipher.doFinal(Base64.getDecoder().decode(text)), Charsets.UTF_8)).asJsonObject
    }

    private fun handle(exchange: HttpExchange) {
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val request = Received(exchange.requestURI.path,
            exchange.requestHeaders.getFirst("cp")?.let { decrypt(it) } ?: JsonObject(),
            form["data"]?.let { decrypt(it) } ?: JsonObject())
        val answer = synchronized(this) {
            received += request
            answer(request)
        }
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(request: Received): JsonObject {
        val data = request.data
        fun text(name: String): String? = data[name]?.takeUnless { it.isJsonNull }?.asString
        val me = requester(request.cp)
        return when (request.path) {
            "/Api/Fly/GetFlyList" -> ok(rounds.map { JsonObject().apply { addProperty("id", it.id); addProperty("state", state(it)) } })
            "/api/fly/getFly" -> {
                val round = text("id")?.let { round(it.toInt()) } ?: if (text("id") == null) rounds.maxByOrNull { it.start } else null
                if (round == null) fail(404, "没有这一期") else ok(round.json)
            }
            "/api/fly/TryAddSentence" -> {
                val round = round(text("flyId")!!.toInt()) ?: return fail(404, "没有这一期")
                val sentence = text("sentence").orEmpty().trim()
                if (!sentence.contains(round.word)) return fail(400, "诗句里要有「${round.word}」")
                val poem = seed["poems"].asJsonArray.map { it.asJsonObject }
                    .firstOrNull { poem -> poem["lines"].asJsonArray.any { it.asString == sentence } }?.get("title")?.asString
                lines += Line((lines.maxOfOrNull { it.id } ?: 0) + 1, round.id, me, sentence, poem)
                ok(JsonObject().apply { add("list", page(round.id, text("msgId")?.toLong(), true, text("pageSize")!!.toInt(), me)) })
            }
            "/api/fly/GetFlyMessagesNew" ->
                ok(page(text("flyId")!!.toInt(), text("msgId")?.toLong(), text("getNext").toBoolean(), text("pageSize")!!.toInt(), me))
            "/Api/Fly/GetFlyRankList" -> ok(rank(text("id")!!.toInt(), me))
            "/api/fly/CreateFlyShare" -> ok(JsonObject().apply { addProperty("share_id", "${text("fly_id")}-${++shares}") })
            "/api/user/deviceLogin" -> ok(login("device:" + request.cp["device"].asString) {})
            "/api/user/login" -> ok(login(text("loginWay") + ":" + text("uid")) {
                addProperty("name", text("name"))
                addProperty("gender", text("gender")!!.toInt())
                addProperty("head", text("head"))
            })
            "/api/user/verifyCode" -> {
                val code = "%06d".format(Random().nextInt(1_000_000))
                codes[text("phone")!!] = code
                println("[stand-in sign-in] verify code for ${text("phone")}: $code")
                ok(null)
            }
            "/api/user/verifyLogin" -> if (!checkCode(text("phone"), text("verifyCode"))) fail(401, "验证码错误")
                else ok(login("phone:" + text("phone")) { addProperty("phone", text("phone")) })
            "/api/user/bindPhone" -> {
                val user = user(me) ?: return fail(401, "请先登录")
                if (!checkCode(text("phone"), text("verifyCode"))) return fail(401, "验证码错误")
                user.addProperty("phone", text("phone"))
                accounts["phone:" + text("phone")] = user["id"].asInt
                ok(user)
            }
            "/api/user/changePhone" -> {
                val id = accounts["phone:" + text("oldPhone")] ?: return fail(404, "手机号未绑定")
                if (!checkCode(text("oldPhone"), text("oldCode")) || !checkCode(text("phone"), text("verifyCode"))) return fail(401, "验证码错误")
                accounts.remove("phone:" + text("oldPhone"))
                accounts["phone:" + text("phone")] = id
                ok(users[id]!!.apply { addProperty("phone", text("phone")) })
            }
            "/api/user/bindLoginWay" -> {
                val user = user(me) ?: return fail(401, "请先登录")
                accounts[text("loginWay") + ":" + text("uid")] = user["id"].asInt
                ok(user)
            }
            "/api/user/updateUserInfo" -> {
                val user = user(me) ?: return fail(401, "请先登录")
                user.addProperty("gender", text("gender")!!.toInt())
                listOf("name", "birthday", "hometown", "location", "email").forEach { user.addProperty(it, text(it)) }
                ok(null)
            }
            else -> fail(404, "no such path: ${request.path}")
        }
    }

    private fun ok(data: Any?) = JsonObject().apply {
        addProperty("code", 200)
        addProperty("msg", "success")
        add("data", gson.toJsonTree(data))
    }

    private fun fail(code: Int, msg: String) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
    }

    private fun round(id: Int) = rounds.firstOrNull { it.id == id }

    private fun state(round: Round): Int {
        val now = System.currentTimeMillis()
        return if (now < round.start) 0 else if (now < round.end) 1 else 2
    }

    /** The sender of a request: its logged-in user, or its device before login. */
    private fun requester(cp: JsonObject): String {
        val userId = cp["userId"]?.asInt ?: 0
        return if (userId != 0) "u$userId" else "d" + cp["device"]?.asString
    }

    private fun user(sender: String): JsonObject? = if (sender.startsWith("u")) users[sender.drop(1).toInt()] else null

    private fun login(account: String, fill: JsonObject.() -> Unit): JsonObject {
        val user = users.getOrPut(accounts.getOrPut(account) { users.size + 1 }) {
            JsonObject().apply {
                addProperty("id", users.size + 1)
                addProperty("name", "诗友${users.size + 1}")
                fill()
            }
        }
        user.addProperty("last_login", format.format(Date()))
        return user
    }

    private fun checkCode(phone: String?, code: String?): Boolean {
        if (phone == null || code == null || codes[phone] != code) return false
        codes.remove(phone)
        return true
    }

    private fun message(line: Line, me: String) = JsonObject().apply {
        addProperty("id", line.id)
        addProperty("name", user(line.sender)?.get("name")?.asString ?: "游客")
        addProperty("header", user(line.sender)?.get("head")?.takeUnless { it.isJsonNull }?.asString)
        addProperty("content", line.content)
        addProperty("poetry_name", line.poem)
        addProperty("is_self", line.sender == me)
    }

    /** next: up to pageSize lines newer than msgId (the newest page without one); else the pageSize lines older than it. */
    private fun page(roundId: Int, msgId: Long?, next: Boolean, pageSize: Int, me: String): JsonArray {
        val all = lines.filter { it.roundId == roundId }
        val page = when {
            msgId == null -> all.takeLast(pageSize)
            next -> all.filter { it.id > msgId }.take(pageSize)
            else -> all.filter { it.id < msgId }.takeLast(pageSize)
        }
        return JsonArray().apply { page.forEach { add(message(it, me)) } }
    }

    /** The players of a round by their accepted lines, most first, and the asking player's own row. */
    private fun rank(roundId: Int, me: String): JsonObject {
        val rows = lines.filter { it.roundId == roundId }.groupBy { it.sender }.entries
            .sortedByDescending { it.value.size }
            .mapIndexed { index, (sender, sent) ->
                sender to JsonObject().apply {
                    addProperty("rank", index + 1)
                    addProperty("name", user(sender)?.get("name")?.asString ?: "游客")
                    addProperty("header", user(sender)?.get("head")?.takeUnless { it.isJsonNull }?.asString)
                    addProperty("num", sent.size)
                    addProperty("describe", sent.last().content)
                }
            }
        val mine = rows.firstOrNull { it.first == me }?.second ?: JsonObject().apply {
            addProperty("rank", 0)
            addProperty("name", user(me)?.get("name")?.asString ?: "游客")
            addProperty("num", 0)
        }
        return JsonObject().apply {
            add("mine", mine)
            add("list", JsonArray().apply { rows.forEach { add(it.second) } })
        }
    }
}
