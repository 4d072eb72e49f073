package com.melvetix.common.ext

enum class TextCase { Uppercase, Lowercase, Firstcase, Titlecase, Customcase }
