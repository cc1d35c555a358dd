// Stand-in for the SBC betting server, which can't be had here (a game's server: not rebuilt). It answers the REST
// endpoints of com.midazo.sbc.remote.service.ApiService on 127.0.0.1 and a free port, in the JSON shapes of the
// com.midazo.sbc.remote models, computing each answer from the request and the small in-memory state below, and
// serves socket.io on the same port, where push() sends one of the app's seven named events to connected apps.
package com.midazo.sbc.stub

import com.google.gson.GsonBuilder
import io.socket.engineio.server.EngineIoServer
import io.socket.engineio.server.JettyWebSocketHandler
import io.socket.socketio.server.SocketIoServer
import io.socket.socketio.server.SocketIoSocket
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector
import org.eclipse.jetty.servlet.ServletContextHandler
import org.eclipse.jetty.servlet.ServletHolder
import org.eclipse.jetty.websocket.server.NativeWebSocketServletContainerInitializer
import org.eclipse.jetty.websocket.server.WebSocketUpgradeFilter
import java.time.LocalDate
import java.time.LocalTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.servlet.http.HttpServlet
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse

class BettingServer : AutoCloseable {
    class Account(val name: String, var password: String, var balance: Double, val currency: Int, val enable: Boolean = true)
    class Fight(val channel: Int, var fightNo: Int, var open: Boolean?)
    class Result(val fightNo: Int, val name: String)
    class Transfer(val id: String, val user: String, val amount: Int, val oldBalance: Double, val date: String)
    class Bet(val id: String, val user: String, val channel: Int, val fightNo: Int, val betting: String, val amount: Int, val time: String)

    lateinit var accounts: Map<String, Account>
    lateinit var fights: Map<Int, Fight>
    // newest first, as the app reads them
    lateinit var results: Map<Int, MutableList<Result>>
    val bets = mutableListOf<Bet>()
    // each request as "path page", the page of a paged report only
    val requests: MutableList<String> = CopyOnWriteArrayList()
    val deposits = mutableListOf<Transfer>()
    val withdrawals = mutableListOf<Transfer>()
    private val sessions = mutableMapOf<String, Account>()
    private val gson = GsonBuilder().serializeNulls().create()
    private val server = Server()
    private val engineIo = EngineIoServer()
    private val sockets = SocketIoServer(engineIo).namespace("/")
    // the connected apps, each with the query it connected with (token, channel)
    val clients: MutableList<SocketIoSocket> = CopyOnWriteArrayList()
    val url: String

    init {
        reset()
        val connector = ServerConnector(server)
        connector.host = "127.0.0.1"
        server.addConnector(connector)
        val context = ServletContextHandler()
        context.addServlet(ServletHolder(object : HttpServlet() {
            override fun service(req: HttpServletRequest, resp: HttpServletResponse) = answer(req, resp)
        }), "/v1/api/*")
        context.addServlet(ServletHolder(object : HttpServlet() {
            override fun service(req: HttpServletRequest, resp: HttpServletResponse) = engineIo.handleRequest(req, resp)
        }).apply { isAsyncSupported = true }, "/socket.io/*")
        NativeWebSocketServletContainerInitializer.configure(context) { _, config ->
            config.addMapping("/socket.io/*") { _, _ -> JettyWebSocketHandler(engineIo) }
        }
        WebSocketUpgradeFilter.configure(context)
        sockets.on("connection") { args ->
            val socket = args[0] as SocketIoSocket
            clients.add(socket)
            socket.on("disconnect") { clients.remove(socket) }
        }
        server.handler = context
        server.start()
        url = "http://127.0.0.1:${connector.localPort}"
    }

    override fun close() = server.stop()

    // The state the server starts with: three users, four channels with their past results, no bets.
    @Synchronized
    fun reset() {
        accounts = listOf(
            Account("alice", "alice123", 50000.0, 2),
            Account("bob", "bob123", 1000.0, 1),
            Account("chai", "chai123", 20000.0, 3, enable = false)
        ).associateBy { it.name }
        fights = mapOf(1 to Fight(1, 15, true), 2 to Fight(2, 8, false), 3 to Fight(3, 22, null), 4 to Fight(4, 1, true))
        results = fights.mapValues { (channel, fight) ->
            (fight.fightNo - 1 downTo 1).map { Result(it, RESULT_NAMES[(it * 7 + channel) % 4]) }.toMutableList()
        }
        bets.clear()
        requests.clear()
        deposits.clear()
        withdrawals.clear()
        sessions.clear()
    }

