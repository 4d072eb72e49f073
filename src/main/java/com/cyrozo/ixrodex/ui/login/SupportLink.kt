package com.cyrozo.ixrodex.ui.login

import com.ixrodex.main.source.config.entities.Config

/**
 * Support opens a web page when the config gives a support URL; otherwise it is an e-mail.
 */
fun isOpenLink(config: Config): Boolean = !config.support.url.isNullOrBlank()
