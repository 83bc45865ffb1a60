/*
 * Switch that recolors its thumb and track whenever its checked or enabled state is set.
 * changeColor picks one of four color pairs from the checked and enabled flags and applies them as
 * MULTIPLY color filters to the current thumb and track drawables. Changes to either state that
 * bypass these two overrides are not recolored.
 */
package com.alletia.bievents.objects.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alletia.medevents.R;
import com.alletia.sbaseobjects.views.SSwitch;

public class MESwitch extends SSwitch {
    // region Methods
    public MESwitch(Context context) {
        super(context);
    }

    public MESwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MESwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        // super runs first so that isChecked inside changeColor already reads the new value.
        super.setChecked(checked);
        changeColor();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // As in setChecked, the state is updated before changeColor reads isEnabled.
        super.setEnabled(enabled);
        changeColor();
    }

    private void changeColor() {
        // On versions below Jelly Bean no recoloring happens and the drawables keep their own
        // colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            int colorThumb = 0;
            int colorTrack = 0;

            // Each of the four checked and enabled combinations has its own resources; e.g.
            // checked and disabled uses thumb_on_disabled and track_on_disabled.
            if (isChecked()) {
                // ON
                colorThumb = ContextCompat.getColor(getContext(), isEnabled() ? R.color.switch_color_thumb_on_enabled : R.color.switch_color_thumb_on_disabled);
                colorTrack = ContextCompat.getColor(getContext(), isEnabled() ? R.color.switch_color_track_on_enabled : R.color.switch_color_track_on_disabled);
            } else {
                // OFF
                colorThumb = ContextCompat.getColor(getContext(), isEnabled() ? R.color.switch_color_thumb_off_enabled : R.color.switch_color_thumb_off_disabled);
                colorTrack = ContextCompat.getColor(getContext(), isEnabled() ? R.color.switch_color_track_off_enabled : R.color.switch_color_track_off_disabled);
            }
            // Either drawable may be missing, so each is null-checked. Any exception while
            // filtering is logged rather than thrown, and the switch keeps its previous colors.
            try {
                if (getThumbDrawable() != null) {
                    // MULTIPLY multiplies each pixel by the color, so white areas take the exact
                    // color and darker areas stay darker.
                    getThumbDrawable().setColorFilter(colorThumb, PorterDuff.Mode.MULTIPLY);
                }
                if (getTrackDrawable() != null) {
                    getTrackDrawable().setColorFilter(colorTrack, PorterDuff.Mode.MULTIPLY);
                }
            } catch (Exception e) {
                final String TAG = MESwitch.class.getSimpleName();
                Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
            }
        }
    }
    // endregion

}