    // Sends a named event with its payload (a text as it is, else as JSON) to every connected app.
    fun push(event: String, payload: Any) = clients.forEach { it.send(event, payload as? String ?: gson.toJson(payload)) }

    // The channel's current fight ends with this winner: the next fight starts and the apps are told.
    @Synchronized
    fun defineResult(channel: Int, name: String) {
        val fight = fights.getValue(channel)
        results.getValue(channel).add(0, Result(fight.fightNo, name))
        fight.fightNo++
        val board = results(channel)
        // the app reads this payload with Gson, by the field names of Results and ResultSummary
        push("definedResultAndChannel", mapOf(
            "objCoResult" to (board["results"] as List<*>).map { row -> (row as Map<*, *>).mapKeys { if (it.key == "fight_no") "fightNo" else it.key } },
            "objSummaryCoResult" to (board["summary"] as Map<*, *>).mapKeys { (it.key as String).lowercase() }))
    }

    @Synchronized
    private fun answer(req: HttpServletRequest, resp: HttpServletResponse) {
        val path = req.requestURI.removePrefix("/v1/api")
        val body: Map<*, *> = if (req.method == "POST") gson.fromJson(req.reader, Map::class.java) else emptyMap<String, Any>()
        requests.add("$path ${(body["page"] as? Number)?.toInt() ?: ""}".trim())
        val answer = if (path == "/user/login") login(body) else {
            val account = sessions[req.getHeader("Authorization")?.removePrefix("Bearer ")]
            if (account == null) {
                resp.status = 401
                return
            }
            val channel = req.getHeader("channel-type")?.toIntOrNull() ?: 1
            when (path) {
                "/user" -> ok(user(account))
                "/channel" -> ok(channel(fights.getValue(channel), account.currency))
                "/type" -> ok(RESULT_NAMES.take(2).map { mapOf("_id" to "type-$it", "name" to it, "desc" to it, "color" to COLORS[it], "is_betting" to true) })
                "/button" -> ok(STEPS.mapIndexed { i, step -> (step * UNITS.getValue(account.currency)).let { amount ->
                    mapOf("amount" to amount, "currency_type" to account.currency, "label" to "%,d".format(amount), "order" to i, "_id" to "button-$i")
                } })
                "/weight" -> ok(weight(fights.getValue(channel), account.currency))
                "/betting" -> placeBet(account, channel, body)
                "/user/changepassword" -> if (body["old_password"] != account.password) refused("Wrong password") else {
                    account.password = body["new_password"] as String
                    ok(null)
                }
                "/report/deposit" -> ok(transfers(deposits, account, body, 1))
                "/report/withdraw" -> ok(transfers(withdrawals, account, body, -1))
                "/report/betting" -> ok(page(bets.filter { it.user == account.name && it.channel == channel }.mapNotNull { bet ->
                    results.getValue(channel).find { it.fightNo == bet.fightNo }?.let { reportRow(bet, it) }
                }, body, "reports") + mapOf("is_win" to false, "turn_over" to "0", "amount_win_lose" to "0"))
                "/result/filter" -> ok(page(results.getValue(channel).map { mapOf("_id" to "result-$channel-${it.fightNo}",
                    "date" to LocalDate.now().toString(), "name" to it.name, "color" to COLORS[it.name], "group_no" to 1, "fight_no" to it.fightNo) }, body, "results"))
                "/result" -> ok(results(channel))
                "/betting/current" -> ok(bets.filter { it.user == account.name && it.channel == channel && it.fightNo == fights.getValue(channel).fightNo }.map { bet(it) })
                "/betting/today" -> ok(bets.filter { it.user == account.name && it.channel == channel }.mapNotNull { bet ->
                    results.getValue(channel).find { it.fightNo == bet.fightNo }?.let { bet(bet) + settled(bet, it) }
                })
                else -> {
                    resp.status = 404
                    return
                }
            }
        }
        resp.contentType = "application/json"
        resp.writer.write(gson.toJson(answer))
    }

