/*
 * Uses Robolectric to build MainActivity and checks the count and the text of the first, fourth
 * and last rows. It then taps a row and reads the intent that the shadow activity recorded as
 * started.
 */
package com.fenridex.sotosura33;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheSurahsOfPopulateAyahAndOpensTheTappedOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView surahs = main.findViewById(R.id.surahList);

        assertEquals(33, surahs.getCount());
        assertEquals("1. আল-ফাতিহা", surahs.getItemAtPosition(0));
        assertEquals("84. আল-ইনশিকাক", surahs.getItemAtPosition(3));
        assertEquals("114. আন-নাস", surahs.getItemAtPosition(32));

        // A null view is enough because the listener uses only the position; position 1 is the
        // second non-empty name, which is index 81.
        surahs.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("81", intent.getStringExtra("surahNo"));
    }
}
