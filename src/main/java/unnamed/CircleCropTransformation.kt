/*
 * Glide transformation that crops an image to its centered square and paints that square as a
 * circle which fades out toward the bottom. transform uses the shorter side as the square size and
 * cuts that square from the middle of the source. It then fills a circle with the square
 * multiplied by a vertical white-to-transparent gradient. The result is always length x length;
 * outWidth and outHeight are not used. The disk cache key is the class name alone, so every
 * instance writes the same key bytes.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader
import com.bumptech.glide.load.Key.CHARSET
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class CircleCropTransformation : BitmapTransformation() {
  private val transformId: String = CircleCropTransformation::class.java.name
  private val idBytes: ByteArray = transformId.toByteArray(CHARSET)

  override fun hashCode(): Int = transformId.hashCode()
  override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(idBytes)
  override fun transform(
    bitmapPool: BitmapPool,
    source: Bitmap,
    outWidth: Int,
    outHeight: Int
  ): Bitmap {
    //输入图像的交集
    val length = Math.min(source.width, source.height)
    // Example: a 300x200 source gives length 200, an x offset of (300-200)/2 = 50 and a y offset
    // of 0, so columns 50 to 249 are kept.
    val rect = Bitmap.createBitmap(
      source,
      (source.width - length) / 2,
      (source.height - length) / 2,
      length,
      length
    )
    val output = bitmapPool.get(length, length, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint()
    //生成渐变色
    val bitmapShader = BitmapShader(rect, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    val stops = floatArrayOf(0.5f, 0.7f, 1.0f)
    val colors = intArrayOf(Color.WHITE, Color.parseColor("#4fffffff"), Color.TRANSPARENT)
    val gradient =
      LinearGradient(
        length / 2.0f,
        0.0f,
        length / 2.0f,
        length.toFloat(),
        colors,
        stops,
        Shader.TileMode.CLAMP
      )
    //将位图与渐变组合后作为画笔的着色器
    paint.shader = ComposeShader(bitmapShader, gradient, PorterDuff.Mode.MULTIPLY)
    paint.isAntiAlias = true
    // The circle touches all four edges of the square, so corners outside it stay as the pooled
    // bitmap left them.
    val radius = length / 2f
    canvas.drawCircle(radius, radius, radius, paint)
    //返回一个原图的裁剪对象
    return output
  }

  override fun equals(other: Any?): Boolean = false
}
