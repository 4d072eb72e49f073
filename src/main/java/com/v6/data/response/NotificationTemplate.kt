package com.v6.data.response

/** Prepared notification texts the sender can pick from. */
class NotificationTemplate {

    class DataBean {
        var subject: String = ""
    }
}
