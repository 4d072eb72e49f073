package com.ixrodex.widget.wheel.date

enum class AmOrPm { AM, PM }
