/*
 * Base activity for NFC screens that shows a draggable card at the bottom of a full-width window
 * and passes each received intent to a subclass. On create and on each new intent, resolveIntent
 * turns the intent into an NfcEntity and hands it to onResolvedIntent. While the activity is
 * resumed, foreground dispatch routes tag intents back to this same activity through onNewIntent.
 * Subclasses update the card through the protected setters, and the setters that change text or
 * visibility call notifyLoadingBlockRectUpdated so the card's resting rectangle is read again
 * after layout. Touch handling drags the card down or sideways, then on release either animates it
 * back or slides it off and finishes.
 */
package com.melvetix.nfc

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.PendingIntent
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.melvetix.R
import com.melvetix.common.DeviceUtils
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.addOnPreDrawListenerOnce
import com.melvetix.common.ext.clipboard
import com.melvetix.common.ext.getLocationInWindow
import com.melvetix.common.ext.getNfcAdapter
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.isMotionOnTargetView
import com.melvetix.common.ext.isNfcEnable
import com.melvetix.common.ext.isNfcSupport
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toNfcSetting
import com.melvetix.common.ext.toast
import com.melvetix.common.ext.visible
import com.melvetix.widget.dialog.CXDialog

import java.nio.charset.Charset
import java.util.Locale

/**
 * NFC基础Activity
 */
abstract class NfcBasicActivity : BasicActivity() {

    /*
        Loading Block 的Touch相关变量
     */
    private var isMotionOnLoadingBlock = false
    /**
     * Set once a drag passes mShortDistance horizontally; it and isMovingLoadingBlockY exclude
     * each other, so one gesture moves the card along one axis only.
     */
    private var isMovingLoadingBlockX = false
    private var isMovingLoadingBlockY = false
    /**
     * True from animation start to end; while set, onTouchEvent ignores new gestures so a drag
     * cannot fight the settle or dismiss animation.
     */
    private var isAnimLocationBlock = false
    /**
     * True between a content change and the next pre-draw, when mLoadingBlockRect may be stale;
     * touches are ignored meanwhile.
     */
    private var isUpdatingLoadingBlockRect = false
    /**
     * Raw screen coordinates of ACTION_DOWN; they are not updated during moves, so every delta is
     * measured from the start of the gesture.
     */
    private var mMoveLastX = 0f
    private var mMoveLastY = 0f
    /**
     * Collects the gesture's events to compute release velocity; obtained on the first handled
     * event and recycled on ACTION_UP.
     */
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * Resting position of the card in window coordinates and the origin for all drag and animation
     * math; replaced when a pre-draw listener registered by notifyLoadingBlockRectUpdated runs.
     */
    private var mLoadingBlockRect: Rect = Rect()//init as empty

