// Stand-in for ShapedImageView (cn.gavinliu.android.lib.shapedimageview), which no package registry serves.
// The televoting question bindings only hold it as an ImageView (Glide into, setVisibility) and no layout
// sets its shape attributes, so it is a plain ImageView.
package cn.gavinliu.android.lib.shapedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Never clips the image, unlike the library's view, which clips it to its shape.
 */
public class ShapedImageView extends ImageView {

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
