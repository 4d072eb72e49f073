package com.ixrodex.gallery.home.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.inflate
import com.melvetix.resolver.media.BasicMediaEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Media grid with a date header per day; a tap selects or unselects up to maxCount items.
 */
class GalleryAdapter(private val maxCount: Int, private val activity: BasicActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mEntities = ArrayList<Any>()

    val mSelectedEntities = ArrayList<BasicMediaEntity>()

    private var onCheckedChange: (List<BasicMediaEntity>) -> Unit = {}

    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    fun setEntities(entities: List<BasicMediaEntity>) {
        mEntities.clear()
        var lastTitle: String? = null
        for (entity in entities) {
            // dateModified is in seconds, as MediaStore stores it.
            val title = dateFormat.format(Date(entity.dateModified * 1000))
            if (title != lastTitle) {
                mEntities.add(HeaderHolder.HeaderData(title))
                lastTitle = title
            }
            mEntities.add(entity)
        }
        notifyDataSetChanged()
    }

    fun setOnCheckedChangeListener(listener: (List<BasicMediaEntity>) -> Unit) {
        onCheckedChange = listener
    }

    override fun getItemViewType(position: Int): Int =
        if (mEntities[position] is HeaderHolder.HeaderData) TYPE_HEADER else TYPE_MEDIA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) HeaderHolder(parent.inflate(R.layout.gallery_home_header, false))
        else MediaHolder(parent.inflate(R.layout.gallery_home_item, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = mEntities[position]
        if (holder is HeaderHolder) holder.onBind(entity as HeaderHolder.HeaderData)
        else (holder as MediaHolder).onBind(entity as BasicMediaEntity)
    }

    override fun getItemCount(): Int = mEntities.size

    inner class MediaHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.gallery_item_image)
        private val check: CheckBox = view.findViewById(R.id.gallery_item_check)

        fun onBind(entity: BasicMediaEntity) {
            Glide.with(activity).load(Uri.fromFile(File(entity.data))).into(image)
            check.isChecked = mSelectedEntities.contains(entity)
            itemView.setOnClickListener {
                if (mSelectedEntities.contains(entity)) {
                    mSelectedEntities.remove(entity)
                } else if (mSelectedEntities.size < maxCount) {
                    mSelectedEntities.add(entity)
                }
                check.isChecked = mSelectedEntities.contains(entity)
                onCheckedChange(mSelectedEntities)
            }
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_MEDIA = 1
    }
}
