package com.melvetix.resolver.contacts

/**
 * Every field is a string, and phonetic_name_style holds the text form of the column value.
 */
class OrganizationEntity {
    /**
     * _ID
     */
    var _id: String = ""

    /**
     * contact_id
     */
    var contact_id: String = ""

    /**
     * 公司 data1
     */
    var company: String = ""

    /**
     * 头衔 data4
     */
    var title: String = ""

    /**
     * 部门 data5
     */
    var department: String = ""

    /**
     * 工作描述 data6
     */
    var job_description: String = ""

    /**
     * 符号 data7
     */
    var symbol: String = ""

    /**
     * 拼音公司名称 data8
     */
    var phonetic_name: String = ""

    /**
     * 办公地点 data9
     */
    var office_location: String = ""

    /**
     * 拼音名称风格 data10
     */
    var phonetic_name_style: String = ""

}
