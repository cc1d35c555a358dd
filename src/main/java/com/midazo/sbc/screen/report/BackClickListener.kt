package com.midazo.sbc.screen.report

import android.view.View
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.util.clickEffect

class BackClickListener (private val activity: ShareActivity): View.OnClickListener {
  override fun onClick(view: View) {
    // Go back once the click effect has finished
    view.clickEffect().subscribe {
      activity.onBackPressed()
    }
  }
}
