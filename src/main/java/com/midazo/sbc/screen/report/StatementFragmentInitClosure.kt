package com.midazo.sbc.screen.report

import android.widget.Toast
import com.mazenrashed.printooth.Printooth
import com.mazenrashed.printooth.data.PairedPrinter
import com.midazo.sbc.remote.ReportOne
import f.f.a.b.e.a
import f.f.a.b.e.b
import f.f.a.d.j
import io.paperdb.Paper

class StatementFragmentInitClosure(private val fragment: StatementFragment) : (ReportOne) -> Unit {
  override fun invoke(reportOne: ReportOne) {
    var currency = ""
    val currencyType = fragment.user.currencyType
    val channel = fragment.sharePref.channel
    if (Paper.book().read<PairedPrinter?>("paired printer", null) != null && fragment.printer == null) {
      // Reuse the shared printer, creating and caching it on first use
      fragment.printer = Printooth.b ?: j(f.f.a.b.f.a(), Paper.book().read<PairedPrinter?>("paired printer", null)?: error("No paired printer saved, Save one and retry!!"), Printooth.a?: error("You must call Printooth.init()")).also { Printooth.b = it }
    }
    if (fragment.printer == null) {
      Toast.makeText(fragment.m0(), "No printing paired", Toast.LENGTH_SHORT).show()
    } else {
      val win = if (reportOne.is_win == true) "WIN" else "LOSE"

      when (currencyType) {
        1 -> currency = "Dollar"
        2 -> currency = "Riel"
        3 -> currency = "Baht"
      }
      fragment.printer?.a(arrayListOf<a>().apply {
        add(b("ACME", 3, 1, 1, 0, 1, 2, 30, null, null))
        add(b("Channel : $channel", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(b("Bet ID : ${reportOne._id.run {
            if(length > 4){
              substring(length - 4, length)
            }else this
          }}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(b("----------------", 3, 0, 1, 0, 0, 16, 10, null, null))
        add(b("Fight No : ${reportOne.fightNo}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(b("Bet Type : ${reportOne.betName}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(b("Date : ${reportOne.date}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(b("Amount : ${reportOne.amount}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(b("Payout : ${reportOne.payout}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(b("Cast : ${reportOne.cast}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(b("Amount Win : ${reportOne.amountWin}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(b("Currency Type : $currency", 3, 0, 1, 0, 0, 2, 30, null, null))
        add(b("Result : ${reportOne.resultName}", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(b("Win/Lose : $win", 1, 0, 1, 0, 0, 2, 30, null, null))
        add(b("----------------", 3, 0, 1, 0, 0, 2, 10, null, null))
        add(b("www.shop.example", 3, 1, 1, 0, 0, 0, 30, null, null))
      })
    }
  }

}
