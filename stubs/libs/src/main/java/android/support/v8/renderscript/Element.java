// Stand-in for the support library's RenderScript element (not served): the pixel format of an
// allocation; only 4 unsigned bytes per pixel (ARGB) is used here.
package android.support.v8.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
