/*
 * Callbacks for a socket's two connection changes and seven events that each pass a raw string
 * payload.
 */
package com.midazo.sbc.remote.service

interface EventListener {
    fun onConnect()
    fun onConnectionLost()
    fun definedResultAndChannel(data: String)
    fun resetAmount(data: String)
    fun reverseResult(data: String)
    fun updateBettingAmount(data: String)
    fun updateChannelInfo(data: String)
    fun updatePayout(data: String)
    fun updateUserInfo(data: String)
}
