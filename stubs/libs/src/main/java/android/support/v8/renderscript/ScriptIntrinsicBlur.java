// Stand-in for the support library's RenderScript blur (not served): a separable gaussian blur of
// the input allocation's ARGB pixels, computed in Java, written to the output allocation.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {

    private final RenderScript rs;
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur(RenderScript rs) {
        this.rs = rs;
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        // The element is ignored here, while the support library throws for an element that is
        // neither U8_4 nor U8.
        return new ScriptIntrinsicBlur(rs);
    }

    /** Radius in pixels, greater than 0 and at most 25. */
    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            // IllegalArgumentException here, where the support library throws its own
            // RSIllegalArgumentException for the same range.
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25): " + radius);
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        rs.checkAlive();
        if (input == null) {
            throw new IllegalStateException("No input set");
        }
        int width = input.getType().width;
        int height = input.getType().height;
        if (output.getType().width != width || output.getType().height != height) {
            throw new IllegalArgumentException("Output size does not match the input");
        }
        float[] kernel = kernel(radius);
        int[] between = new int[width * height];
        pass(input.pixels, between, width, height, kernel, true);
        pass(between, output.pixels, width, height, kernel, false);
    }

    private static float[] kernel(float radius) {
        int r = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;
        float[] weights = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            float w = (float) Math.exp(-(i * i) / (2.0 * sigma * sigma));
            weights[i + r] = w;
            sum += w;
        }
        for (int i = 0; i < weights.length; i++) {
            weights[i] /= sum;
        }
        return weights;
    }

    /** One direction of the blur; samples past the edges repeat the edge pixel. */
    private static void pass(int[] src, int[] dst, int width, int height, float[] kernel, boolean horizontal) {
        int r = kernel.length / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0, red = 0, green = 0, blue = 0;
                for (int k = -r; k <= r; k++) {
                    int sx = horizontal ? clamp(x + k, width) : x;
                    int sy = horizontal ? y : clamp(y + k, height);
                    int c = src[sy * width + sx];
                    float w = kernel[k + r];
                    a += w * (c >>> 24);
                    red += w * ((c >> 16) & 0xff);
                    green += w * ((c >> 8) & 0xff);
                    blue += w * (c & 0xff);
                }
                dst[y * width + x] = (channel(a) << 24) | (channel(red) << 16) | (channel(green) << 8) | channel(blue);
            }
        }
    }

    private static int clamp(int v, int size) {
        return v < 0 ? 0 : (v >= size ? size - 1 : v);
    }

    private static int channel(float v) {
        int c = Math.round(v);
        return c < 0 ? 0 : (c > 255 ? 255 : c);
    }
}
