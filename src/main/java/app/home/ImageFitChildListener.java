/*
 * Hierarchy listener that, when a view is added directly to the ViewGroup it watches, turns on
 * adjustViewBounds and sets FIT_XY scaling if that child is an ImageView, so the image is
 * stretched to fill the child's bounds. Every mode value runs the same steps, and children of
 * other types, like removals, are left untouched.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageFitChildListener implements ViewGroup.OnHierarchyChangeListener {
    public final int mode;

    public ImageFitChildListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onChildViewAdded(View view, View view2) {
        switch (mode) {
            case 0:
                // view2 is the child just added; view is the parent it was added to.
                if (view2 instanceof ImageView) {
                    ImageView imageView = (ImageView) view2;
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    return;
                }
                return;
            case 1:
                if (view2 instanceof ImageView) {
                    ImageView imageView = (ImageView) view2;
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    return;
                }
                return;
            default:
                if (view2 instanceof ImageView) {
                    ImageView imageView = (ImageView) view2;
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
    }
}
