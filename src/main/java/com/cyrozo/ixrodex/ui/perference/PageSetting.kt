/*
 * Declares tempBio, a mutable top-level string that any code can read or reassign.
 */
package com.cyrozo.ixrodex.ui.perference

var tempBio = ""
