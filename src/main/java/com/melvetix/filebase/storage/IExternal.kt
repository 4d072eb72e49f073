package com.melvetix.filebase.storage

import java.io.File

/**
 * Public getters sit under shared external storage and private ones under the app's external files
 * dir; every getter may create directories on read.
 */
interface IExternal {

    //----------------P U B L I C-----------------------
    //公共存储
    // 公共存储根目录
    val publicRootDir: File?
    // 媒体（图片,视频，音乐）
    val publicMediaDir: File?
    // 图片
    val publicImagesDir: File?
    // 视频
    val publicVideosDir: File?
    // 音乐
    val publicMusicDir: File?
    // 录音
    val publicAudioDir: File?
    // 文档
    val publicDocumentsDir: File?
    // 下载
    val publicDownloadDir: File?
    // 缓存
    val publicCacheDir: File?
    //----------------P U B L I C-----------------------




    //----------------P R I V A T E---------------------
    //私有存储
    // 私有存储根目录
    val rootDir: File?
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
    //----------------P R I V A T E---------------------
}
