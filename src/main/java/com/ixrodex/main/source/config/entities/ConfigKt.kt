/*
 * Classifies an email address by comparing its domain with the comma-separated recruiter or
 * student domain lists held in a Config. Each check returns false first for input that fails
 * isEmail or for an empty domain list.
 */
@file:JvmName("ConfigKt")

package com.ixrodex.main.source.config.entities

import com.melvetix.common.ext.isEmail

/**
 * Entries are not trimmed, so "a.com, b.com" yields " b.com" with a leading space.
 */
fun Config.recruiterDomainArray() = recruiterDomain.split(",")

// A comma-separated list is matched entry by entry, with or without a leading "@".
fun Config.isRecruiterDomain(email: String): Boolean {
    if (!email.isEmail()) return false
    if (this.recruiterDomain.isEmpty()) return false
    val emailDomain = email.split("@")[1]
    return if (!this.recruiterDomain.contains(",")) this.recruiterDomain == emailDomain || this.recruiterDomain == "@${emailDomain}" else this.recruiterDomain.split(
        ","
    ).contains(emailDomain) || this.recruiterDomain.split(",").contains("@${emailDomain}")
}

fun Config.isStudentDomain(email: String): Boolean {
    if (!email.isEmail()) return false
    if (this.studentDomain.isEmpty()) return false
    val emailDomain = email.split("@")[1]
    return if (!this.studentDomain.contains(",")) this.studentDomain == emailDomain || this.studentDomain == "@${emailDomain}" else this.studentDomain.split(
        ","
    ).contains(emailDomain) || this.studentDomain.split(",").contains("@${emailDomain}")
}
