/*
 * Prints a bet receipt for one ReportOne on a Bluetooth printer through Printooth. When invoked
 * with a report, the closure first makes sure the fragment holds a printer. It then builds the
 * receipt as a list of TextPrintable lines and hands the whole list to print in one call. The
 * printer is stored on the fragment and in Printooth.printing, so later calls reuse it instead of
 * creating another.
 */
package com.midazo.sbc.screen.report

import android.widget.Toast
import com.mazenrashed.printooth.Printooth
import com.mazenrashed.printooth.data.PairedPrinter
import com.mazenrashed.printooth.data.printable.Printable
import com.mazenrashed.printooth.data.printable.TextPrintable
import com.mazenrashed.printooth.data.printer.DefaultPrinter
import com.mazenrashed.printooth.utilities.Printing
import com.midazo.sbc.remote.ReportOne
import io.paperdb.Paper

/**
 * Acts as a function from ReportOne to Unit, so it can be passed wherever such a callback is
 * expected, and it reads the user and sharePref state from the fragment each time it runs.
 */
class StatementFragmentInitClosure(private val fragment: StatementFragment) : (ReportOne) -> Unit {
  override fun invoke(reportOne: ReportOne) {
    var currency = ""
    val currencyType = fragment.user.currencyType
    val channel = fragment.sharePref.channel
    // A printer is set up only when one is saved under the key "paired printer" and the fragment
    // has none yet; error throws IllegalStateException if Printooth.context is null.
    if (Paper.book().read<PairedPrinter?>("paired printer", null) != null && fragment.printer == null) {
      // Reuse the shared printer, creating and caching it on first use
      fragment.printer = Printooth.printing ?: Printing(DefaultPrinter(), Paper.book().read<PairedPrinter?>("paired printer", null)?: error("No paired printer saved, Save one and retry!!"), Printooth.context?: error("You must call Printooth.init()")).also { Printooth.printing = it }
    }
    // Still null here means no paired printer was saved, so the user gets a toast and nothing is
    // printed.
    if (fragment.printer == null) {
      Toast.makeText(fragment.requireContext(), "No printing paired", Toast.LENGTH_SHORT).show()
    } else {
      // A null is_win counts as LOSE, since only an explicit true gives WIN.
      val win = if (reportOne.is_win == true) "WIN" else "LOSE"

      // Any currencyType other than 1, 2 or 3 leaves currency empty, so the currency line prints
      // with nothing after the colon.
      when (currencyType) {
        1 -> currency = "Dollar"
        2 -> currency = "Riel"
        3 -> currency = "Baht"
      }
      fragment.printer?.print(arrayListOf<Printable>().apply {
        add(TextPrintable("ACME", 3, 1, 1, 0, 1, 2, 30, null, null))
        add(TextPrintable("Channel : $channel", 1, 0, 1, 0, 0, 2, 30, null, null))
        // Only the last four characters of the id are printed: an id of "a1b2c3" prints as "b2c3",
        // while an id of four or fewer characters prints whole.
        add(TextPrintable("Bet ID : ${reportOne._id.run {
            if(length > 4){
              substring(length - 4, length)
            }else this
          }}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(TextPrintable("----------------", 3, 0, 1, 0, 0, 16, 10, null, null))
        add(TextPrintable("Fight No : ${reportOne.fightNo}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(TextPrintable("Bet Type : ${reportOne.betName}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(TextPrintable("Date : ${reportOne.date}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(TextPrintable("Amount : ${reportOne.amount}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(TextPrintable("Payout : ${reportOne.payout}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(TextPrintable("Cast : ${reportOne.cast}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(TextPrintable("Amount Win : ${reportOne.amountWin}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(TextPrintable("Currency Type : $currency", 3, 0, 1, 0, 0, 2, 30, null, null))
        add(TextPrintable("Result : ${reportOne.resultName}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(TextPrintable("Win/Lose : $win", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(TextPrintable("----------------", 3, 0, 1, 0, 0, 2, 10, null, null))
        add(TextPrintable("www.shop.example", 3, 1, 1, 0, 0, 0, 30, null, null))
      })
    }
  }

}
