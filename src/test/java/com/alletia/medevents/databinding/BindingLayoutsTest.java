/*
 * Checks every data-binding layout that the app's three binding mappers know: each one is inflated
 * in a fresh themed activity and must come back with all its public instance fields set. The loop
 * walks R.layout and asks each mapper for the layout's binding key, so one layout is counted once
 * for each mapper that claims it. The landscape variant of the wall camera screen is then inflated
 * on its own, through a landscape context, because the default configuration never picks it.
 */
package com.alletia.medevents.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.medevents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every layout of the binding tables inflates under the app's theme, and each field of its binding is bound. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme goes in before super.onCreate, so that AppCompat's set-up and every
            // inflation under this host read AppTheme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void everyLayoutOfTheTablesInflatesWithItsViewsBound() throws Exception {
        DataBinderMapper[] mappers = {new com.alletia.medevents.DataBinderMapperImpl(),
                new com.alletia.sbaseobjects.DataBinderMapperImpl(), new com.alletia.spushnotifications.DataBinderMapperImpl()};
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            for (DataBinderMapper mapper : mappers) {
                // A mapper answers 0 for a key it has no binding for; "layout/<name>_0" is the
                // form of its keys.
                if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != 0) {
                    Host host = Robolectric.buildActivity(Host.class).setup().get(); // a map fragment's id once a host
                    checkBound(layout.getName(), inflate(host.getLayoutInflater(), layout.getInt(null), host));
                    bound++;
                }
            }
        }
        // The count of layout and mapper matches, so a layout that loses or gains its binding
        // changes this total.
        assertEquals(108, bound);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // A copy, so the host's own configuration stays portrait.
        Configuration land = new Configuration(host.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        Context landContext = host.createConfigurationContext(land);
        // The cloned inflater reads resources through the landscape context, which selects the
        // layout-land variant.
        ViewDataBinding camera = inflate(LayoutInflater.from(host).cloneInContext(landContext), R.layout.activity_wall_camera, host);
        assertTrue(camera instanceof ActivityWallCameraBindingLandImpl);
        checkBound("activity_wall_camera (land)", camera);
    }

    private static ViewDataBinding inflate(LayoutInflater inflater, int layout, Context context) {
        // The parent is given only for its layout params; attachToParent false keeps the view
        // unattached.
        return DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
    }

    private static void checkBound(String layout, ViewDataBinding binding) throws IllegalAccessException {
        assertNotNull(layout, binding);
        for (Field field : binding.getClass().getFields()) {
            // Static fields are skipped; each public instance field must have been filled by
            // inflation.
            if (!Modifier.isStatic(field.getModifiers())) {
                assertNotNull(layout + "." + field.getName(), field.get(binding));
            }
        }
    }
}
