package com.v6.data.response

/** Prepared notification texts the sender can pick from. */
class NotificationTemplate {
    var data: ArrayList<DataBean> = arrayListOf()

    class DataBean {
        var subject: String = ""
        var message: String = ""
    }
}
