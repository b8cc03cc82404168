package com.almedex.gezginfest.widget;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.almedex.gezginfest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainToolbarTest {

    @Test
    public void aToolbarBuiltInCodeShowsItsTitleAndNoIcons() {
        MainToolbar toolbar = new MainToolbar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        toolbar.setTitle("Profil");
        assertEquals("Profil", toolbar.tvToolbarTitle.getText().toString());
        assertEquals(View.GONE, toolbar.ivToolbarBackBtn.getVisibility());
        assertEquals(View.GONE, toolbar.ivToolbarCenterIcon.getVisibility());
    }
}
