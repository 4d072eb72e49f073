package com.melvetix.common.concurrent.priority

enum class Priority {
    DEFAULT
}