    private fun login(body: Map<*, *>): Map<String, Any?> {
        val account = accounts[body["user_name"]]
        if (account == null || account.password != body["password"]) return refused("Wrong user name or password")
        val token = UUID.randomUUID().toString()
        sessions[token] = account
        return ok(mapOf("user" to user(account), "token" to token))
    }

    private fun ok(data: Any?) = mapOf("code" to "1", "message" to message("1", "Success"), "data" to data)

    private fun refused(text: String) = mapOf("code" to "0", "message" to message("0", text), "data" to null)

    private fun message(code: String, text: String) = mapOf("code" to code, "descriptions" to text)

    fun user(account: Account) = mapOf(
        "user_name" to account.name, "role" to "user", "enable" to account.enable, "account_info" to null,
        "account_name" to account.name, "account_number" to null, "balance" to account.balance,
        "currency_type" to account.currency
    )

    private fun placeBet(account: Account, channel: Int, body: Map<*, *>): Map<String, Any?> {
        val amount = (body["amount"] as Number).toInt()
        val (min, max) = LIMITS.getValue(account.currency)
        val betting = (body["chicken_id"] as String).removePrefix("type-")
        return when {
            fights.getValue(channel).open != true -> refused("Betting is closed")
            amount < min || amount > max -> refused("Amount out of limit")
            amount > account.balance -> refused("Not enough balance")
            else -> {
                val bet = placeBet(account, channel, betting, amount)
                val weight = weight(fights.getValue(channel), account.currency)
                push("updateBettingAmount", (1..3).map { mapOf("meron_amount" to pool(channel, it, "MERON").toString(), "wala_amount" to pool(channel, it, "WALA").toString()) })
                ok(bet(bet) + mapOf("balance" to SIGNS.getValue(account.currency) + "%,d".format(account.balance.toLong()),
                    "payout_meron" to (weight["meron"] as Map<*, *>)["payout"], "payout_wala" to (weight["wala"] as Map<*, *>)["payout"]))
            }
        }
    }

    // The bets on a side of the channel's current fight, in one currency.
    private fun pool(channel: Int, currency: Int, side: String) = bets.filter {
        it.channel == channel && it.fightNo == fights.getValue(channel).fightNo && it.betting == side && accounts.getValue(it.user).currency == currency
    }.sumOf { it.amount }

    private fun payout(channel: Int, currency: Int, side: String): String {
        val total = pool(channel, currency, "MERON") + pool(channel, currency, "WALA")
        val mine = pool(channel, currency, side)
        return if (mine == 0) "0.00" else "%.2f".format(total * 0.9 / mine)
    }

    private fun weight(fight: Fight, currency: Int) = mapOf(
        "meron" to mapOf("amount" to pool(fight.channel, currency, "MERON").toString(), "payout" to payout(fight.channel, currency, "MERON")),
        "wala" to mapOf("amount" to pool(fight.channel, currency, "WALA").toString(), "payout" to payout(fight.channel, currency, "WALA")),
        "amount_min" to LIMITS.getValue(currency).first, "amount_max" to LIMITS.getValue(currency).second
    )

    fun channel(fight: Fight, currency: Int) = mapOf(
        "is_stop_video" to false, "enable" to true, "is_open" to fight.open, "live_urls" to emptyList<String>(),
        "_id" to "channel-${fight.channel}", "info" to "CH${fight.channel}", "video_info" to "",
        "date" to LocalDate.now().toString(), "fight_no" to fight.fightNo, "group_no" to 1,
        "column" to columns(fight.channel), "fix_column" to minOf(columns(fight.channel), 20), "is_maintain" to false, "maintain_desc" to "", "__v" to null,
        "type_of_play" to when (fight.open) { true -> "Open"; false -> "Close"; null -> "Live" },
        "cast_red" to pool(fight.channel, currency, "MERON"), "cast_blue" to pool(fight.channel, currency, "WALA"),
        "payout_red" to payout(fight.channel, currency, "MERON"), "payout_blue" to payout(fight.channel, currency, "WALA"),
        "amount_min" to LIMITS.getValue(currency).first, "amount_max" to LIMITS.getValue(currency).second
    )

