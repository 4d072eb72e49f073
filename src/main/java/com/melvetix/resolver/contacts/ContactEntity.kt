package com.melvetix.resolver.contacts

/**
 *     联系人描述实体
 */
data class ContactEntity(
    /**
     * 配置文件对象
     */
    val profile: ProfileEntity,

    /**
     * 联系人号码列表
     */
    val phones: List<PhoneEntity>,
    /**
     * 联系人邮箱列表
     */
    val emails: List<EmailEntity>,
    /**
     * 联系人地址列表
     */
    val address: List<AddressEntity>,
    /**
     * 联系人组织信息列表
     */
    val organization: List<OrganizationEntity>

)
