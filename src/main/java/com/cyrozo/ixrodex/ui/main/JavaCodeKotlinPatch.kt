/*
 * Opens the photo selector for pictures from this activity and passes the second element of the
 * selection result to onResult.
 */
package com.cyrozo.ixrodex.ui.main

import com.ixrodex.gallery.home.GalleryTypes
import com.ixrodex.news.ui.post.popup.PhotosVideosSelector
import com.melvetix.common.base.BasicActivity

fun BasicActivity.startTalkPicture(onResult: BugFix) {
    PhotosVideosSelector.selectPostPhotos(this, GalleryTypes.PICTURES) { selectedPhotos ->
        onResult.onResult(selectedPhotos.second)
    }
}
