/*
 * Launches MainActivity as the launcher would, prints every surah row and taps the row whose text
 * begins with the "surah" system property followed by ". ". If that tap started SecondActivity, it
 * builds it from the recorded intent and prints the title and each ayah's five texts, one block
 * per ayah.
 */
package com.fenridex.sotosura33;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The README's start: MainActivity as the launcher starts it, and with -Dsurah=N the surah that a tap opens.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView surahs = main.findViewById(R.id.surahList);
        // With no property set, surah is null, the prefix becomes "null. ", no row matches and the
        // method returns early.
        String surah = System.getProperty("surah");
        for (int i = 0; i < surahs.getCount(); i++) {
            String row = (String) surahs.getItemAtPosition(i);
            System.out.println(row);
            // The ". " suffix keeps "1" from also matching rows such as "114. ".
            if (row.startsWith(surah + ". ")) {
                surahs.performItemClick(surahs.getAdapter().getView(i, null, surahs), i, i);
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        // No matching row means no started activity, so only the list has been printed.
        if (next == null) {
            return;
        }
        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, next).setup().get();
        System.out.println("\n" + ((TextView) second.findViewById(R.id.title_main)).getText());
        ListView ayahs = second.findViewById(R.id.ListView);
        for (int i = 0; i < ayahs.getCount(); i++) {
            View row = ayahs.getAdapter().getView(i, null, ayahs);
            // The ids are listed in the order in which each ayah's lines are printed.
            for (int id : new int[] {R.id.ayahNo, R.id.ayahArabic, R.id.ayahBengali, R.id.eTranslit, R.id.ayahEnglish}) {
                System.out.println("  " + ((TextView) row.findViewById(id)).getText());
            }
            System.out.println();
        }
    }
}
