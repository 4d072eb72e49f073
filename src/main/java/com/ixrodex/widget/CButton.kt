/*
 * Draws a TextView button whose rounded fill and outline are painted in onDraw whenever no
 * background drawable is set. A reversal mode swaps the fill and outline colors and switches to a
 * second text color. The init block reads the CButton styled attributes into observable
 * properties, and their observers update lazily built Paints or the text color and request a
 * redraw. Padding is widened by the stroke width, text may be recased through updateCase, and
 * compound drawables are sized from icon attributes and positioned around the measured text, or
 * stored for onLayout when they arrive before attributes are read.
 */
package com.ixrodex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.utils.ext.updateCase
import com.melvetix.common.ext.autoTextSize
import com.melvetix.common.ext.color

import kotlin.properties.Delegates

/**
 *　自定义radius Button
 * @attr  ref com.ixrodex.R.styleable#CButton
 *
 */

class CButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : TextView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Minimum text size in pixels for automatic sizing; -1 means unset, and then mFontSize is
     * applied directly.
     */
    var mAutoFontSize: Float = -1f
    /**
     * Setting this to true re-sends the current text so setText applies updateCase to it; setting
     * it to false leaves already recased text as it is.
     */
    var isFollowButtonCase: Boolean by Delegates.observable(true, { _, _, new ->
        if (new) super.setText(text)
    })
    /**
     * Only the text color is switched here; onDraw reads this flag each frame to choose between
     * the normal and reversal paints.
     */
    var isReversal: Boolean by Delegates.observable(false, { _, _, new ->
        run {
            if (new) {
                super.setTextColor(mFontReversalColor)
            } else {
                super.setTextColor(mFontColor)
            }
            postInvalidate()
        }
    })
    var mRadius: Float by Delegates.observable(0f, { _, _, _ -> run { postInvalidate() } })

    /**
     * stroke
     */
    var mStrokeColor: Int by Delegates.observable(0, { _, _, new ->
        run {
            // The stroke color also becomes the reversal fill color, so in reversal mode the
            // button is filled with its outline color.
            mStrokePaint.color = new
            mSolidReversalColor = new
            postInvalidate()
        }
    })
    /**
     * Assigned only by the mSolidColor observer, so the reversal outline uses the normal fill
     * color.
     */
    private var mStrokeReversalColor: Int by Delegates.observable(0, { _, _, new -> run { mStrokeReversalPaint.color = new } })

    /**
     * Updates both stroke paints and sets mStrokePadding to half the width, the inset onDraw uses
     * so a centered stroke stays inside the view.
     */
    var mStrokeWidth: Float by Delegates.observable(0f, { _, _, new ->
        run {
            mStrokePaint.strokeWidth = new
            mStrokeReversalPaint.strokeWidth = new
            mStrokePadding = if (new != 0f) new / 2 else new
        }
    })
    /**
     * Default padding, used by init only for sides whose padding is zero.
     */
    private val mLRPadding: Int by lazy { resources.getDimensionPixelSize(R.dimen.btn_lr_padding) }
    private val mTBPadding: Int by lazy { resources.getDimensionPixelSize(R.dimen.btn_tb_padding) }

    /**
     * Lazy, so the observers can reach it on their first assignment during init; when created it
     * copies the current color and width.
     */
    private val mStrokePaint: Paint by lazy {
        Paint().apply {
            this.color = mStrokeColor
            this.strokeWidth = mStrokeWidth
            this.style = Paint.Style.STROKE
            this.isAntiAlias = true
        }
    }
    private val mStrokeReversalPaint: Paint by lazy {
        Paint().apply {
            this.color = mStrokeReversalColor
            this.strokeWidth = mStrokeWidth
            this.style = Paint.Style.STROKE
            this.isAntiAlias = true
        }
    }

    /**
     * solid
     */
    var mSolidColor: Int by Delegates.observable(0, { _, _, new ->
        run {
            // Mirrors the mStrokeColor observer: the fill color becomes the reversal outline
            // color.
            mSolidPaint.color = new
            mStrokeReversalColor = new
            postInvalidate()
        }
    })
    private var mSolidReversalColor: Int by Delegates.observable(0, { _, _, new -> run { mSolidReversalPaint.color = new } })
    private val mSolidPaint: Paint by lazy {
        Paint().apply {
            this.color = mSolidColor
            this.style = Paint.Style.FILL_AND_STROKE
            this.isAntiAlias = true
        }
    }
    private val mSolidReversalPaint: Paint by lazy {
        Paint().apply {
            this.color = mSolidReversalColor
            this.style = Paint.Style.FILL_AND_STROKE
            this.isAntiAlias = true
        }
    }

    /**
     * font
     */

    var mFontSize: Float by Delegates.observable(0f, { _, _, new ->
        run {
            // Auto sizing is used only when a minimum was given and is below the requested size:
            // min 12px with size 16px calls autoTextSize(12, 16), while min 20px with size 16px
            // sets 16px directly.
            if (mAutoFontSize != -1f && mAutoFontSize < new) {
                autoTextSize(mAutoFontSize.toInt(), new.toInt())
            } else {
                this.setTextSize(TypedValue.COMPLEX_UNIT_PX, new)
            }
            postInvalidate()
        }
    })
    /**
     * Each text color is applied only while its mode is active, so assigning the inactive one just
     * records it until isReversal flips.
     */
    var mFontColor: Int by Delegates.observable(0, { _, _, new -> if (!isReversal) super.setTextColor(new) })
    var mFontReversalColor: Int by Delegates.observable(0, { _, _, new -> if (isReversal) super.setTextColor(new) })

    private var mStrokePadding: Float = 0f
    private val mButtonRectF: RectF

    /**
     * Null only while TextView's constructor runs, before this class's field initializers; false
     * during init and true afterwards.
     */
    private var isHokedParent: Boolean? = null

    private var mIconWidth: Int = 0
    private var mIconHeight: Int = 0

    /**
     * Becomes true at the end of init; until then setCompoundDrawables only stores its arguments.
     */
    private var isObtainStyledAttributes: Boolean = false
    private var isHokCompoundDrawables: Boolean = false
    /**
     * Slots hold left, top, right, bottom in setCompoundDrawables' parameter order.
     */
    private var mHokCompoundDrawables: Array<Drawable?>? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Passes R.style.CButtonStyle to TextView as the default style resource.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, R.style.CButtonStyle)
    init {
        mButtonRectF = RectF()
        isHokedParent = false
        val array = context.obtainStyledAttributes(attrs, R.styleable.CButton)
        // Read before mFontSize is assigned because the mFontSize observer consults it; an absent
        // minFontSize yields -1f.
        mAutoFontSize = array.getDimensionPixelSize(R.styleable.CButton_minFontSize, -1) + 0F
        isFollowButtonCase = array.getBoolean(R.styleable.CButton_isFollowButtonCase, true)
        // Set before the font colors, so its observer applies a still-zero color; the mFontColor
        // and mFontReversalColor assignments below then set the color for the active mode.
        isReversal = array.getBoolean(R.styleable.CButton_isReversal, context.resources.getBoolean(R.bool.btn_kong_xing))
        mStrokeColor = array.getColor(R.styleable.CButton_strokeColor, context.color(R.color.btn_stroke_color))
        mStrokeWidth = array.getDimensionPixelSize(R.styleable.CButton_strokeWidth, resources.getDimensionPixelSize(R.dimen.btn_stroke_width)) + 0F
        mSolidColor = array.getColor(R.styleable.CButton_solid, context.color(R.color.btn_solid))
        mRadius = array.getDimensionPixelSize(R.styleable.CButton_radius, resources.getDimensionPixelSize(R.dimen.btn_corners)) + 0F
        mFontSize = array.getDimensionPixelSize(R.styleable.CButton_fontSize, resources.getDimensionPixelSize(R.dimen.btn_font_size)) + 0F
        mFontColor = array.getColor(R.styleable.CButton_fontColor, context.color(R.color.btn_font_color))
        mFontReversalColor = array.getColor(R.styleable.CButton_fontReversalColor, context.color(R.color.btn_font_reversal_color))
        mIconWidth = array.getDimensionPixelSize(R.styleable.CButton_icon_width, -1)
        mIconHeight = array.getDimensionPixelSize(R.styleable.CButton_icon_height, -1)
        array.recycle()
        // Zero sides get the default padding, then every side grows by the stroke width:
        // paddingLeft 0, btn_lr_padding 16px and a 2px stroke give 18px. super.setPadding keeps
        // the override from adding the stroke twice.
        val left = if (paddingLeft == 0) mLRPadding else paddingLeft
        val top = if (paddingTop == 0) mTBPadding else paddingTop
        val right = if (paddingRight == 0) mLRPadding else paddingRight
        val bottom = if (paddingBottom == 0) mTBPadding else paddingBottom
        super.setPadding(left + mStrokeWidth.toInt(), top + mStrokeWidth.toInt(), right + mStrokeWidth.toInt(), bottom + mStrokeWidth.toInt())
        isObtainStyledAttributes = true
        isHokedParent = true
    }

    override fun onDraw(canvas: Canvas) {
        // Caps the corner radius at a semicircle: height 40px, stroke 2px and radius 30px give
        // min(19, 30) = 19.
        val min = Math.min(measuredHeight / 2 - mStrokeWidth / 2F, mRadius)
        if (background == null) {
            // With rounded corners the rect is inset by half the stroke so the centered outline
            // stays inside the view; with radius 0 it spans the whole view.
            val lessWidth = if (mRadius != 0F) mStrokePadding else 0F
            mButtonRectF.set(lessWidth, lessWidth, measuredWidth - lessWidth, measuredHeight - lessWidth)
            // Fill is drawn before the outline so the outline stays on top; reversal uses the
            // paints holding the exchanged colors.
            if (isReversal) {
                canvas.save()
                canvas.drawRoundRect(mButtonRectF, min, min, mSolidReversalPaint)
                canvas.restore()

                canvas.save()
                canvas.drawRoundRect(mButtonRectF, min, min, mStrokeReversalPaint)
                canvas.restore()
            } else {
                canvas.save()
                canvas.drawRoundRect(mButtonRectF, min, min, mSolidPaint)
                canvas.restore()

                canvas.save()
                canvas.drawRoundRect(mButtonRectF, min, min, mStrokePaint)
                canvas.restore()
            }
        }
        // TextView then draws the text and compound drawables over the shape.
        super.onDraw(canvas)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The stroke width is added only when this class paints the shape itself, that is, when no
        // background is set.
        if (background == null)
            super.setPadding(left + mStrokeWidth.toInt(), top + mStrokeWidth.toInt(), right + mStrokeWidth.toInt(), bottom + mStrokeWidth.toInt())
        else super.setPadding(left, top, right, bottom)
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // Cleared first, so the re-apply call from onLayout does not schedule another one.
        isHokCompoundDrawables = false
        if (mHokCompoundDrawables == null) {
            mHokCompoundDrawables = arrayOfNulls<Drawable>(4)
            mHokCompoundDrawables?.set(0, null)
            mHokCompoundDrawables?.set(1, null)
            mHokCompoundDrawables?.set(2, null)
            mHokCompoundDrawables?.set(3, null)
        }
        // Before init finishes the drawables are only stored and flagged for onLayout, when
        // measured sizes are known.
        if (!isObtainStyledAttributes) {
            isHokCompoundDrawables = true
            mHokCompoundDrawables?.set(0, left)
            mHokCompoundDrawables?.set(1, top)
            mHokCompoundDrawables?.set(2, right)
            mHokCompoundDrawables?.set(3, bottom)
        } else {
            val rect = Rect()
            val str = text.toString()
            // Bounds of the current text in the current paint, used to place icons beside the text
            // around the view's center.
            paint.getTextBounds(str, 0, str.length, rect)
            val iconLSize = confirmIconSize(left)
            // Example: measuredWidth 200, text width 60, drawable padding 8 and icon width 24 give
            // leftX = 100 - 60 - 8 - 24 = 8.
            val leftX = (measuredWidth / 2 - rect.width() - compoundDrawablePadding - iconLSize[0])
            left?.setBounds(leftX, 0, leftX + iconLSize[0], iconLSize[1])
            val iconTSize = confirmIconSize(top)
            val topY = (measuredHeight / 2 - rect.height() - compoundDrawablePadding - iconTSize[1])
            top?.setBounds(0, topY, iconTSize[0], topY + iconTSize[1])
            val iconRSize = confirmIconSize(right)
            // The right drawable keeps its origin at 0,0; only its size is set.
            right?.setBounds(0, 0, iconRSize[0], iconRSize[1])
            val iconBSize = confirmIconSize(bottom)
            val bottomY = (measuredHeight / 2 + rect.height() + compoundDrawablePadding)
            bottom?.setBounds(0, bottomY, iconBSize[0], bottomY + iconBSize[1])
            super.setCompoundDrawables(left, top, right, bottom)
        }
    }

    /**
     * A null drawable yields 0,0; -1 marks an unset icon dimension, and a single given side
     * derives the other from the intrinsic aspect ratio.
     */
    private fun confirmIconSize(drawable: Drawable?): Array<Int> {
        if (drawable == null) return arrayOf(0, 0)
        val width: Int
        val height: Int
        // Example: intrinsic 40x20 gives 0.5; mIconWidth 30 alone gives height 15, and mIconHeight
        // 10 alone gives width 20.
        val hRatioW: Float = drawable.intrinsicHeight / drawable.intrinsicWidth.toFloat()
        if (mIconWidth == -1 && mIconHeight == -1) {
            width = drawable.intrinsicWidth
            height = drawable.intrinsicHeight
        } else if (mIconWidth == -1 && mIconHeight != -1) {
            height = mIconHeight
            width = (height / hRatioW).toInt()
        } else if (mIconHeight == -1 && mIconWidth != -1) {
            width = mIconWidth
            height = (width * hRatioW).toInt()
        } else {
            width = mIconWidth
            height = mIconHeight
        }
        return arrayOf(width, height)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // isInEditMode is true in layout preview tools, where text is shown unchanged.
        if (isInEditMode) {
            super.setText(text, type)
        } else {
            // During TextView's constructor the delegated isFollowButtonCase is not yet
            // initialized, so text passes through unchanged.
            if (isHokedParent == null) {
                super.setText(text, type)
                return
            }
            val t: CharSequence? = if (text != null && isFollowButtonCase) text.toString().updateCase(AppConfig.BUTTON_CASE) else text
            super.setText(t, type)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // onLayout runs after measurement, so stored drawables are positioned from real measured
        // sizes; the re-applying call clears the flag.
        if (isHokCompoundDrawables) {
            val drawableLeft = mHokCompoundDrawables?.get(0)
            val drawableTop = mHokCompoundDrawables?.get(1)
            val drawableRight = mHokCompoundDrawables?.get(2)
            val drawableBottom = mHokCompoundDrawables?.get(3)
            setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom)
        }
    }
}
