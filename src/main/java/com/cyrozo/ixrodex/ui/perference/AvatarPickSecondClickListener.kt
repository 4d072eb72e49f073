/*
 * Does the same as AvatarPickClickListener: it picks a picture, stores the result's second value
 * as setting.toFile and shows that file in mAvatar.
 */
package com.cyrozo.ixrodex.ui.perference

import android.net.Uri
import android.view.View

import com.ixrodex.gallery.home.GalleryTypes
import com.ixrodex.news.ui.post.popup.PhotosVideosSelector

internal class AvatarPickSecondClickListener(private val setting: PageSetting) : View.OnClickListener {
    override fun onClick(v: View?) {
        PhotosVideosSelector.selectPostPhotos(setting.basicActivity, GalleryTypes.PICTURES) {
            setting.toFile = it.second
            setting.mAvatar.setImageURI(Uri.fromFile(setting.toFile))
        }
    }
}