    /*
        NFC相关变量
     */
    private val mNfcAdapter: NfcAdapter? by lazy { getNfcAdapter() }
    /**
     * Relaunches this same concrete class with FLAG_ACTIVITY_SINGLE_TOP, so tags dispatched while
     * it is on top arrive in onNewIntent instead of starting a new instance.
     */
    private val mPendingIntent: PendingIntent by lazy {
        val intent = Intent(this, this::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        PendingIntent.getActivity(this, 0, intent, 0)
    }
    /**
     * Single NDEF text record, language English and UTF-8 encoded, offered for foreground push
     * while resumed.
     */
    private val mNdefPushMessage: NdefMessage by lazy {
        val output = "Message from ${string(R.string.app_name)}"
        NdefMessage(
            arrayOf(newTextRecord(output, Locale.ENGLISH, true))
        )
    }

    /*
        视为滑动的距离阈值
     */
    private val mShortDistance = 10 * 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.inf_nfc_basic_activity)
        // Marks the rect as updating until the first pre-draw, so touches before layout are
        // ignored and mLoadingBlockRect gets the laid-out position.
        notifyLoadingBlockRectUpdated()
        // Sizes the window to the screen width and the screen height minus the status bar,
        // anchored at the bottom; the changed attributes are assigned back to the window so they
        // take effect.
        window?.attributes?.apply {
            this.width = DeviceUtils.screenWidth
            this.width = DeviceUtils.screenWidth
            this.height = DeviceUtils.screenHeight - DeviceUtils.statusBarHeight
            this.gravity = Gravity.BOTTOM
        }.also { window?.attributes = it }
        // Without NFC hardware a non-cancelable dialog is shown and its OK button finishes the
        // activity; returning here skips resolveIntent, so the subclass gets no entity.
        if (!isNfcSupport()) {
            CXDialog(this)
                .title(R.string.app_name)
                .message(R.string.inf_nfc_not_support)
                .cancelable(false)
                .onOK { it.dismiss();finish() }
                .show()
            return
        }
        resolveIntent(intent)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null || isAnimLocationBlock || isUpdatingLoadingBlockRect) {
            //无event 或 正在更新位置矩形信息 或 正在动画回弹 不处理单击事件
            return super.onTouchEvent(event)
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        mVelocityTracker?.addMovement(event)
        when (event.action) {
            //按下时，若按在Loading Block上，则进行标记
            MotionEvent.ACTION_DOWN -> {
                // Only a gesture that starts inside the card can drag it; a missing view counts as
                // outside.
                isMotionOnLoadingBlock = findViewById<LinearLayout>(R.id.inf_nfc_card_block)?.let {
                    it.isMotionOnTargetView(event)
                } ?: false
                mMoveLastX = event.rawX
                mMoveLastY = event.rawY
            }
            //抬起时
            MotionEvent.ACTION_UP -> {
                findViewById<LinearLayout>(R.id.inf_nfc_card_block).let {
                    val rect = it.getLocationInWindow()
                    // Units of 1000 give velocities in pixels per second for the thresholds below.
                    mVelocityTracker?.computeCurrentVelocity(1000)
                    /*
                     依据位置及速度判断当前块应该动画归位或结束
                     */
                    var finishAnim = false
                    // Vertical release: dismiss when the card has moved down more than half its
                    // height or was flung down faster than 3072 px/s. A 400 px card moved 210 px
                    // slides to rest top + 400 and then finishes; moved 150 px slowly, it returns
                    // to rest top.
                    if (isMovingLoadingBlockY) {
                        val moved = rect.top - mLoadingBlockRect.top
                        val velocityY = mVelocityTracker?.yVelocity ?: 0F
                        val toY: Int = when {
                            moved >
                                findViewById<LinearLayout>(R.id.inf_nfc_card_block).measuredHeight / 2
                                || velocityY > 3 * 1024 -> {
                                finishAnim = true
                                mLoadingBlockRect.top + findViewById<LinearLayout>(R.id.inf_nfc_card_block).measuredHeight
                            }
                            else -> mLoadingBlockRect.top
                        }
                        // Animates only the vertical position from where the card was released,
                        // keeping the resting left and right edges, over 280 ms.
                        ValueAnimator.ofInt(rect.top, toY).apply {
                            this.addUpdateListener {
                                val animY = it.animatedValue as Int
                                findViewById<LinearLayout>(R.id.inf_nfc_card_block).layout(
                                    mLoadingBlockRect.left,
                                    animY,
                                    mLoadingBlockRect.right,
                                    animY + findViewById<LinearLayout>(R.id.inf_nfc_card_block).measuredHeight
                                )
                            }
                            this.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {}

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationStart(animation: Animator) {
                                    isAnimLocationBlock = true
                                }

                                // finishAnim is captured by reference, so the value chosen above
                                // decides whether the activity closes when the slide ends.
                                override fun onAnimationEnd(animation: Animator) {
                                    isAnimLocationBlock = false
                                    if (finishAnim) {
                                        finish()
                                    }
                                }
                            })
                            this.duration = 280
                            this.interpolator = AccelerateDecelerateInterpolator()
                        }.start()
                    }
                    // Horizontal release in either direction: dismiss when moved more than 3/7 of
                    // the width (integer math, 300 px for a 700 px card) or flung faster than 4096
                    // px/s, sliding one card width left or right of rest; otherwise return to rest
                    // left.
                    if (isMovingLoadingBlockX) {
                        val moved = rect.left - mLoadingBlockRect.left
                        val velocityX = mVelocityTracker?.xVelocity ?: 0F
                        val toX: Int = when {
                            moved >
                                3 * findViewById<LinearLayout>(R.id.inf_nfc_card_block).measuredWidth / 7
                                || velocityX > 4 * 1024 -> {
                                finishAnim = true
                                mLoadingBlockRect.left + findViewById<LinearLayout>(R.id.inf_nfc_card_block).measuredWidth
                            }
                            -moved >
                                3 * findViewById<LinearLayout>(R.id.inf_nfc_card_block).measuredWidth / 7
                                || velocityX < -4 * 1024 -> {
                                finishAnim = true
                                mLoadingBlockRect.left - findViewById<LinearLayout>(R.id.inf_nfc_card_block).measuredWidth
                            }
                            else -> mLoadingBlockRect.left
                        }
                        ValueAnimator.ofInt(rect.left, toX).apply {
                            this.addUpdateListener {
                                val animX = it.animatedValue as Int
                                findViewById<LinearLayout>(R.id.inf_nfc_card_block).layout(
                                    animX,
                                    mLoadingBlockRect.top,
                                    animX + findViewById<LinearLayout>(R.id.inf_nfc_card_block).measuredWidth,
                                    mLoadingBlockRect.bottom
                                )
                            }
                            this.addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator) {}

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationStart(animation: Animator) {
                                    isAnimLocationBlock = true
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    isAnimLocationBlock = false
                                    if (finishAnim) {
                                        finish()
                                    }
                                }
                            })
                            this.duration = 280
                            this.interpolator = AccelerateDecelerateInterpolator()
                        }.start()
                    }

                }
                // Per-gesture state is reset after every release, whether or not a drag happened,
                // so the next ACTION_DOWN starts fresh.
                isMovingLoadingBlockX = false
                isMovingLoadingBlockY = false
                isMotionOnLoadingBlock = false
                mVelocityTracker?.recycle()
                mVelocityTracker = null
            }
            //滑动时
            MotionEvent.ACTION_MOVE -> {
                val rawX = event.rawX
                val rawY = event.rawY
                var left = mLoadingBlockRect.left
                var top = mLoadingBlockRect.top
                var right = mLoadingBlockRect.right
                var bottom = mLoadingBlockRect.bottom
                // dX and dY are total displacement since ACTION_DOWN applied to the resting rect,
                // so the card follows the finger directly instead of adding up per-event steps.
                val dY = (rawY - mMoveLastY).toInt()
                val dX = (rawX - mMoveLastX).toInt()
                //上下，只允许向下移动
                if (isMotionOnLoadingBlock && !isMovingLoadingBlockX) {
                    // The axis locks once displacement exceeds mShortDistance (60 px), and after
                    // that every move is applied. max keeps the card from rising above rest: a dY
                    // of -30 leaves top unchanged.
                    if (isMovingLoadingBlockY || Math.abs(dY) > mShortDistance) {
                        isMovingLoadingBlockY = true
                        top = Math.max(top + dY, top)
                        bottom = Math.max(bottom + dY, bottom)
                        findViewById<LinearLayout>(R.id.inf_nfc_card_block).layout(left, top, right, bottom)
                        // Returning true consumes the move so super does not also handle it.
                        return true
                    }
                }
                //左右
                if (isMotionOnLoadingBlock && !isMovingLoadingBlockY) {
                    // Horizontal drags move in both directions once past 60 px, but only if no
                    // vertical drag began in this gesture.
                    if (isMovingLoadingBlockX || Math.abs(dX) > mShortDistance) {
                        isMovingLoadingBlockX = true
                        left += dX
                        right += dX
                        findViewById<LinearLayout>(R.id.inf_nfc_card_block).layout(left, top, right, bottom)
                        return true
                    }
                }
            }
            else -> {
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Receives tags dispatched through mPendingIntent while this activity is on top.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        resolveIntent(intent)
    }

    /**
     * If NFC is off, the user is sent to NFC settings and cancelling finishes the activity;
     * dispatch is still enabled below. Null filters and tech lists make foreground dispatch
     * deliver any discovered tag here, and a null adapter skips both calls.
     */
    override fun onResume() {
        if (!isNfcEnable()) {
            toNfcSetting(onCancel = { finish() })
        }
        mNfcAdapter?.enableForegroundDispatch(this, mPendingIntent, null, null)
        mNfcAdapter?.enableForegroundNdefPush(this, mNdefPushMessage)
        super.onResume()
    }

    /**
     * Foreground dispatch and push are released when leaving the foreground and enabled again in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        mNfcAdapter?.disableForegroundDispatch(this)
        mNfcAdapter?.disableForegroundNdefPush(this)
    }

    /**
     * Builds an NFC Forum Text record payload: a status byte, then the ASCII language code, then
     * the encoded text.
     */
    private fun newTextRecord(
        text: String,
        locale: Locale,
        encodeInUtf8: Boolean
    ): NdefRecord {
        val langBytes = locale.language.toByteArray(Charset.forName("US-ASCII"))
        val textBytes =
            text.toByteArray(Charset.forName(if (encodeInUtf8) "UTF-8" else "UTF-16"))
        // Bit 7 of the status byte flags UTF-16 and the low bits hold the language code length;
        // for English in UTF-8 the status is 0 + 2 and the payload is [2, 'e', 'n', text bytes].
        val utf16Bit: Int = if (encodeInUtf8) 0 else 1 shl 7
        val status = (utf16Bit + langBytes.size).toChar()
        val data = ByteArray(1 + langBytes.size + textBytes.size)
        data[0] = status.toByte()
        System.arraycopy(langBytes, 0, data, 1, langBytes.size)
        System.arraycopy(textBytes, 0, data, 1 + langBytes.size, textBytes.size)
        // Well-known TNF with type RTD_TEXT and an empty id.
        return NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, ByteArray(0), data)
    }

    /**
     * Null intents are dropped; any other, including the launch intent, goes to
     * NfcEntity.resolveFromIntent and the result to the subclass.
     */
    private fun resolveIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        onResolvedIntent(NfcEntity.resolveFromIntent(intent))
    }

    /**
     * Called with each resolved intent, from onCreate when NFC is supported and from onNewIntent.
     */
    abstract fun onResolvedIntent(entity: NfcEntity)

    //=== layout ====================================

    protected fun setLoadingDesc(desc: String) {
        findViewById<TextView>(R.id.inf_nfc_card_desc)?.let {
            it.text = desc
        }
        // Text changes can change the card height, so the resting rect is read again after the
        // next layout.
        notifyLoadingBlockRectUpdated()
    }

    protected fun setLoadingTitle(title: String) {
        findViewById<TextView>(R.id.inf_nfc_card_title)?.let {
            it.text = title
        }
        notifyLoadingBlockRectUpdated()
    }

    protected fun setLoadingColor(colors: ColorStateList) {
        findViewById<ProgressBar>(R.id.inf_nfc_card_loading_bar)?.let {
            it.indeterminateTintList = colors
        }
    }

    protected fun setLoadingLogo(resId: Int) {
        findViewById<ImageView>(R.id.inf_nfc_card_logo)?.let {
            it.setImageResource(resId)
        }
    }

    protected fun setNfcBarContent(entity: NfcEntity) {
        // Each parsed message string goes on its own line, and a null result shows "Empty Tag";
        // the copy button copies exactly this shown text under the clipboard label "NFC".
        val content = entity.parseNdefMessages2Strings()?.joinToString("\n") ?: "Empty Tag"

        // Switches the card from loading state to result state: spinner hidden, divider, content
        // and copy button shown.
        findViewById<ProgressBar>(R.id.inf_nfc_card_loading_bar)?.let { it.gone() }
        findViewById<View>(R.id.inf_nfc_card_divider)?.let { it.visible() }
        findViewById<TextView>(R.id.inf_nfc_card_content)?.let { it.visible() }
        findViewById<TextView>(R.id.inf_nfc_card_content)?.text = content
        findViewById<ImageView>(R.id.inf_nfc_card_copy)?.let { it.visible() }
        findViewById<ImageView>(R.id.inf_nfc_card_copy)?.let {
            it.onClick {
                clipboard("NFC", content)
                toast(R.string.inf_nfc_clipboard)
            }
        }
        notifyLoadingBlockRectUpdated()
    }

    /**
     * Same result layout as the entity overload, for text the caller already prepared; null shows
     * "Empty Tag".
     */
    protected fun setNfcBarContent(content: String?) {
        val msg = content ?: "Empty Tag"

        findViewById<ProgressBar>(R.id.inf_nfc_card_loading_bar)?.let { it.gone() }
        findViewById<View>(R.id.inf_nfc_card_divider)?.let { it.visible() }
        findViewById<TextView>(R.id.inf_nfc_card_content)?.let { it.visible() }
        findViewById<TextView>(R.id.inf_nfc_card_content)?.text = msg
        findViewById<ImageView>(R.id.inf_nfc_card_copy)?.let { it.visible() }
        findViewById<ImageView>(R.id.inf_nfc_card_copy)?.let {
            it.onClick {
                clipboard("NFC", msg)
                toast(R.string.inf_nfc_clipboard)
            }
        }
        notifyLoadingBlockRectUpdated()
    }

    /**
     * Returns the card to loading state, clearing the content text and giving the copy button an
     * empty click action so it no longer copies the earlier result.
     */
    protected fun showNfcBarLoading() {
        findViewById<ProgressBar>(R.id.inf_nfc_card_loading_bar)?.let { it.visible() }
        findViewById<View>(R.id.inf_nfc_card_divider)?.let { it.gone() }
        findViewById<TextView>(R.id.inf_nfc_card_content)?.let { it.gone() }
        findViewById<ImageView>(R.id.inf_nfc_card_copy).visible()

        findViewById<TextView>(R.id.inf_nfc_card_content)?.let {
            it.text = ""
        }
        findViewById<ImageView>(R.id.inf_nfc_card_copy)?.let { it.visible() }
        findViewById<ImageView>(R.id.inf_nfc_card_copy)?.let {
            it.onClick {
            }
        }
        notifyLoadingBlockRectUpdated()
    }

    /**
     * 更新Loading Block Rect信息
     */
    private fun notifyLoadingBlockRectUpdated() {
        // The flag blocks touches until the pre-draw listener runs; that listener stores the
        // card's window rect as the new rest position, clears the flag and returns true so the
        // frame still draws.
        isUpdatingLoadingBlockRect = true
        findViewById<LinearLayout>(R.id.inf_nfc_card_block).addOnPreDrawListenerOnce {
            mLoadingBlockRect = findViewById<LinearLayout>(R.id.inf_nfc_card_block).getLocationInWindow()
            isUpdatingLoadingBlockRect = false
            return@addOnPreDrawListenerOnce true
        }
    }
}
