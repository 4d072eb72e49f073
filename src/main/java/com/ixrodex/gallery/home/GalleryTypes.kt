package com.ixrodex.gallery.home

import java.io.Serializable

/**
 * Which media the gallery lists.
 */
enum class GalleryTypes : Serializable {
    PICTURES, VIDEOS, PICTURES_VIDEOS
}
