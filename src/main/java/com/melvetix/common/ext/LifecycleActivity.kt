package com.melvetix.common.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

val Fragment.lifecycleActivity: FragmentActivity? get() = activity
