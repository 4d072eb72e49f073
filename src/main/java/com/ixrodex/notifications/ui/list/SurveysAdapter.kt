/*
 * Shows a list of surveys in a RecyclerView, one notifications_item row per entity. setData swaps
 * the list and redraws it. Each holder fills its row with a read or unread icon and the name.
 * Tapping a row passes that row's entity to onItemClickListener.
 */
package com.ixrodex.notifications.ui.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrodex.R
import com.ixrodex.notifications.source.entities.SurveyEntity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.visible

/**
 * for surveys
 */
class SurveysAdapter(
	var entities: List<SurveyEntity>,
	val mFragment: BasicFragment
) : RecyclerView.Adapter<SurveysAdapter.SurveysItemHolder>() {
	/**
	 * Defaults to a no-op, so taps do nothing until a handler is assigned. The holder reads this
	 * field at click time, so a later assignment also reaches rows already bound.
	 */
	var onItemClickListener: (SurveyEntity) -> Unit = {}
	fun setData(entities: List<SurveyEntity>) {
		this.entities = entities
		notifyDataSetChanged()
	}
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveysItemHolder {
		return SurveysItemHolder(parent.inflate(R.layout.notifications_item, false))
	}

	override fun getItemCount(): Int {
		return entities.size
	}

	override fun onBindViewHolder(holder: SurveysItemHolder, position: Int) {
		holder.bind(entities[position])
	}


	inner class SurveysItemHolder(val view: View) : RecyclerView.ViewHolder(view) {
		fun bind(entity: SurveyEntity) {
			if(entity.isRead) {
				view.findViewById<ImageView>(R.id.notification_item_read_state).setImageResource(R.drawable.notifications_read)
			} else {
				view.findViewById<ImageView>(R.id.notification_item_read_state).setImageResource(R.drawable.notifications_unread)
			}
			// An empty name hides the text view with gone. The visible call undoes this when a
			// recycled row gets a named entity.
			if(entity.name.isEmpty()) {
				view.findViewById<TextView>(R.id.notification_item_name).gone()
			} else {
				view.findViewById<TextView>(R.id.notification_item_name).visible()
				view.findViewById<TextView>(R.id.notification_item_name).text = entity.name
			}
			view.setOnClickListener(CL@ View.OnClickListener {
				// precept click event
				onItemClickListener(entity)
			})
		}

	}
}
