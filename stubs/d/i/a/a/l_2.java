// Stand-in for PhotoView's attacher under the short names the code calls (d.i.a.a.l_2, H()): no
// registry serves PhotoView. H() hands out the view's live zoom matrix, so resetting it undoes the
// zoom when the view is next drawn.
package d.i.a.a;

import android.graphics.Matrix;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

public class l_2 {
    private final ImageView imageView;

    public l_2(ImageView imageView) {
        this.imageView = imageView;
    }

    public Matrix H() {
        imageView.invalidate();
        return ((PhotoView) imageView).getZoomMatrix();
    }
}
