package com.midazo.sbc.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

// A settings row's button, drawn as its icon.
class SettingButtonView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    fun setImageViewIcon(@DrawableRes icon: Int) = setImageResource(icon)
}
