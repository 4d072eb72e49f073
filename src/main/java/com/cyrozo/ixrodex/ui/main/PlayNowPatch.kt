package com.cyrozo.ixrodex.ui.main

import com.ixrodex.qrcode.screen.ApacQrCodeFragment

/** "Play now": scans the game's QR code. */
fun toPlayNow(activity: MainActivity) = activity.start(ApacQrCodeFragment())
