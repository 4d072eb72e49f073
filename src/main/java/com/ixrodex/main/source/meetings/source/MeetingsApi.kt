/*
 * Wraps MeetingsService calls, adding the current user's token to each request and switching
 * threads before results reach subscribers.
 */
package com.ixrodex.main.source.meetings.source

import com.ixrodex.basic.BasicApi
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.entities.MessageInfo
import com.ixrodex.main.source.meetings.entities.PagerationMeeting
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.io2main

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MeetingsApi : BasicApi<MeetingsService>(MeetingsService::class.java) {

    /**
     * Each successful fetch overwrites the shared GlobalHelper.meetings list; a failed fetch
     * leaves it unchanged.
     */
    fun meetings() = api.let { it.meetings(user().token).compose(io2main()).doOnSuccess{ GlobalHelper.meetings = it } }

    fun meetingsV2() = api.let { it.meetingsV2(user().token).compose(io2main()) }

    /**
     * The default id comes from meeting() at call time, so calling with no argument refreshes the
     * current meeting and passes the result to setMeeting.
     */
    fun meeting(meetingId: String = meeting().id) = api.let {
        it.meeting(user().token, meetingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess{ setMeeting(it) }
    }

    fun getUserInfoCount() = api.let { it.getUserInfoCount(user().token).compose(io2main())}

}
