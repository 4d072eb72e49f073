package com.ixrodex.basic

import okhttp3.MultipartBody

/** This string as a multipart form field called name. */
fun String.toPart(name: String): MultipartBody.Part = MultipartBody.Part.createFormData(name, this)