    // Money paid in (or out, for a withdrawal) on the account.
    @Synchronized
    fun transfer(account: Account, amount: Int, to: MutableList<Transfer>) {
        to.add(Transfer("transfer-${deposits.size + withdrawals.size + 1}", account.name, amount, account.balance, LocalDate.now().toString()))
        account.balance += if (to === withdrawals) -amount else amount
    }

    private fun transfers(list: List<Transfer>, account: Account, body: Map<*, *>, sign: Int): Map<String, Any> {
        val mine = list.filter { it.user == account.name }
        return page(mine.map { mapOf("_id" to it.id, "date" to it.date, "amount" to "%,d".format(it.amount),
            "old_balance" to "%,d".format(it.oldBalance.toLong()), "new_balance" to "%,d".format(it.oldBalance.toLong() + sign * it.amount)) },
            body, "reports") + mapOf("total_amount" to "%,d".format(mine.sumOf { it.amount }))
    }

    // One page of rows, as the request's rows_per_page and page ask.
    private fun page(rows: List<Any>, body: Map<*, *>, name: String): Map<String, Any> {
        val size = (body["rows_per_page"] as Number).toInt()
        val page = (body["page"] as Number).toInt()
        return mapOf("rows_per_page" to size, "total_rows" to rows.size, "page" to page, "total_pages" to (rows.size + size - 1) / size,
            name to rows.drop((page - 1) * size).take(size))
    }

    private fun reportRow(bet: Bet, result: Result) = mapOf(
        "_id" to bet.id, "date" to LocalDate.now().toString() + " " + bet.time, "payout" to PAYOUT.toString(), "group" to 1,
        "fight_no" to bet.fightNo, "bet_name" to bet.betting, "bet_color" to if (bet.betting == "MERON") "red" else "blue",
        "is_win" to (bet.betting == result.name), "result_name" to result.name, "result_color" to COLORS[result.name],
        "amount_win" to if (bet.betting == result.name) (bet.amount * PAYOUT).toInt() else 0, "amount" to bet.amount, "cast" to bet.amount
    )

    // A bet on the channel's current fight, taken from the account's balance.
    @Synchronized
    fun placeBet(account: Account, channel: Int, betting: String, amount: Int): Bet {
        account.balance -= amount
        val fightNo = fights.getValue(channel).fightNo
        return Bet("bet-${bets.size + 1}", account.name, channel, fightNo, betting, amount, LocalTime.now().withNano(0).toString())
            .also { bets.add(it) }
    }

    private fun bet(bet: Bet) = mapOf(
        "_id" to bet.id, "amount" to bet.amount.toString(), "bet_color" to if (bet.betting == "MERON") "red" else "blue",
        "betting" to bet.betting, "fight_no" to bet.fightNo, "group_no" to 1, "time" to bet.time
    )

    private fun settled(bet: Bet, result: Result) = mapOf(
        "is_win" to (bet.betting == result.name), "result_name" to result.name, "result_color" to COLORS.getValue(result.name)
    )

    private fun columns(channel: Int) = (results.getValue(channel).size + 5) / 6

    // The results board: oldest first down each column of six rows.
    fun results(channel: Int): Map<String, Any> {
        val list = results.getValue(channel)
        val rows = list.mapIndexed { i, result ->
            val place = list.size - 1 - i
            mapOf(
                "_id" to "result-$channel-${result.fightNo}", "fight_no" to result.fightNo, "name" to result.name,
                "cid" to place / 6 + 1, "rid" to place % 6 + 1, "color" to COLORS.getValue(result.name)
            )
        }
        val summary = RESULT_NAMES.associate { name -> name.uppercase() to list.count { it.name == name } }
        return mapOf("results" to rows, "summary" to summary)
    }

    companion object {
        val RESULT_NAMES = listOf("MERON", "WALA", "TIE", "CANCEl")
        const val PAYOUT = 0.9
        val STEPS = listOf(1, 2, 5, 10, 20, 50, 100, 200)
        val UNITS = mapOf(1 to 1, 2 to 1000, 3 to 10)
        val LIMITS = mapOf(1 to (1 to 1000), 2 to (1000 to 2000000), 3 to (50 to 20000))
        val SIGNS = mapOf(1 to "$", 2 to "៛", 3 to "฿")
        val COLORS = mapOf("MERON" to "cir-red", "WALA" to "cir-blue", "TIE" to "cir-green", "CANCEl" to "cir-cancel")
    }
}
