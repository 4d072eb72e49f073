/*
 * Builds a recruiter panel at the top of the given ViewGroup with three rating options and a note,
 * and sends a recruiter's choices to RecruiterApi. updateView is the entry point: it does nothing
 * unless recruiter mode applies, sets the selection from a 1-based rank, creates the rating items
 * once, refreshes the note area, and inserts the panel if it is missing. Tapping a rating or
 * submitting the note dialog sends a request with a loading indicator, disposed with the supplied
 * lifecycle scope. selectedPosition is shared by the rating items, the dialog and the request.
 */
package com.ixrodex.attendees.ui.recruiter_student

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.user.source.remote.RecruiterApi
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.toastErrorMgs
import com.ixrodex.utils.withLoading
import com.ixrodex.widget.CButton
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.toast
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.color
import com.melvetix.widget.dsl.onClick
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class RecruiterRateNoteManager(
    private val viewGroup: ViewGroup,
    private val attendeeId: String,
    private val scope: AndroidLifecycleScopeProvider
) {
    /**
     * As an inner class, it reads the outer panel and selectedPosition. On submit it closes, shows
     * the note container only for non-empty text, copies the text into the panel and sends it with
     * the current rating.
     */
    inner class EditorDialog(ctx: Context, private val notes: String?) :
        Dialog(ctx) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.recruiter_rate_note_editor_dialog)
            // A transparent window background lets the layout's own background show, and the
            // layout call makes the dialog span the full width.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (notes != null) {
                findViewById<EditText>(R.id.recruiter_note_content).setText(notes)
            }

            val button = findViewById<CButton>(R.id.btn_submit)
            button.onClick {
                dismiss()
                val content = findViewById<EditText>(R.id.recruiter_note_content)
                    .text.toString()
                if (content.isNotEmpty()) {
                    recruiterView.findViewById<LinearLayout>(R.id.recruiter_note_container).visible()
                } else {
                    recruiterView.findViewById<LinearLayout>(R.id.recruiter_note_container).gone()
                }
                recruiterView.findViewById<TextView>(R.id.recruiter_note_content).text = content
                // selectedPosition is 0-based here and becomes 1-based inside
                // doRankingAndEditNote.
                doRankingAndEditNote(selectedPosition, findViewById<EditText>(R.id.recruiter_note_content).text.toString())
            }
        }
    }

    private val ctx by lazy { viewGroup.context }
    /**
     * The context must be a BasicActivity; otherwise the cast throws on first use, when a request
     * is sent.
     */
    private val activity by lazy { ctx as BasicActivity }

    /**
     * Inflated once without being attached; updateView adds it to viewGroup.
     */
    private val recruiterView by lazy { getRecruiterRateNoteView() as ViewGroup }
    private val recruiterApi = RecruiterApi()
    /**
     * List order sets the index: A=0, B=1, C=2, and the server rank is index+1.
     */
    val rateNames = listOf("A", "B", "C")
    private val itemViewsCache = mutableListOf<View>()
    /**
     * 0-based index into rateNames, starting at 1 (B).
     */
    var selectedPosition = 1

    private fun getRecruiterRateNoteView() =
        ctx.inflate(R.layout.recruiter_rate_note_view, viewGroup, false)

    private fun createRateItemView() = ctx.inflate(R.layout.recruiter_rate_item, recruiterView, false)

    /**
     * Elvis binds tighter than &&, so a null user counts as not a recruiter before the config flag
     * is checked.
     */
    fun usingRecruiterMode() =
        GlobalHelper.user?.isRecruiter() ?: false && AppConfig.useRecruiterMode

    fun updateView(rakeIndex: Int, notes: String?) {
        if (!usingRecruiterMode()) return

        // Converts a 1-based rank, so rank 3 selects position 2 (C). Rank 0 gives -1, which
        // matches no item, so nothing is highlighted.
        selectedPosition = rakeIndex - 1
        // Items are built on the first call only; later calls just recolour them.
        if (itemViewsCache.isEmpty()) {
            createRateItem()
        } else {
            itemViewsCache.forEachIndexed { position, rateItem ->
                updateSelectedStatus(position, rateItem)
            }
        }

        //更新笔记状态
        if (!notes.isNullOrBlank()) {
            recruiterView.findViewById<LinearLayout>(R.id.recruiter_note_container).visible()
            recruiterView.findViewById<TextView>(R.id.recruiter_note_content).text = notes
            recruiterView.findViewById<TextView>(R.id.txt_add).setText("Edit")
        } else {
            recruiterView.findViewById<LinearLayout>(R.id.recruiter_note_container).gone()
            recruiterView.findViewById<TextView>(R.id.txt_add).setText("Add")
        }

        //更新RecruiterView状态
        if (viewGroup.indexOfChild(recruiterView) == -1) {
            viewGroup.addView(recruiterView, 0)
        }
        recruiterView.findViewById<LinearLayout>(R.id.btn_note).onClick {
            // The editor opens prefilled with the note text currently shown.
            showEditor(recruiterView.findViewById<TextView>(R.id.recruiter_note_content).text.toString())
        }
    }

    /**
     * Inserting each item at its own index and caching it in the same order keeps cache positions
     * aligned with rateNames.
     */
    private fun createRateItem() {
        rateNames.forEachIndexed { index, ratingName ->
            val rateItem = createRateItemView()
            val nameTv = rateItem.findViewById<TextView>(R.id.rating_name)
            nameTv.text = ratingName
            rateItem.onClick {
                // The index is passed directly, so the request does not depend on selectedPosition
                // being updated first.
                doRankingAndEditNote(index)
                selectedPosition = index
                itemViewsCache.forEachIndexed { position, rateItem ->
                    updateSelectedStatus(position, rateItem)
                }
            }
            updateSelectedStatus(index, rateItem)

            recruiterView.findViewById<LinearLayout>(R.id.raking_container).addView(
                rateItem, index
            )
            itemViewsCache.add(rateItem)
        }
    }

    /**
     * Recolours one item as selected or normal by comparing its position with selectedPosition.
     */
    private fun updateSelectedStatus(position: Int, itemView: View) {
        if (selectedPosition == position) {
            itemView.setBackgroundColor(itemView.context.color(R.color.recruiter_rate_selected))
            itemView.findViewById<TextView>(R.id.rating_name)
                .setTextColor(itemView.context.color(R.color.recruiter_rate_item_text_selected))
            itemView.findViewById<TextView>(R.id.rating_name_1)
                .setTextColor(itemView.context.color(R.color.recruiter_rate_item_text_selected))
        } else {
            itemView.setBackgroundColor(itemView.context.color(R.color.recruiter_rate_nor))
            itemView.findViewById<TextView>(R.id.rating_name)
                .setTextColor(itemView.context.color(R.color.recruiter_rate_item_text_nor))
            itemView.findViewById<TextView>(R.id.rating_name_1)
                .setTextColor(itemView.context.color(R.color.recruiter_rate_item_text_nor))
        }
    }

    private fun doRankingAndEditNote(rankingLevel: Int, note: String? = null) {
        // A 0-based index is converted to a rank, so index 0 is sent as 1. The note is null when
        // the call comes from a rating tap.
        recruiterApi.rankingStudent(attendeeId, rankingLevel + 1, note)
            .compose(withLoading(activity))
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe(
                {
                    ctx.toast("Succeed")
                },
                {
                    it.toastErrorMgs(ctx)
                }
            )
    }

    private fun showEditor(notes: String) {
        EditorDialog(ctx, notes).show()
    }
}
