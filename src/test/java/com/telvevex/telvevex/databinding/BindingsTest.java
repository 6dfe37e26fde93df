/*
 * Checks every generated view binding in BINDINGS through reflection. inflate must return a
 * binding whose public instance fields are each a view found by its own id under the root. bind on
 * a layout that lacks a bound view must throw a NullPointerException whose message names the
 * missing id.
 */
package com.telvevex.telvevex.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telvevex.telvevex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Only classes listed here are covered; a binding for a new layout must be added to be tested.
     */
    static final Class<?>[] BINDINGS = {
            ActivityProfileBinding.class, ActivitySettingBinding.class, ActivitySocialLoginBinding.class,
            BottommenuiconBinding.class, BottommenuicontextBinding.class, ChildviewBinding.class,
            DialogListRowBinding.class, IncQuickListBinding.class, InpuedittextBinding.class,
            ListViewSettingBinding.class, OpenfileListRowBinding.class, PopupFinishBinding.class,
            PopupStartBinding.class,
    };

    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyBindingInflatesItsLayoutWithAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Class<?> type : BINDINGS) {
            // inflate and bind are static, so they are invoked with a null receiver.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            int views = 0;
            for (Field field : type.getFields()) {
                // Static fields are skipped. The views > 0 check then fails any binding that
                // exposes no view fields.
                if (!Modifier.isStatic(field.getModifiers())) {
                    View view = (View) field.get(binding);
                    assertEquals(type.getSimpleName() + "." + field.getName(), view, binding.getRoot().findViewById(view.getId()));
                    views++;
                }
            }
            assertTrue(type.getSimpleName(), views > 0);
        }
    }

    @Test
    public void aLayoutWithoutABoundViewFailsWithTheBindingsMessage() {
        View row = LayoutInflater.from(context).inflate(R.layout.inc_quick_list, null);
        // Removing layoutdivider from its parent leaves the rest of the row intact, so the failure
        // points at that one id.
        View divider = row.findViewById(R.id.layoutdivider);
        ((ViewGroup) divider.getParent()).removeView(divider);
        try {
            IncQuickListBinding.bind(row);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.telvevex.telvevex:id/layoutdivider", e.getMessage());
        }

        for (Class<?> type : BINDINGS) {
            try {
                // An empty LinearLayout has none of the ids, so each bind must fail. Reflection
                // wraps that failure in InvocationTargetException; any other reflective error
                // fails the test.
                type.getMethod("bind", View.class).invoke(null, new LinearLayout(context));
                fail(type.getSimpleName());
            } catch (InvocationTargetException e) {
                assertTrue(type.getSimpleName(), e.getCause().getMessage()
                        .startsWith("Missing required view with ID: com.telvevex.telvevex:id/"));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
