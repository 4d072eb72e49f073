package ixrodex.lib.svgmap

import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import com.jakewharton.disklrucache.DiskLruCache
import java.io.IOException

/**
 * Tiles of provider kept in a disk cache under (key, x, y, zoom); entry values: width, height, bytes.
 */
class CachedTileProvider(private val key: String, private val provider: TileProvider?, private val cache: DiskLruCache) : TileProvider {

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        val name = "${key}_${x}_${y}_$zoom".lowercase().replace(Regex("[^a-z0-9_-]"), "_")
        try {
            cache.get(name)?.use { snapshot ->
                return Tile(snapshot.getString(0).toInt(), snapshot.getString(1).toInt(), snapshot.getInputStream(2).readBytes())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val tile = provider?.getTile(x, y, zoom) ?: return TileProvider.NO_TILE
        if (tile != TileProvider.NO_TILE && tile.data != null) {
            try {
                cache.edit(name)?.run {
                    set(0, tile.width.toString())
                    set(1, tile.height.toString())
                    newOutputStream(2).use { it.write(tile.data) }
                    commit()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return tile
    }
}
