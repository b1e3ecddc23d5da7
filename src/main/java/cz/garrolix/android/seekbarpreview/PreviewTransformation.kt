/*
 * Crops a bitmap to a fixed rectangle for Glide, keying its disk cache on the hashCode value
 * alone.
 */
package cz.garrolix.android.seekbarpreview

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

data class PreviewTransformation(
    val x: Int = 0,
    val y: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val hashCode: Double = 0.0,
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int
    ): Bitmap {
        // createBitmap throws unless the rectangle fits inside toTransform.
        return Bitmap.createBitmap(toTransform, x, y, width, height)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // x, y, width and height stay out of the key, so crops sharing hashCode share a cache
        // entry.
        messageDigest.update(
            ByteBuffer.allocate(16).putDouble(hashCode).array()
        )
    }
}
