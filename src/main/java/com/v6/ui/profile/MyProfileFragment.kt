package com.v6.ui.profile

/** The v6 name of the signed-in user's profile page, which the meeting home's drawer opens. */
typealias MyProfileFragment = com.cyrozo.ixrodex.ui.perference.PageMyProfile
