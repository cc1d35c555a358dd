package com.midazo.sbc.util

import android.util.DisplayMetrics
import app.common.context.ContextHolder

val screenMetrics: Lazy<DisplayMetrics> = lazy { ContextHolder.application.resources.displayMetrics }
