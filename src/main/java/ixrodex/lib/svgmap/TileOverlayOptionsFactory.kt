/*
 * Builds Google Maps TileOverlayOptions for floor plans rendered from SVG, read either from app
 * assets or downloaded from a URL into the cache directory. Each floor gets an SVGTileProvider,
 * wrapped in a CachedTileProvider when a DiskLruCache could be opened, and kept in memory by floor
 * id so later requests reuse it. Parsing first writes the SVG view box size into the FloorOptions.
 * The disk cache is opened once at construction, trying the internal cache directory and then the
 * external one.
 */
package ixrodex.lib.svgmap

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Picture
import android.os.AsyncTask
import android.util.DisplayMetrics
import android.util.Log
import androidx.collection.LongSparseArray
import com.caverock.androidsvg.SVG
import com.downloader.OnDownloadListener
import com.downloader.OnStartOrResumeListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.downloader.httpclient.DefaultHttpClient
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import com.jakewharton.disklrucache.DiskLruCache
import com.melvetix.svgmap.SVGTileProvider
import java.io.File
import java.io.IOException

class TileOverlayOptionsFactory private constructor(
    private val context: Context
) {
    companion object {
        /**
         * 20 * 1024 * 1024 = 20,971,520 bytes, the size cap handed to DiskLruCache.
         */
        private const val MAX_DISK_CACHE_BYTES: Long = 20 * 1024 * 1024
        /**
         * Number of values per entry passed to DiskLruCache.open.
         */
        private const val VALUE_COUNT = 3
        private val TAG = TileOverlayOptionsFactory::class.java.simpleName

        fun create(context: Context) =
            TileOverlayOptionsFactory(context)
    }

    /**
     * In-memory providers keyed by FloorOptions.id, shared by the asset and URL paths and emptied
     * by clearCachedTiles.
     */
    private val tileProviders = LongSparseArray<TileProvider>()
    /**
     * Scale relative to the 160 dpi baseline; a densityDpi of 480 gives 480 / 160 = 3.0.
     */
    val dpi: Float by lazy {
        context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()
    }
    /**
     * Stays null when neither cache directory opens, in which case providers are stored without
     * the disk-cache wrapper.
     */
    private var tileCache: DiskLruCache?

    init {
        // The version code becomes the cache's app version, and DiskLruCache discards stored
        // entries when it changes, so tiles are dropped after an app update.
        val versionCode: Int = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "Package name not found for application, defaulting to 1", e)
            1
        }

        try {
            tileCache = DiskLruCache.open(
                File(context.cacheDir, "tile"), versionCode, VALUE_COUNT, MAX_DISK_CACHE_BYTES
            )
        } catch (e: IOException) {
            Log.e(TAG, "Could not successfully load local cache", e)

            // Falls back to the external cache directory when the internal one fails.
            try {
                tileCache = DiskLruCache.open(
                    File(context.externalCacheDir, "tile"),
                    versionCode,
                    VALUE_COUNT,
                    MAX_DISK_CACHE_BYTES
                )
            } catch (e1: IOException) {
                Log.e(TAG, "Could not successfully load external cache", e1)
                tileCache = null
            }

        }

    }

    /**
     * Emptying the map makes the next request parse the SVG again; flush only writes pending cache
     * operations and leaves stored tiles in place.
     */
    fun clearCachedTiles() {
        tileProviders.clear()

        try {
            tileCache?.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, "Error when flushing tileCache")
        }
    }

    /**
     * Assigned only on the URL path, from the last SVGTileProvider built there.
     */
    var mSvgPicture: Picture? = null
    var tileOverlayOptions: TileOverlayOptions? = null

    /**
     * onFound runs only when a provider is obtained; if the asset cannot be parsed it is never
     * called.
     */
    fun getProviderFromAsset(floorOptions: FloorOptions, onFound: (TileOverlayOptions) -> Unit) {
        getTileProvider(floorOptions)?.let {
            onFound(
                buildTileOverlayOptions(it)
            )
        }
    }

    /**
     * A provider already held for this id is reused at once; otherwise the SVG is downloaded and
     * parsed, and onFound receives null if the file is missing, parsing throws, or the download
     * fails. The return value is null on every path.
     */
    fun getProviderFromUrl(
        floorOptions: FloorOptions,
        onFound: (TileOverlayOptions?) -> Unit
    ): AsyncTask<String, String, String>? {
        var provider = tileProviders[floorOptions.id]
        if (provider == null) {
            val config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(30000)
                .setHttpClient(DefaultHttpClient())
                .setConnectTimeout(30000)
                .build()
            // Runs on every request whose id has no provider yet.
            PRDownloader.initialize(context.applicationContext, config)
            // The SVG is stored in the cache dir under the md5 of its URL
            val fileName = floorOptions.url.md5()
            PRDownloader.download(
                floorOptions.url,
                context.cacheDir.path,
                fileName
            )
                .build()
                .setOnStartOrResumeListener(object : OnStartOrResumeListener {
                    override fun onStartOrResume() {
                    }
                })
                .setOnPauseListener { }
                .setOnProgressListener { }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // Reopens the downloaded file by the same name in cacheDir.
                        val file = File(context.cacheDir, fileName)
                        if (!file.exists()) {
                            onFound(null)
                            return
                        }
                        try {
                            file.let {
                                val svg = SVG.getFromInputStream(it.inputStream())
                                set2FloorOption(svg, floorOptions)
                                provider = SVGTileProvider(svg, dpi, floorOptions.MAP_FLOORPLAN_MAPPING)
                                // The picture is read before wrapping, because after wrapping the
                                // provider is no longer an SVGTileProvider and the cast would
                                // throw.
                                mSvgPicture = (provider as SVGTileProvider).mSvgPicture
                                if (tileCache != null) {
                                    provider =
                                            CachedTileProvider(floorOptions.id.toString(), provider, tileCache!!)
                                }
                                tileProviders.put(floorOptions.id, provider)
                                onFound(buildTileOverlayOptions(provider!!))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            onFound(null)
                        }

                    }

                    override fun onError(error: com.downloader.Error?) {
                        onFound(null)
                    }

                })
        } else {
            onFound(buildTileOverlayOptions(provider!!))
        }
        return null
    }


    /**
     * zIndex -1 draws the floor plan beneath overlays left at the default 0.
     */
    private fun buildTileOverlayOptions(provider: TileProvider) = TileOverlayOptions()
        .fadeIn(true)
        .visible(true)
        .zIndex(-1f)
        .tileProvider(provider)


    /**
     * Here floorOptions.url is treated as an asset path; a parse failure returns null and stores
     * nothing.
     */
    private fun getTileProvider(floorOptions: FloorOptions): TileProvider? {
        var provider = tileProviders[floorOptions.id]
        if (provider == null) {

            try {
                val parseInputStream = SVG.getFromAsset(context.assets, floorOptions.url)
                set2FloorOption(parseInputStream, floorOptions)
                provider = SVGTileProvider(parseInputStream, dpi, floorOptions.MAP_FLOORPLAN_MAPPING)
            } catch (e: Exception) {
                Log.e(TAG, "Invalid SVG file.", e)
                e.printStackTrace()
                return null
            }

            if (tileCache != null) {
                provider = CachedTileProvider(floorOptions.id.toString(), provider, tileCache!!)
            }

            tileProviders.put(floorOptions.id, provider)
        }
        return provider
    }

    private fun set2FloorOption(
        parseInputStream: SVG,
        floorOptions: FloorOptions
    ) {
        // Without a view box the floor falls back to 1000 by 2400.
        parseInputStream.documentViewBox?.let {
            floorOptions.svgMapWidth = it.width()
            floorOptions.svgMapHeight = it.height()
        } ?: kotlin.run {
            floorOptions.svgMapWidth = 1000f
            floorOptions.svgMapHeight = 2400f
        }
    }
}
