/*
 * Loads the device's pictures and videos through MediaResolver as RxJava Singles that run on the
 * io scheduler and deliver on the main thread. Each list is kept behind a per-instance soft
 * reference so that repeat queries can skip the resolver. The merged query zips both lists into
 * one, newest first, and the classified variants pass a list through toClassify to group it by
 * parent folder name.
 */
package com.ixrodex.gallery.source

import android.content.Context

import com.melvetix.resolver.MediaResolver
import com.melvetix.resolver.media.BasicMediaEntity
import com.melvetix.resolver.media.PictureEntity
import com.melvetix.resolver.media.VideoEntity

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.ref.SoftReference

class SourceHelper {

    /**
     * The garbage collector may clear these under memory pressure, and a cleared reference sends
     * the next query back to MediaResolver.
     */
    private var mSRPictures: SoftReference<ArrayList<PictureEntity>>? = null
    private var mSRVideos: SoftReference<ArrayList<VideoEntity>>? = null

    /**
     * Both sources are zipped, so a failure in either fails the merged Single. The result is a new
     * list, so sorting it leaves the cached lists untouched.
     */
    fun queryPicturesMergeVideos(context: Context): Single<ArrayList<BasicMediaEntity>> {
        return Single.zip(queryPictures(context), queryVideos(context), BiFunction<ArrayList<PictureEntity>, ArrayList<VideoEntity>, ArrayList<BasicMediaEntity>> { t1, t2 ->
            val result: ArrayList<BasicMediaEntity> = arrayListOf()
            result.addAll(t1)
            result.addAll(t2)
            // Pictures and videos are interleaved by date: a video at 300 precedes a picture at
            // 200 and a video at 100.
            result.sortByDescending { it.dateModified }
            return@BiFunction result
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * 查询所有图片，如果有缓存则读取缓存。
     * @param context context
     */
    fun queryPictures(context: Context): Single<ArrayList<PictureEntity>> {
        return Single.create<ArrayList<PictureEntity>> { emitter ->
            val pictures = mSRPictures?.get()
            // An empty list counts as a miss, so a device with no pictures is re-queried on every
            // call.
            if (pictures == null || pictures.isEmpty()) {
                val tempPictures = MediaResolver.queryPictures(context)
                mSRPictures = SoftReference(tempPictures)
                emitter.onSuccess(tempPictures)
            } else {
                emitter.onSuccess(pictures)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 查询所有视频，如果有缓存则读取缓存。
     * @param context context
     */
    fun queryVideos(context: Context): Single<ArrayList<VideoEntity>> {
        return Single.create<ArrayList<VideoEntity>> { emitter ->
            val videos = mSRVideos?.get()
            if (videos == null || videos.isEmpty()) {
                val tempVideos = MediaResolver.queryVideos(context)
                mSRVideos = SoftReference(tempVideos)
                emitter.onSuccess(tempVideos)
            } else {
                emitter.onSuccess(videos)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 查询图片和视频，并按文件夹分类
     * @param all 第一项显示的名称
     * @param context context
     */
    fun queryPicturesMergeVideosWithClassified(all: String = "All", context: Context): Single<LinkedHashMap<String, ArrayList<BasicMediaEntity>>> {
        return queryPicturesMergeVideos(context).map { t -> toClassify(all, t) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 查询图片，并按文件夹分类
     * @param all 第一项显示的名称
     * @param context context
     */
    fun queryPicturesWithClassified(all: String = "All", context: Context): Single<LinkedHashMap<String, ArrayList<BasicMediaEntity>>> {
        return queryPictures(context).map { t -> toClassify(all, t) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 查询视频，并按文件夹分类
     * @param all 第一项显示的名称
     * @param context context
     */
    fun queryVideosWithClassified(all: String = "All", context: Context): Single<LinkedHashMap<String, ArrayList<BasicMediaEntity>>> {
        return queryVideos(context).map { t -> toClassify(all, t) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * All
     *   parent1
     *      1.jpg
     *   parent2
     *      1.jpg
     *      2.jpg
     *   parent3
     *      3.jpg
     */
    private fun toClassify(all: String = "All", entities: ArrayList<out BasicMediaEntity>): LinkedHashMap<String, ArrayList<BasicMediaEntity>> {
        // The map keeps insertion order: the `all` entry comes first, then each folder in the
        // order it first appears. For /s/DCIM/1.jpg, /s/Pics/2.jpg and /s/DCIM/3.jpg the result is
        // {All:[1,2,3], DCIM:[1,3], Pics:[2]}.
        val result = linkedMapOf<String, ArrayList<BasicMediaEntity>>()
        result[all] = arrayListOf<BasicMediaEntity>().apply {
            addAll(entities)
        }
        for (item in entities) {
            // Grouping uses the folder name only, so same-named folders under different paths
            // share one bucket. An item with no parent appears only under `all`.
            val parentName = File(item.data).parentFile?.name
            parentName?.run {
                if (!result.containsKey(this)) {
                    result[this] = arrayListOf()
                }
                result[this]!!.add(item)
            }
        }
        return result
    }

}
