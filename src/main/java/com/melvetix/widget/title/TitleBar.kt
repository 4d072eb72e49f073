/*
 * Implements a title bar view that inflates R.layout.inf_title_bar and fills its left, title and
 * right LinearLayout containers, drawing under a translucent status bar whose height is added to
 * its top padding, its minimum height and its measured height. Construction takes defaults from
 * TitleGlobal's configuration, or from a fresh one in edit mode. initAttr then pushes the XML
 * attributes through the property setters, which create the main and minor title TextViews on
 * first use and afterwards only restyle them. Title text is case-formatted per the configuration,
 * and each displayed main title is reported to TitleGlobal.onTitleChange. When the bar becomes
 * visible it chooses status bar icon colors from its background, and while attached it keeps an
 * AndroidBug5497Workaround listener registered.
 */
package com.melvetix.widget.title

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.palette.graphics.Palette

import com.melvetix.R
import com.melvetix.common.DeviceUtils
import com.melvetix.common.ext.TextCase
import com.melvetix.common.ext.autoTextSize
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.toUpperCase
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.dimen

import kotlin.math.max

import qiu.niorgai.StatusBarCompat

open class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleRes) {
    companion object {
        /**
         * Set as this view's tag in init, so findViewWithTag with this value can locate a bar in a
         * hierarchy.
         */
        const val tag = "INF_TITLE_BAR_TAG"
    }
    /**
     * 设置是否自动解决键盘遮挡问题
     */
    var mKeyboardIssuesFixed: AndroidBug5497Workaround?=null

    /**
     * 配置
     */
    var mTitleConfig: TitleGlobal.Configuration
    /**
     * 标题
     */
    var mMainTitle = ""
        set(value) {
            // The main title TextView is created lazily here, at index 0 of title_container, using
            // the size and color set earlier. Later calls reuse it, which is why the other
            // main-title setters only touch an existing view.
            field = value
            var mainTitle = this@TitleBar.findViewById<TextView>(R.id.infrastructure_titlebar_main_title)
            if (mainTitle == null) {
                mainTitle = TextView(context)
                // A color of 0 counts as unset, so a contrast color is derived from the background
                // instead.
                if (mMainTitleColor == 0) {
                    mMainTitleColor = autoTitleColor()
                }
                mainTitle.setTextColor(mMainTitleColor)
                mainTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMainTitleSize)
                mainTitle.gravity = Gravity.CENTER
                mainTitle.id = R.id.infrastructure_titlebar_main_title
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                mainTitle.layoutParams = params
                val titleContainer = this@TitleBar.findViewById<LinearLayout>(R.id.title_container)
                titleContainer.addView(mainTitle, 0)
            }
            val mainTitleElement = mainTitle
            // A non-zero font resource wins over the style. With no font,
            // Typeface.defaultFromStyle applies mMainTitleStyle alone.
            mainTitleElement.typeface =  if (mMainTitleFont!=0) ResourcesCompat.getFont(context,mMainTitleFont) else Typeface.defaultFromStyle(mMainTitleStyle)
            if (mMainTitle.isEmpty()) {
                mainTitleElement.gone()
            } else {
                mainTitleElement.visible()
            }
            // Every assignment adds a listener, but each removes itself on its first pre-draw.
            // Measuring waits until then because the three containers have no measured widths
            // before layout.
            mainTitleElement.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    var titleContainer = this@TitleBar.findViewById<LinearLayout>(R.id.title_container)
                    // Resets the padding to dp_4 and calls autoTextSize around mMainTitleSize
                    // before measuring, so the overflow check starts from the normal state rather
                    // than a previous truncated one.
                    titleContainer.setPadding(dimen(R.dimen.dp_4), dimen(R.dimen.dp_4), dimen(R.dimen.dp_4), dimen(R.dimen.dp_4))
                    mainTitleElement.autoTextSize(mMainTitleSize.toInt() - 1, mMainTitleSize.toInt())
                    val textWidth = mainTitleElement.paint.measureText(mMainTitle)
                    val titleContainerLab = this@TitleBar.findViewById<LinearLayout>(R.id.title_container)
                    val leftContainer = this@TitleBar.findViewById<LinearLayout>(R.id.left_container)
                    val rightContainer = this@TitleBar.findViewById<LinearLayout>(R.id.right_container)

