package com.melvetix.resolver.contacts

/**
 * Fields start empty, and the setter never stores null in them.
 */
class EmailEntity {

    var _id: String = ""
    var contact_id: String = ""

    /**
     * 邮箱
     */
    var email: String = ""

    /**
     * 类型
     */
    var type: String = ""

    /**
     * 标签
     */
    var label: String = ""

    /**
     * 用户设置的名称
     */
    var display_name: String = ""
}
