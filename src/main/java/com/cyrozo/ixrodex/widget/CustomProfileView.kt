package com.cyrozo.ixrodex.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.entity.CustomProfileVo
import org.json.JSONArray
import org.json.JSONObject

/** The custom profile's fields as labelled rows (editable or not), under a header; gives the answers as JSON. */
class CustomProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val header = TextView(context).apply { setText(R.string.custom_profile_header) }
    private val fields = LinkedHashMap<String, TextView>()

    init {
        orientation = VERTICAL
    }

    fun initWithData(list: List<CustomProfileVo>, scrollView: ScrollView, editable: Boolean) {
        removeAllViews()
        fields.clear()
        addView(header)
        list.forEach { vo ->
            addView(TextView(context).apply { text = if (vo.required) "${vo.label} *" else vo.label })
            fields[vo.id] = (if (editable) EditText(context).apply { hint = vo.label } else TextView(context))
                .apply { setText(vo.value) }.also { addView(it) }
        }
        scrollView.scrollTo(0, 0)
    }

    fun setHeaderViewable(visibility: Int) {
        header.visibility = visibility
    }

    /** {"fields": [{"id", "value"}]} */
    fun getJsonForSubmit(): String = JSONObject().put("fields", JSONArray().apply {
        fields.forEach { (id, view) -> put(JSONObject().put("id", id).put("value", view.text.toString().trim())) }
    }).toString()
}
