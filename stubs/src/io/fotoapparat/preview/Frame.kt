// Stand-in for fotoapparat (io.fotoapparat, not served): one preview frame.
package io.fotoapparat.preview

class Frame(val width: Int, val height: Int, val image: ByteArray, val rotation: Int)
