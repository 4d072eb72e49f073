/*
 * Role checks that compare a user's role with fixed strings; a null role gives false.
 */
@file:JvmName("RecruiterRateNoteManagerKt")

package com.ixrodex.attendees.ui.recruiter_student

import com.ixrodex.basic.BasicUserEntity

fun BasicUserEntity.isRecruiter() =
    "recruiter" == role

fun BasicUserEntity.isStudent() =
    "student" == role