                    // Overflows when the text is wider than the container minus both side
                    // containers. Example: 360 wide, left 48, right 48 leaves 264, so a 300 px
                    // title switches to one line, insets equal to the side widths, autoTextSize
                    // down toward sp_12, and an end ellipsis.
                    if (textWidth > titleContainerLab.measuredWidth - leftContainer.measuredWidth - rightContainer.measuredWidth) {
                        titleContainer.setPadding(leftContainer.measuredWidth, dimen(R.dimen.dp_4), rightContainer.measuredWidth, dimen(R.dimen.dp_4))
                        mainTitleElement.setLines(1)
                        mainTitleElement.autoTextSize(context.dimen(R.dimen.sp_12), mMainTitleSize.toInt())
                        mainTitleElement.ellipsize = TextUtils.TruncateAt.END
                    }
                    // Returning false cancels this draw pass, so the frame is redone with the new
                    // padding and text size instead of first drawing the unadjusted title.
                    mainTitleElement.viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }
            })
            // ignorCaseFormat must be set before mMainTitle for it to take effect, which initAttr
            // does. Titlecase lowercases the whole string first, then applies toUpperCase(0, 1) to
            // each space-separated word.
            if (ignorCaseFormat.not()) {
                mainTitleElement.text = when (mTitleConfig.mMainTitleCase) {
                    TextCase.Uppercase -> mMainTitle.toUpperCase()
                    TextCase.Lowercase -> mMainTitle.toLowerCase()
                    TextCase.Firstcase -> mMainTitle.toUpperCase(0, 1)
                    TextCase.Titlecase -> mMainTitle.toLowerCase().split(" ").joinToString(" ") {
                        it.toUpperCase(0, 1)
                    }
                    TextCase.Customcase -> mMainTitle
                }
            } else {
                mainTitleElement.text = mMainTitle
            }
            // Reports the formatted text actually shown, not the raw value stored in mMainTitle.
            TitleGlobal.onTitleChange(mainTitleElement.text.toString())
        }

    /**
     * 标题大小 px
     */
    var mMainTitleSize = 0f
        set(value) {
            // If the TextView does not exist yet, the stored value is applied later when
            // mMainTitle creates it.
            field = value
            this@TitleBar.findViewById<TextView>(R.id.infrastructure_titlebar_main_title)?.let { textView ->
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMainTitleSize)
            }
        }
    /**
     * 标题颜色
     */
    var mMainTitleColor = 0
        set(value) {
            field = value
            this@TitleBar.findViewById<TextView>(R.id.infrastructure_titlebar_main_title)?.let { textView ->
                textView.setTextColor(mMainTitleColor)
            }
        }

    /**
     * 标题字体样式
     */
    var mMainTitleFont = 0
        set(value) {
            field = value
            // Any exception from loading the font, such as a resource id that cannot be resolved,
            // is swallowed, and the TextView keeps its current typeface.
            try {
                val fontFamily = ResourcesCompat.getFont(this@TitleBar.context, mMainTitleFont)
                this@TitleBar.findViewById<TextView>(R.id.infrastructure_titlebar_main_title)?.let { textView ->
                    textView.typeface = fontFamily
                }
            } catch (e: Exception) {
            }
        }


    /**
     * 标题字体样式
     */
    var mMainTitleStyle = 0
        set(value) {
            field = value
            // With no font resource a null family is passed, so TextView falls back to the default
            // typeface with mMainTitleStyle applied.
            val fontFamily: Typeface? = if (mMainTitleFont != 0) ResourcesCompat.getFont(this@TitleBar.context, mMainTitleFont) else null
            this@TitleBar.findViewById<TextView>(R.id.infrastructure_titlebar_main_title)?.let { textView ->
                textView.setTypeface(fontFamily, mMainTitleStyle)
            }
        }
    /**
     * 是否忽略自动格式化titleCase
     */
    var ignorCaseFormat = false

    /**
     * 二级title
     */
    var mMinorTitle = ""
        set(value) {
            // Created lazily like the main title. Unlike the main title, it is never passed to
            // TitleGlobal.onTitleChange and ignorCaseFormat does not apply to it.
            field = value
            var minorTitle = this@TitleBar.findViewById<TextView>(R.id.infrastructure_titlebar_minor_title)
            if (minorTitle == null) {
                minorTitle = TextView(context)
                if (mMinorTitleColor == 0) {
                    mMinorTitleColor = autoTitleColor()
                }
                minorTitle.setTextColor(mMinorTitleColor)
                minorTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMinorTitleSize)
                minorTitle.id = R.id.infrastructure_titlebar_minor_title
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                minorTitle.layoutParams = params
                val parent = this@TitleBar.findViewById<LinearLayout>(R.id.title_container)
                // Goes right after index 0, which holds the main title whenever that view already
                // exists, and at index 0 when the container is empty.
                parent.addView(minorTitle, if (parent.childCount > 0) 1 else 0)
            }
            val minorTitleElement = minorTitle
            minorTitleElement.typeface = if (mMinorTitleFont!=0)  ResourcesCompat.getFont(context,mMinorTitleFont) else  Typeface.defaultFromStyle(mMinorTitleStyle)
            if (mMinorTitle.isEmpty()) {
                minorTitleElement.gone()
            } else {
                minorTitleElement.visible()
            }

            minorTitleElement.text = when (mTitleConfig.mMinorTitleCase) {
                TextCase.Uppercase -> mMinorTitle.toUpperCase()
                TextCase.Lowercase -> mMinorTitle.toLowerCase()
                TextCase.Firstcase -> mMinorTitle.toUpperCase(0, 1)
                // Unlike the main title, the string is not lowercased first, so letters after the
                // first in each word keep their case.
                TextCase.Titlecase -> mMinorTitle.split(" ").joinToString(" ") {
                    it.toUpperCase(0, 1)
                }
                TextCase.Customcase -> mMinorTitle
            }
        }

    /**
     * 标题样式
     */
    var mMinorTitleStyle = 0
        set(value) {
            field = value
            // Mirrors mMainTitleStyle: a null family means the default typeface with the given
            // style.
            val fontFamily: Typeface? = if (mMinorTitleFont != 0) ResourcesCompat.getFont(this@TitleBar.context, mMinorTitleFont) else null
            this@TitleBar.findViewById<TextView>(R.id.infrastructure_titlebar_minor_title)?.let { textView ->
                textView.setTypeface(fontFamily, mMinorTitleStyle)
            }
        }

    /**
     * 二级标题大小 px
     */
    var mMinorTitleSize = 0f
        set(value) {
            field = value
            this@TitleBar.findViewById<TextView>(R.id.infrastructure_titlebar_minor_title)?.let { textView ->
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMinorTitleSize)
            }
        }
    /**
     * A value of 0 is treated as unset when the minor title view is first created, and is then
     * replaced by autoTitleColor().
     */
    var mMinorTitleColor = 0
        set(value) {
            field = value

            this@TitleBar.findViewById<TextView>(R.id.infrastructure_titlebar_minor_title)?.let { textView ->
                textView.setTextColor(mMinorTitleColor)
            }
        }

    /**
     * 字体样式
     */
    var mMinorTitleFont = 0
        set(value) {
            field = value
            // Exceptions from loading the font are swallowed, as in mMainTitleFont.
            try {
                val fontFamily = ResourcesCompat.getFont(this@TitleBar.context, mMinorTitleFont)
                this@TitleBar.findViewById<TextView>(R.id.infrastructure_titlebar_minor_title)?.let { textView ->
                    textView.typeface = fontFamily
                }
            } catch (e: Exception) {
            }
        }

    /**
     * The default of true only records the field. The back button changes only when the setter
     * runs, which initAttr always does.
     */
    var isIncludeBackButton: Boolean = true
        set(value) {
            field = value

            if (value) {
                findViewById<ImageView>(R.id.title_bar_back_button).visibility = View.VISIBLE
                // Pressing the button goes back through the hosting Activity. If the context is
                // not an Activity, a click does nothing.
                findViewById<ImageView>(R.id.title_bar_back_button).setOnClickListener {
                    if (context is Activity) {
                        (context as Activity).onBackPressed()
                    }
                }
            } else {
                findViewById<ImageView>(R.id.title_bar_back_button).visibility = View.GONE
            }

        }

    /**
     * Toggles the divider view R.id.line between VISIBLE and GONE.
     */
    var isIncludeDivideLine: Boolean = false
        set(value) {
            field = value

            if (value) {
                findViewById<View>(R.id.line).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.line).visibility = View.GONE
            }
        }
    var mDivideLineHeight = 0
        set(value) {
            field = value

            // Changes the existing layout params in place, so requestLayout is needed for the new
            // height to be measured.
            findViewById<View>(R.id.line).layoutParams.height = value
            findViewById<View>(R.id.line).requestLayout()
        }

    var mDivideLineColor = 0
        set(value) {
            field = value
            findViewById<View>(R.id.line).setBackgroundColor(value)
        }

    /**
     * Guideline reserving the status bar area. setMiniHeight sizes it to the status bar height,
     * and alsoApply2SystemWindow moves it to begin at 0 for solid-color backgrounds.
     */
    protected val mockStatusBar: Guideline



    /**
     * Called on every attach. In the layout preview there is no status bar or Activity, so only
     * the action bar height is used.
     */
    protected open fun setMiniHeight() {
        if (isInEditMode) {
            minHeight = DeviceUtils.getActionBarHeight(context)

        } else {

            mockStatusBar.layoutParams.height = DeviceUtils.getStatusBarHeight()

            StatusBarCompat.translucentStatusBar(context as Activity, false)

            // Example: an action bar height of 56 and a status bar of 24 give a minHeight of 80.
            // Both ConstraintLayout's minHeight and View's minimumHeight are set to it.
            minHeight = DeviceUtils.getActionBarHeight(context) + DeviceUtils.getStatusBarHeight()
        }

        minimumHeight = minHeight

    }

    /**
     * setMiniHeight runs before the keyboard workaround. The workaround is built once, only for an
     * Activity context or if one was assigned beforehand, and reattaching reuses it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setMiniHeight()
        if (mKeyboardIssuesFixed == null && context is Activity) {
            mKeyboardIssuesFixed = AndroidBug5497Workaround(context as Activity)
        }
        mKeyboardIssuesFixed?.addListener()
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with addListener in onAttachedToWindow, so the listener is registered only while
        // the bar is attached.
        mKeyboardIssuesFixed?.removeListener()
    }

    /**
     * 工厂方法
     */
    fun attachViewToLeft(child: (inflater: LayoutInflater, parent: ViewGroup) -> View, index: Int = -1): TitleBar {
        findViewById<LinearLayout>(R.id.left_container).addView(child(LayoutInflater.from(context), findViewById(R.id.left_container)), index)
        return this
    }

    fun attachViewToTitle(child: (inflater: LayoutInflater, parent: ViewGroup) -> View, index: Int = -1): TitleBar {
        findViewById<LinearLayout>(R.id.title_container).addView(child(LayoutInflater.from(context), findViewById(R.id.title_container)), index)
        return this
    }

    fun attachViewToRight(child: (inflater: LayoutInflater, parent: ViewGroup) -> View, index: Int = -1): TitleBar {
        findViewById<LinearLayout>(R.id.right_container).addView(child(LayoutInflater.from(context), findViewById(R.id.right_container)), index)
        return this
    }

    /**
     * -1 means no resource and leaves the current title. initAttr passes -1 when main_title_ref is
     * absent, and otherwise the reference overrides any literal main_title.
     */
    open fun setMainTitle(@StringRes title: Int) {
        if (title == -1) {
            return
        }

        mMainTitle = resources.getString(title)

    }

    open fun setMinorTitle(@StringRes subTitle: Int) {
        if (subTitle == -1) {
            return
        }

        mMinorTitle = resources.getString(subTitle)

    }

    /**
     * 根据标题栏背景设置状态栏和导航栏样式
     */
    private fun alsoApply2SystemWindow() {
        if (context !is Activity) {
            return
        }

        // The navigation bar is set to black for every background type. Only solid colors and
        // bitmaps also change the status bar icons.
        val window = (context as Activity).window
        window.navigationBarColor = Color.BLACK
        if (background is ColorDrawable) {
            val d = background as ColorDrawable
            val backgroundColor = d.color
            mockStatusBar.setGuidelineBegin(0)
            StatusBarCompat.translucentStatusBar(context as Activity, true)
            // The light status bar flag needs API 23. autoColor returns only WHITE or BLACK: white
            // text means a dark background and light icons, black means LIGHT_STATUS_BAR with dark
            // icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val titleColor = autoColor(backgroundColor)
                when (titleColor) {
                    Color.WHITE -> (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    Color.BLACK -> (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        } else if (background is BitmapDrawable) {

            StatusBarCompat.translucentStatusBar(context as Activity, true)
            val bitmap = (background as BitmapDrawable).bitmap
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Palette.generate with a listener runs asynchronously, so the flags are set later
                // on the callback.
                Palette.from(bitmap).generate(object : Palette.PaletteAsyncListener {
                    override fun onGenerated(palette: Palette?) {
                        // ColorUtils.isDark(palette) returns a code: 1 means dark, 2 falls back to
                        // a second isDark check on the bitmap with width / 2 and 0, and any other
                        // value means light.
                        when (ColorUtils.isDark(palette)) {
                            2 -> {
                                ColorUtils.isDark(bitmap, bitmap.width / 2, 0)
                            }
                            1 -> true
                            else -> false
                        }.let { isDark ->
                            if (isDark) {
                                // 深色背景，使用浅色状态栏图标
                                (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            } else {
                                // 浅色背景，使用深色状态栏图标
                                (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            }
                        }
                    }
                })
            }
        }
    }


    /**
     * Also fires when an ancestor's visibility changes, so the system bar styling is reapplied
     * whenever the bar becomes visible again.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            alsoApply2SystemWindow()
        }
    }

    /**
     * Only a ColorDrawable background can be analyzed here. Bitmaps, other drawables or no
     * background all give white.
     */
    private fun autoTitleColor(): Int {
        val background = background
        return if (background is ColorDrawable) {
            autoColor(background.color)
        } else {
            Color.WHITE
        }
    }

    init {
        // The layout preview gets its own Configuration built from the context instead of reading
        // the shared TitleGlobal state.
        mTitleConfig = if (isInEditMode) {
            TitleGlobal.Configuration(context)
        } else {
            TitleGlobal.mTitleConfig
        }
        // Inflation must come before initAttr, because every property setter looks up child views
        // by id.
        LayoutInflater.from(context).inflate(R.layout.inf_title_bar, this, true)
        mockStatusBar = findViewById(R.id.mock_status_bar)
        initAttr(context, attrs,  defStyleRes)
        // The configured background is applied only when XML gave none.
        if (background == null && mTitleConfig.mBackgroundRes != 0) {
            setBackgroundResource(mTitleConfig.mBackgroundRes)
        }

        tag = TitleBar.tag
        // Reapplying the current padding goes through the override below, which adds the status
        // bar height to the top.
        setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)

    }

    /**
     * Order matters. Size, color and ignorCaseFormat are set before mMainTitle so the lazily
     * created TextView uses them, while style and font are set afterward and reach the existing
     * view through their setters. Missing attributes fall back to mTitleConfig.
     */
    private fun initAttr(context: Context, attrs: AttributeSet?, defStyleRes:Int) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)

        mMainTitleSize = arr.getDimension(R.styleable.TitleBar_main_title_size, mTitleConfig.mMainTitleSize)
        mMainTitleColor = arr.getColor(R.styleable.TitleBar_main_title_color, mTitleConfig.mMainTitleColor)
        ignorCaseFormat = arr.getBoolean(R.styleable.TitleBar_ignore_main_case_format,false)
        mMainTitle = arr.getString(R.styleable.TitleBar_main_title) ?: ""
        val mainTitleRes = arr.getResourceId(R.styleable.TitleBar_main_title_ref, -1)
        mMainTitleStyle = arr.getInt(R.styleable.TitleBar_main_title_style, mTitleConfig.mMainTitleStyle)

        mMinorTitleSize = arr.getDimension(R.styleable.TitleBar_minor_title_size, mTitleConfig.mMinorTitleSize)
        mMinorTitleColor = arr.getColor(R.styleable.TitleBar_minor_title_color, mTitleConfig.mMinorTitleColor)
        mMinorTitle = arr.getString(R.styleable.TitleBar_minor_title) ?: ""
        mMinorTitleStyle = arr.getInt(R.styleable.TitleBar_minor_title_style, mTitleConfig.mMinorTitleStyle)

        isIncludeBackButton = arr.getBoolean(R.styleable.TitleBar_include_back_button, mTitleConfig.isIncludeBackButton)

        isIncludeDivideLine = arr.getBoolean(R.styleable.TitleBar_include_divide_line, mTitleConfig.isIncludeDivideLine)

        mDivideLineHeight = arr.getDimensionPixelSize(R.styleable.TitleBar_divide_line_height, mTitleConfig.mDivideLineHeight)
        mDivideLineColor = arr.getColor(R.styleable.TitleBar_divide_line_color, mTitleConfig.mDivideLineColor)

        mMainTitleFont = arr.getResourceId(R.styleable.TitleBar_main_fontFamily, mTitleConfig.mMainFont)
        mMinorTitleFont = arr.getResourceId(R.styleable.TitleBar_minor_fontFamily, mTitleConfig.mMinorFont)
        // Runs after the literal title so a string resource reference takes precedence, and before
        // recycle while the TypedArray is still valid.
        setMainTitle(mainTitleRes)

        arr.recycle()
    }
    /**
     * Heights get the status bar height added because the bar draws under a translucent status
     * bar. AT_MOST with size 100, minHeight 80 and a 24 status bar gives 124 as AT_MOST.
     * UNSPECIFIED becomes EXACTLY size plus status bar. EXACTLY passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val calculateHeightSpec = when (heightMode) {
            MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(DeviceUtils.getStatusBarHeight() + max(heightSize, minHeight), heightMode)
            MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightSize + DeviceUtils.getStatusBarHeight()), MeasureSpec.EXACTLY)
            else -> heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, calculateHeightSpec)
    }

    /**
     * Every call adds the status bar height to the requested top padding, which keeps content
     * below the translucent status bar.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top + DeviceUtils.getStatusBarHeight(), right, bottom)
    }
    private fun autoColor(backgroundColor:Int):Int{
        // Weights the channels by Rec. 601 luma. Example: 0xFF2196F3 (33, 150, 243) gives 125.62 /
        // 255 = 0.493, so darkness is 0.507 and the text is white. A grey of 128 gives darkness
        // 0.498, so the text is black.
        val darkness = 1 - (0.299 * Color.red(backgroundColor) + 0.587 * Color.green(backgroundColor) + 0.114 * Color.blue(backgroundColor)) / 255
        return if (darkness >= 0.5) Color.WHITE else Color.BLACK
    }
}
