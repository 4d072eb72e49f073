package com.v6.ui.launch

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixrodex.palo.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** The splash page; tells LaunchActivity when the splash time is over. */
class SplashFragment : Fragment() {

    private val gotoNextPage = BehaviorSubject.createDefault(false)
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        handler.postDelayed({ gotoNextPage.onNext(true) }, SPLASH_TIME)
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    fun isGotoNextPage(): Observable<Boolean> = gotoNextPage.hide()

    fun stopPlayVideo() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val SPLASH_TIME = 2000L
    }
}
