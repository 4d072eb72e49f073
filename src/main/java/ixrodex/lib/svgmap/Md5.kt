package ixrodex.lib.svgmap

import com.melvetix.common.ext.getMD5

internal fun String.md5(): String = getMD5()
