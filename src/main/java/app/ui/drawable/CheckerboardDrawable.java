/*
 * Drawable that fills its whole canvas with a grey checkerboard. The constructor paints one 80x80
 * tile of four 40-pixel squares into a bitmap and sets it on paint as a repeating shader. draw
 * then covers the canvas with that shader.
 */
package app.ui.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.ui.recycler.ByteString;

public final class CheckerboardDrawable extends Drawable {
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public CheckerboardDrawable(ByteString bytes) {
    super();

    Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.FILL);

    // Two 40x40 squares of each grey make one repeating 80x80 tile
    Canvas canvas = new Canvas(bitmap);
    // One rect is moved with offset: dark at (0,0), dark at (40,40), light at (0,40), light at
    // (40,0).
    Rect r = new Rect(0, 0, 40, 40);
    paint.setColor(0xffc2c2c2);
    canvas.drawRect(r, paint);
    r.offset(40, 40);
    canvas.drawRect(r, paint);

    paint.setColor(0xfff3f3f3);
    r.offset(-40, 0);
    canvas.drawRect(r, paint);
    r.offset(40, -40);
    canvas.drawRect(r, paint);

    BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    this.paint.setShader(shader);
  }

  @Override
  public final void draw(Canvas canvas) {
    // drawPaint ignores getBounds and fills the canvas clip.
    canvas.drawPaint(this.paint);
  }

  @Override
  public final void setAlpha(int alpha) {
    this.paint.setAlpha(alpha);
  }

  @Override
  public final void setColorFilter(ColorFilter cf) {
    this.paint.setColorFilter(cf);
  }

  @Override
  public final int getOpacity() {
    // Reports OPAQUE because both tile colors have full alpha.
    return android.graphics.PixelFormat.OPAQUE;
  }
}
