package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public final class BitmapBlurer {
    public boolean async = false;
    public final Context context;
    public float radius = 8.0f;
    public Bitmap source;

    public BitmapBlurer(Context context) {
        this.context = context;
    }

    /**
     * Returns null when source is null. Output is 30% of the source size and is not scaled back:
     * 1000x600 becomes 300x180.
     */
    public final Bitmap blur() {
        Bitmap bitmap = this.source;
        if (bitmap == null) {
            return bitmap;
        }
        // Downscale to 30% before blurring
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(((float) this.source.getWidth()) * 0.3f), Math.round(((float) this.source.getHeight()) * 0.3f), false);
        Bitmap output = Bitmap.createBitmap(scaled);
        RenderScript renderScript = RenderScript.create(this.context);
        // U8_4 is four bytes per pixel, which matches ARGB_8888 bitmaps.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, scaled);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, output);
        // ScriptIntrinsicBlur accepts radii in (0, 25] only; the default here is 8.
        blurScript.setRadius(this.radius);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
        return output;
    }

    public final void blurInto(ImageView imageView) {
        // In async mode the blur runs off the main thread and the view is updated later by
        // BlurTask.
        if (this.async) {
            new BlurTask(this, imageView).execute(new Void[0]);
            return;
        }
        try {
            imageView.setImageBitmap(blur());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
