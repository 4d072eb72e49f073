package com.melvetix.common.ext

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.widget.Scroller
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewTreeLifecycleOwner

/**
 * Defaults are no-ops, so callers pass only the callbacks they need.
 */
inline fun TextView.addTextChangedListener(
    crossinline afterChanged: (Editable) -> Unit = {},
    crossinline beforeChanged: (CharSequence, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    crossinline onChanged: (CharSequence, Int, Int, Int) -> Unit = { _, _, _, _ -> }
) = addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable) = afterChanged(s)
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
        beforeChanged(s, start, count, after)

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
        onChanged(s, start, before, count)
})

/**
 * 双向绑定
 * @param liveData
 */
fun TextView.bind2LiveData(liveData: MutableLiveData<CharSequence>) {
    // A value equal to the current text, by equality or by characters, returns early. Only real
    // changes reach setText, so the cursor and spans are kept.
    val observer = androidx.lifecycle.Observer<CharSequence> observeForever@{
        val currentText = text
        if (it == currentText) {
            return@observeForever
        }
        // A null or empty value against empty text counts as no change.
        if ((it === null || it.isEmpty()) && (currentText.isEmpty())) {
            return@observeForever
        }
        if (it is Spanned && it == currentText) {
            // No point in assigning a spanned instance that is equal to the
            // current one, and doing so would not preserve the ranges in the
            // new spanned instance. We should only re-assign if the spanned
            // instance is not equal to the current one.
            return@observeForever
        }
        // Characters are compared one by one, so a String and a Spanned holding the same
        // characters count as unchanged and their spans are ignored.
        if (!haveContentsChanged(it, currentText)) {
            return@observeForever
        }
        if (currentText.toString() == it.toString()) {
            return@observeForever
        }
        text = it
    }
    // Where the view has a lifecycle owner (a fragment's view), the observer goes with it, so a
    // longer-lived liveData keeps no dead view.
    ViewTreeLifecycleOwner.get(this)?.let { liveData.observe(it, observer) } ?: liveData.observeForever(observer)
    // Each edit writes back a plain String. The observer above then finds the same characters and
    // returns, so the update does not loop back into setText.
    addTextChangedListener(onChanged = { s: CharSequence, _: Int, _: Int, _: Int ->
        liveData.value = s.toString()
    })
}

/**
 * 双向绑定
 * @param observer
 */
fun TextView.bind2Observer(observer: Observer<CharSequence?>) {
    val method: (CharSequence?) -> Unit = observeForever@{
        val currentText = text
        if (it == currentText) {
            return@observeForever
        }
        if ((it === null || it.isEmpty()) && (currentText.isEmpty())) {
            return@observeForever
        }
        if (it is Spanned && it == currentText) {
            // No point in assigning a spanned instance that is equal to the
            // current one, and doing so would not preserve the ranges in the
            // new spanned instance. We should only re-assign if the spanned
            // instance is not equal to the current one.
            return@observeForever
        }
        if (!haveContentsChanged(it, currentText)) {
            return@observeForever
        }
        if (currentText.toString() == it.toString()) {
            return@observeForever
        }
        text = it
    }
    observer.observeForever(method)
    // The method goes when the view's lifecycle owner (a fragment's view) is destroyed.
    ViewTreeLifecycleOwner.get(this)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) observer.removeObserve(method)
    })
    addTextChangedListener(onChanged = { s: CharSequence, _: Int, _: Int, _: Int ->
        observer.set(s.toString())
    })
}

/**
 * Returns true when exactly one side is null, the lengths differ, or any character differs. For
 * example, "ab" against "ac" differs at index 1.
 */
private fun haveContentsChanged(str1: CharSequence?, str2: CharSequence?): Boolean {
    if ((str1 == null) != (str2 == null)) {
        return true
    }
    if (str1 == null) {
        return false
    }
    val length = str1.length
    // Not reached, because one-null and both-null cases returned above. The throw only narrows
    // str2 to non-null.
    if (str2 == null) {
        throw NullPointerException()
    }
    if (length != str2.length) {
        return true
    }
    for (i in 0 until length) {
        if (str1[i] != str2[i]) {
            return true
        }
    }
    return false
}


/**
 * 设置自动滚动读取
 */
fun TextView.scrollable(): TextView {
    setScroller(Scroller(context))
    isVerticalScrollBarEnabled = true
    isHorizontalScrollBarEnabled = true
    isHorizontalScrollBarEnabled = true
    isHorizontalFadingEdgeEnabled = true
    isVerticalScrollBarEnabled = true
    // Makes the text scroll by touch when it is longer than the view.
    movementMethod = ScrollingMovementMethod()
    return this
}

/**
 * 自动设置文本大小
 */
fun TextView.autoTextSize(min: Int = 7, max: Int = textSize.toInt()) {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)

    // max is raised to at least min so the range is never inverted. For example, min 7 and max 5
    // gives 7..7 px with a 1 px step. Sizes are in pixels, matching textSize.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, min, Math.max(min, max), 1, TypedValue.COMPLEX_UNIT_PX)
}

/**
 * 去除textView下划线
 */
fun TextView.NoUnderLine() {
    val mNoUnderlineSpan = NoUnderlineSpan()
    if (this.text is Spannable) {
        val s = this.text as Spannable
        // Applies only when the text is already Spannable; plain text is left unchanged. The span
        // covers the whole text, and text inserted at its start also gets it.
        s.setSpan(mNoUnderlineSpan, 0, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
