/*
 * Lets the user pick pictures and/or videos up to a limit and hands the picks back to the caller.
 * The companion's start packs the type and limit into an Intent, asks for storage permissions, and
 * launches this activity only once they are granted; onCreate reads the same extras back. The view
 * model's LiveData feeds a GalleryAdapter shown in a sticky-header grid, and the adapter owns the
 * selection. The done button copies that selection into the result and finishes, and start
 * forwards it to onResult.
 */
package com.ixrodex.gallery.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.gallery.home.adapter.GalleryAdapter
import com.ixrodex.gallery.home.adapter.HeaderHolder
import com.ixrodex.gallery.home.albums.AlertAlbums
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.string
import com.melvetix.common.onCancel
import com.melvetix.common.onOK
import com.melvetix.common.permissions.accessRunTimePermission
import com.melvetix.resolver.media.BasicMediaEntity
import com.melvetix.widget.recycleView.stickyheaders.StickyLayoutManager
import com.melvetix.widget.recycleView.stickyheaders.exposed.StickyHeaderHandler
import com.melvetix.widget.title.TitleBar

/**
 * 相册：选择图片或视频，选中结果通过 onResult 返回
 */
class GalleryActivity : BasicActivity() {

    /**
     * Shared by the layout manager, the span lookup and the decoration, so changing it changes all
     * three consistently.
     */
    private val mColumn = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gallery_home_activity)

        // The nullable cast lets a missing extra become null and fall back to PICTURES_VIDEOS
        // instead of throwing.
        val type = intent.extras?.getSerializable(GALLERY_TYPE) as GalleryTypes?
            ?: GalleryTypes.PICTURES_VIDEOS

        // The fallback of 1 applies only when the intent has no extras at all; start always puts
        // this key, so it normally comes from the caller.
        val count = intent.extras?.getInt(GALLERY_COUNT) ?: 1

        val vm = GalleryVM.initViewModel(this, type)

        findViewById<TitleBar>(R.id.gh_title_bar).apply {

            mTitleConfig

            // The left view shows the current album name by observing mAlbumName, and tapping it
            // drops down the album list anchored under it.
            this.attachViewToLeft({ layoutInflater, viewGroup ->

                layoutInflater.inflate(R.layout.gallery_home_title_albums, viewGroup, false)
                    .also { titleAlbums ->

                        vm.mAlbumName.observe(this@GalleryActivity) {
                            titleAlbums.findViewById<TextView>(R.id.gh_title_album_name).text = it
                        }

                        titleAlbums.setOnClickListener {

                            // Choosing an album writes its name into mAlbumName, which refreshes
                            // the title through the observer above, then closes the popup.
                            AlertAlbums(this@GalleryActivity, vm.mEntitiesWithClassified.value)
                                .setOnItemCheckListener { pop, name, _ ->
                                    run {
                                        vm.mAlbumName.value = name
                                        pop.dismiss()
                                    }
                                }.mWindow.showAsDropDown(it)
                        }
                    }
            })

            // Built in code rather than inflated; its text is the selected count over the limit,
            // refreshed by the checked-change listener below.
            val doneBtn = TextView(this@GalleryActivity).apply {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this.resources.getDimension(R.dimen.sp_16)
                )
                setTypeface(null, Typeface.BOLD)
                setPadding(
                    this.resources.getDimensionPixelOffset(R.dimen.dp_8),
                    this.resources.getDimensionPixelOffset(R.dimen.dp_8),
                    this.resources.getDimensionPixelOffset(R.dimen.dp_8),
                    this.resources.getDimensionPixelOffset(R.dimen.dp_8)
                )

                // gallery_done takes two integers, so with count 9 the button first reads as 0 of
                // 9.
                text = String.format(this.resources.getString(R.string.gallery_done), 0, count)
            }

            this.attachViewToRight({ _, _ ->
                doneBtn
            })

            val mAdapter = GalleryAdapter(
                count,
                this@GalleryActivity
            )

            // Each emission replaces the adapter's whole entity list, headers included.
            vm.mDisplay.observe(this@GalleryActivity) {
                mAdapter.setEntities(it)
            }

            // The listener receives the current selection, and its size goes into the counter, so
            // three picks with count 9 show 3 of 9.
            mAdapter.setOnCheckedChangeListener {
                doneBtn.text =
                    String.format(this@GalleryActivity.resources.getString(R.string.gallery_done), it.size, count)
            }

            // The result list is stored under GALLERY_HOME_RESULT_DATA, the same key start reads
            // back in its result callback.
            doneBtn.setOnClickListener {
                setResult(Activity.RESULT_OK, Intent().apply {
                    this.putParcelableArrayListExtra(
                        GALLERY_HOME_RESULT_DATA,
                        mAdapter.mSelectedEntities
                    )
                })
                finish()
            }

            // The handler exposes the adapter's own list so the sticky layout can find header
            // items at their positions.
            val layoutManager = StickyLayoutManager(this@GalleryActivity, mColumn,
                object : StickyHeaderHandler {
                    override fun getAdapterData(): ArrayList<Any> {
                        return mAdapter.mEntities
                    }
                }
            ).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                    // 分组标题占满整行
                    override fun getSpanSize(position: Int): Int {
                        // Indexes the same mEntities the adapter displays, so positions line up. A
                        // HeaderData row takes all mColumn spans and each media item takes one,
                        // giving a full-width header followed by rows of four items.
                        val entity = mAdapter.mEntities[position]
                        return if (entity is HeaderHolder.HeaderData) {
                            mColumn
                        } else {
                            1
                        }
                    }
                }
            }

            this@GalleryActivity.findViewById<RecyclerView>(R.id.gh_container).apply {

                this.layoutManager = layoutManager
                addItemDecoration(
                    GalleryDecoration(
                        mColumn - 1,
                        4
                    )
                )
                // Layout manager and decoration are in place before the adapter is attached.
                adapter = mAdapter
            }
        }
    }

    companion object {
        fun start(
            activity: BasicActivity,
            type: GalleryTypes,
            count: Int,
            onResult: (resultCode: Int, entities: ArrayList<BasicMediaEntity>) -> Unit
        ) {

            val intent = Intent(
                activity,
                com.ixrodex.gallery.home.GalleryActivity::class.java
            ).apply {
                this.putExtra(GALLERY_COUNT, count)
                this.putExtra(GALLERY_TYPE, type)
            }

            activity.apply {

                // Both storage permissions are requested together, with a rationale string shown
                // when needed.
                accessRunTimePermission {
                    it.permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    it.rationale(string(R.string.gallery_cannot_access_storage_permission))

                    it.onItemGranted {
                        // onResult runs only for RESULT_OK. Any other result code, such as a
                        // cancelled pick, never reaches the caller.
                        startActivityForResult(intent) { resultCode, data ->

                            if (resultCode == Activity.RESULT_OK) {
                                onResult.invoke(
                                    resultCode,
                                    data!!.getParcelableArrayListExtra(GALLERY_HOME_RESULT_DATA)
                                )
                            }
                        }
                    }
                    // On denial the dialog's OK opens this app's details page in system settings,
                    // where the user can grant storage access by hand.
                    it.onItemDenied {

                        AlertDialog.Builder(activity)
                            .setMessage(R.string.gallery_cannot_access_storage_permission)
                            .onCancel()
                            .onOK {
                                startActivity(Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.fromParts("package", packageName, null)
                                })
                            }
                            .show()
                    }
                    // Runs after every callback is registered, so the handlers are set before the
                    // request starts.
                    it.access()
                }
            }
        }

        /**
         * Private keys shared by start, onCreate and the done button, so writer and reader always
         * agree.
         */
        private const val GALLERY_TYPE: String = "GALLERY_TYPE"
        private const val GALLERY_COUNT: String = "GALLERY_COUNT"
        private const val GALLERY_HOME_RESULT_DATA: String = "GALLERY_HOME_RESULT_DATA"
    }
}
