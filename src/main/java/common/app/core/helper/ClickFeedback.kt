package common.app.core.helper

import android.content.Context
import android.media.AudioManager
import app.common.context.ContextHolder

// The key click sound that answers a tap on a bet button.
object ClickFeedback {
    fun performFeedback() {
        (ContextHolder.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager).playSoundEffect(AudioManager.FX_KEY_CLICK)
    }
}
