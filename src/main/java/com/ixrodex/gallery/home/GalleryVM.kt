package com.ixrodex.gallery.home

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrodex.gallery.source.SourceHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.resolver.media.BasicMediaEntity

/**
 * Device media grouped by folder; mDisplay holds the media of the album named by mAlbumName.
 */
class GalleryVM : ViewModel() {

    val mAlbumName = MutableLiveData<String>()

    val mEntitiesWithClassified = MutableLiveData<LinkedHashMap<String, ArrayList<BasicMediaEntity>>>()

    val mDisplay: LiveData<ArrayList<BasicMediaEntity>> = MediatorLiveData<ArrayList<BasicMediaEntity>>().apply {
        val update = { _: Any? ->
            value = mEntitiesWithClassified.value?.get(mAlbumName.value) ?: arrayListOf()
        }
        addSource(mAlbumName, update)
        addSource(mEntitiesWithClassified, update)
    }

    @SuppressLint("CheckResult")
    private fun load(activity: BasicActivity, type: GalleryTypes) {
        val helper = SourceHelper()
        when (type) {
            GalleryTypes.PICTURES -> helper.queryPicturesWithClassified(context = activity)
            GalleryTypes.VIDEOS -> helper.queryVideosWithClassified(context = activity)
            GalleryTypes.PICTURES_VIDEOS -> helper.queryPicturesMergeVideosWithClassified(context = activity)
        }.subscribe({
            mEntitiesWithClassified.value = it
            if (mAlbumName.value == null) mAlbumName.value = it.keys.firstOrNull()
        }, { it.printStackTrace() })
    }

    companion object {
        fun initViewModel(activity: BasicActivity, type: GalleryTypes): GalleryVM {
            return ViewModelProvider(activity).get(GalleryVM::class.java).apply {
                if (mEntitiesWithClassified.value == null) load(activity, type)
            }
        }
    }
}
