/*
 * Data-binding adapters for AvatarView. The first one clears the image, sets initials from the
 * first and last names, then loads the path as a circular image. The user overload turns the
 * user's image path into a full URL when it has no scheme, and then calls the first one.
 */
@file:JvmName("AvatarViewKt")

package com.ixrodex.widget

import android.net.Uri
import androidx.databinding.BindingAdapter
import com.ixrodex.AppConfig
import com.ixrodex.basic.BasicUserEntity
import com.melvetix.common.bindCycleImage

@BindingAdapter("bind:avatarFirst", "bind:avatarLast", "bind:avatarPath")
fun AvatarView.bindAvatar(first: String?, last: String?, path: String?) {
    // The old drawable is cleared first so the initials show until a new image is loaded.
    this.setImageDrawable(null)
    // Example: "ada" and "lovelace" give "AL"; a null or empty name part adds nothing.
    this.mNickname = "${first?.firstOrNull()?.uppercaseChar() ?: ""}${last?.firstOrNull()?.uppercaseChar() ?: ""}"
    this.invalidate()
    path?.let {
        // Paths containing "avatar." are never loaded, so the initials stay in place.
        if (!it.contains("avatar."))
            this.bindCycleImage(path)
    }
}

fun AvatarView.bindAvatar(user: BasicUserEntity?) {
    val image = user?.image
    // A null user or an empty image still resets the view and shows whatever initials are
    // available.
    if (image.isNullOrEmpty()) {
        this.bindAvatar(user?.firstName, user?.lastName, image)
        return
    }
    if (image.startsWith("http")) {
        this.bindAvatar(user.firstName, user.lastName, image)
    } else {
        // A path without a scheme is relative to the image server
        if (Uri.parse(image).scheme.isNullOrEmpty()) {
            this.bindAvatar(user.firstName, user.lastName, AppConfig.getImageUrl(image))
        } else {
            // Paths with another scheme, such as file or content, are passed on unchanged.
            this.bindAvatar(user.firstName, user.lastName, image)
        }
    }
}
