/*
 * Opens the picture selector with the activity from setting. When a picture is picked, the
 * result's second value is stored as setting.toFile and shown in mAvatar.
 */
package com.cyrozo.ixrodex.ui.perference

import android.net.Uri
import android.view.View

import com.ixrodex.gallery.home.GalleryTypes
import com.ixrodex.news.ui.post.popup.PhotosVideosSelector

internal class AvatarPickClickListener(private val setting: PageSetting) : View.OnClickListener {
    override fun onClick(v: View?) {
        PhotosVideosSelector.selectPostPhotos(setting.basicActivity, GalleryTypes.PICTURES) {
            setting.toFile = it.second
            setting.mAvatar.setImageURI(Uri.fromFile(setting.toFile))
        }
    }
}
