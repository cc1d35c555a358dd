/*
 * Handles a back click: it sets a flag on the fragment's appStore, then calls the activity's
 * onBackPressed once the clicked view's clickEffect completes.
 */
package com.midazo.sbc.screen.main.cflive.Betting

import android.view.View
import com.midazo.sbc.app.ShareActivity
import com.midazo.sbc.util.clickEffect
import io.reactivex.functions.Action

class BackClickListener(
    private val activity: ShareActivity,
    private val fragment: CfBetFragment,
    view: View
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The flag is set right away, before the click effect starts.
        fragment.appStore.setFlag(true)
        v.clickEffect().subscribe (object : Action {
            override fun run() {
                activity.onBackPressed()
            }
        })
    }
}
