package com.v6.ui.profile

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The user's content preferences; tells the feed when they were saved (true) or left as they were. */
class PreferVM {

    companion object {
        private val updatePreferences = PublishSubject.create<Boolean>()

        @JvmStatic
        fun getUpdatePreferences(): Observable<Boolean> = updatePreferences.hide()
    }
}
