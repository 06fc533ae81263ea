// Stand-in for PhotoDraweeView (me.relex:photodraweeview): no version of it is served by the
// registry.
package me.relex.photodraweeview;

import android.view.View;

/** Told when the photo is tapped, with the tap's position as fractions of the view's size. */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
