// Stand-in for AndroidX RenderScript's ScriptIntrinsicBlur: a Gaussian blur of every channel, done in Java in two passes.
package androidx.renderscript;

public final class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    /** The blur radius in pixels, within (0, 25]. */
    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** Blurs the input into out (same size): across the rows, then down the columns. */
    public void forEach(Allocation out) {
        int r = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f, total = 0;
        float[] kernel = new float[2 * r + 1];
        for (int i = -r; i <= r; i++) total += kernel[i + r] = (float) Math.exp(-i * i / (2 * sigma * sigma));
        for (int i = 0; i < kernel.length; i++) kernel[i] /= total;
        byte[] rows = new byte[input.data.length];
        pass(input.data, rows, input.width, input.height, kernel, true);
        pass(rows, out.data, input.width, input.height, kernel, false);
    }

    private static void pass(byte[] src, byte[] dst, int w, int h, float[] kernel, boolean horizontal) {
        int r = kernel.length / 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int c = 0; c < 4; c++) {
                    float sum = 0;
                    for (int i = -r; i <= r; i++) {
                        int sx = horizontal ? Math.max(0, Math.min(w - 1, x + i)) : x;
                        int sy = horizontal ? y : Math.max(0, Math.min(h - 1, y + i));
                        sum += kernel[i + r] * (src[(sy * w + sx) * 4 + c] & 0xff);
                    }
                    dst[(y * w + x) * 4 + c] = (byte) Math.round(sum);
                }
            }
        }
    }
}
