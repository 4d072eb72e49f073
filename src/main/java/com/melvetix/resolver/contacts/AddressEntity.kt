package com.melvetix.resolver.contacts

/**
 * Fields start empty, and the setter never stores null in them.
 */
class AddressEntity {

    /**
     * _id
     */
    var _id: String = ""

    /**
     * contact_id
     */
    var contact_id: String = ""

    /**
     * 地址 data1
     */
    var address: String = ""

    /**
     * 类型 data2
     */
    var type: String = ""

    /**
     * 标签 data3
     */
    var label: String = ""

}
