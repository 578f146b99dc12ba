/*
 * Inflates the shared login layout under the app theme and checks that the binding's root and its
 * fields are the same view objects a lookup by R id finds.
 */
package com.alrolin.peoplehours.telme.databinding;

import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.alrolin.peoplehours.telme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared screen layout, R and the binding stand-in meet. */
@RunWith(RobolectricTestRunner.class)
public class TelmeLoginv2BindingTest {

    @Test
    public void theSharedScreenLayoutBindsEveryView() {
        // The theme wrapper lets themed attributes in the layout resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        TelmeLoginv2Binding binding = TelmeLoginv2Binding.inflate(inflater);
        assertSame(binding.getRoot(), binding.idScreentop);
        assertSame(binding.logEnter, binding.getRoot().findViewById(R.id.log_enter));
    }
}
