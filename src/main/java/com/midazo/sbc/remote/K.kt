/*
 * Gathers string constants in a companion object so they are compile-time values reachable as
 * K.Name. Some match JSON keys, for example "_id" and "date", which also appear in
 * CurrentBettingJsonAdapter's options. Others are upper-case or lower-case labels and hyphenated
 * cir- values, so any comparison against them must keep their exact case and spelling.
 */
package com.midazo.sbc.remote

class K {
    companion object {
        const val ChannelId = "_id"
        const val date = "date"
        const val Meron = "MERON"
        const val Wala = "WALA"
        const val Tie = "TIE"
        const val Cancel = "CANCEl"
        const val Blue = "blue"
        const val Red = "red"
        const val Open = "Open"
        const val Close = "Close"
        const val Live = "Live"
        const val CirCancel = "cir-cancel"
        const val CirGreen = "cir-green"
        const val CirRed = "cir-red"
        const val CirBlue = "cir-blue"
        const val AmountRed = "amount_red"
        const val CastRed = "cast_red"
        const val PayoutRed = "payout_red"
        const val AmountBlue = "amount_blue"
        const val CastBlue = "cast_blue"
        const val PayoutBlue = "payout_blue"
        const val Fight_No = "fight_no"
        const val TemId = "tem_id"
        const val Column = "column"
        const val Fix_Column = "fix_column"
        const val TypeOfPlay = "type_of_play"
    }
}
