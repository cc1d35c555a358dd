/*
 * Manages one socket.io connection and the listeners meant to hear its events. connect builds the
 * socket with its own OkHttpClient, registers one callback per event, each built with this
 * service, and then connects; disconnect closes the socket, drops its handlers and releases the
 * client.
 */
package com.midazo.sbc.remote.service

import app.remote.socket.callbacks.ConnectCallback
import app.remote.socket.callbacks.ConnectionLostCallback
import app.remote.socket.callbacks.DefinedResultAndChannelCallback
import app.remote.socket.callbacks.ResetAmountCallback
import app.remote.socket.callbacks.ReverseResultCallback
import app.remote.socket.callbacks.UpdateBettingAmountCallback
import app.remote.socket.callbacks.UpdateChannelInfoCallback
import app.remote.socket.callbacks.UpdatePayoutCallback
import app.remote.socket.callbacks.UpdateUserInfoCallback
import com.midazo.sbc.app.App
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient
import java.net.URISyntaxException
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList

class SocketService {
    /**
     * CopyOnWriteArrayList lets listeners be added or removed from any thread while another thread
     * iterates a snapshot.
     */
    val listeners: MutableList<EventListener> = CopyOnWriteArrayList()
    private var socket: Socket? = null
    private var client: OkHttpClient? = null

    fun addListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: EventListener) {
        listeners.remove(listener)
    }

    // Connects to the server of the REST calls with the session token and the channel followed.
    @Throws(URISyntaxException::class)
    fun connect(token: String, channel: Int) {
        val httpClient = OkHttpClient()
        val options = IO.Options()
        options.callFactory = httpClient
        options.webSocketFactory = httpClient
        // The token is URL-encoded and the channel appended as a number, e.g. token a b and
        // channel 5 give token=a+b&channel=5.
        options.query = "token=" + URLEncoder.encode(token, "UTF-8") + "&channel=" + channel
        val newSocket = IO.socket(App.retrofit.baseUrl().toString(), options)
        // Handlers are attached before connect() so the connect event itself is not missed.
        newSocket.on(Socket.EVENT_CONNECT, ConnectCallback(this))
        newSocket.on(Socket.EVENT_DISCONNECT, ConnectionLostCallback(this))
        newSocket.on("updateChannelInfo", UpdateChannelInfoCallback(this))
        newSocket.on("definedResultAndChannel", DefinedResultAndChannelCallback(this))
        newSocket.on("updateUserInfo", UpdateUserInfoCallback(this))
        newSocket.on("updatePayout", UpdatePayoutCallback(this))
        newSocket.on("updateBettingAmount", UpdateBettingAmountCallback(this))
        newSocket.on("resetAmount", ResetAmountCallback(this))
        newSocket.on("reverseResult", ReverseResultCallback(this))
        // Both references are kept so disconnect can close this socket and release this client.
        socket = newSocket
        client = httpClient
        newSocket.connect()
    }

    /**
     * The socket disconnects before off() removes its handlers, then the client's threads stop and
     * pooled connections close. With nothing connected, each ?. turns the step into a no-op.
     */
    fun disconnect() {
        socket?.disconnect()
        socket?.off()
        socket = null
        client?.dispatcher()?.executorService()?.shutdown()
        client?.connectionPool()?.evictAll()
        client = null
    }
}
