package com.melvetix.filebase.storage

import java.io.File

/**
 * Only filesDir is nullable; the others return a created directory.
 */
interface IInternal {
    // 私有存储根目录
    val filesDir: File?
    // 媒体
    val mediaDir: File?
    // 图片
    val imagesDir: File?
    // 视频
    val videosDir: File?
    // 音乐
    val musicDir: File?
    // 录音
    val audioDir: File?
    // 文档
    val documentsDir: File?
    // 下载
    val downloadDir: File?
    // 缓存
    val cacheDir: File?
}
