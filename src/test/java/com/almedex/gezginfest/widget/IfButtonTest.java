package com.almedex.gezginfest.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IfButtonTest {

    @Test
    public void aButtonBuiltInCodeShowsItsLabelAgainWhenAFailedRequestMakesItInvalid() {
        IfButton button = new IfButton(RuntimeEnvironment.getApplication());
        button.setText("Devam");
        button.setButtonState(IfButton.ButtonState.PROGRESS);
        assertEquals(View.INVISIBLE, button.tvViewIfButtonText.getVisibility());

        button.setButtonState(IfButton.ButtonState.INVALID);
        assertEquals(View.VISIBLE, button.tvViewIfButtonText.getVisibility());
        assertEquals(View.GONE, button.progressBar.getVisibility());
    }
}
