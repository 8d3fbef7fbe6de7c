/*
 * Drives SecondActivity through the same intent that MainActivity sends. It checks the title, the
 * row binding, the sajdah suffixes, the clearing of recycled rows, copying on tap, the four-level
 * size control and the back control.
 */
package com.fenridex.sotosura33;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    // Opens a surah as the app does: a tap on MainActivity's row, then the intent that it sends.
    private static SecondActivity open(int row) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ListView) main.findViewById(R.id.surahList)).performItemClick(null, row, row);
        // Building with the captured intent lets SecondActivity read the real "surahNo" extra;
        // setup runs it through create, start and resume.
        return Robolectric.buildActivity(SecondActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static View ayah(SecondActivity second, int position) {
        ListView list = second.findViewById(R.id.ListView);
        // A null convertView inflates a fresh row on each call, so the checks never depend on
        // views the list has already laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSurahTitleAndEveryAyahWithItsFourTexts() {
        // Row 1 opens surah 81, which has 29 ayahs.
        SecondActivity second = open(1);

        assertEquals("সূরা আত-তাকভীর", text(second.getWindow().getDecorView(), R.id.title_main));
        assertEquals(29, ((ListView) second.findViewById(R.id.ListView)).getCount());
        View last = ayah(second, 28);
        // Position 28 is ayah 29, shown as listB[29] followed by ")".
        assertEquals("২৯)", text(last, R.id.ayahNo));
        assertTrue(text(last, R.id.ayahArabic).matches("[\\u0600-\\u06FF ]+"));
        assertSame(second.arabicF, ((TextView) last.findViewById(R.id.ayahArabic)).getTypeface());
        assertTrue(text(last, R.id.ayahBengali).matches("[\\u0980-\\u09FF ,।?!-]+"));
        assertTrue(text(last, R.id.eTranslit).matches("[A-Za-z ]+"));
        assertTrue(text(last, R.id.ayahEnglish).matches("[A-Z].*[a-z].*"));
        assertFalse(text(last, R.id.ayahEnglish).equals(text(last, R.id.eTranslit)));
    }

    @Test
    public void marksOnlyTheSajdahAyah() {
        // Row 3 opens surah 84; position 20 is its twenty-first ayah.
        SecondActivity second = open(3);

        assertTrue(text(ayah(second, 20), R.id.ayahBengali).endsWith(" [সেজদাহ]"));
        assertTrue(text(ayah(second, 20), R.id.ayahEnglish).endsWith(" [Sejdah]"));
        // Checking the neighbouring ayah shows the suffix depends on the row's sajdah value, not
        // on every row.
        assertFalse(text(ayah(second, 19), R.id.ayahEnglish).contains("Sejdah"));
    }

    @Test
    public void anAyahZeroRowClearsTheBengaliOfARecycledView() {
        SecondActivity second = open(1);
        ListView list = second.findViewById(R.id.ListView);
        ((ArrayAdapter<secondlist>) list.getAdapter()).add(new secondlist(0, "", "", "", "", 0));
        assertEquals("", text(list.getAdapter().getView(29, ayah(second, 0), list), R.id.ayahBengali));
    }

    @Test
    public void tappingAnAyahCopiesItsTextsAndShowsThem() {
        SecondActivity second = open(1);
        View row = ayah(second, 10);
        ((ListView) second.findViewById(R.id.ListView)).performItemClick(row, 10, 10);

        // Expected clip: Arabic, Bengali and English on separate lines, then a dashed line and a
        // reference using the Bengali numeral of the ayah (position 10 gives ১১) and the surah
        // name without the সূরা prefix.
        String copied = text(row, R.id.ayahArabic) + "\n" + text(row, R.id.ayahBengali) + "\n" + text(row, R.id.ayahEnglish)
                + "\n----------------------\n[Ayah- ১১, Surah আত-তাকভীর, Al-Quran]";
        ClipboardManager clipboard = (ClipboardManager) second.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(copied, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast repeats the clip after a "Copied:" line.
        assertEquals("Copied:\n" + copied, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sizeControlStepsFourLevelsAndRebindsTheRows() {
        SecondActivity second = open(0);
        ListView list = second.findViewById(R.id.ListView);
        // Base sizes are taken at level 1, before any click, so each later size is checked
        // relative to them.
        int e = MainActivity.eSize, a = MainActivity.aSize, b = MainActivity.bSize;
        assertEquals(1, MainActivity.fontsize);

        for (int level = 2; level <= 5; level++) {
            ListAdapter before = list.getAdapter();
            second.findViewById(R.id.fontsize).performClick();
            // Clicks one to three raise the level to 2, 3 and 4 (step 1 to 3); the fourth wraps
            // back to level 1 (step 0). For example, at level 3 English reads e+6 and Arabic reads
            // a+10.
            int step = level == 5 ? 0 : level - 1;
            assertEquals(step + 1, MainActivity.fontsize);
            // Each click installs a new adapter, so rows are rebound with the new sizes instead of
            // keeping the old ones.
            assertNotSame(before, list.getAdapter());
            View row = ayah(second, 0);
            assertEquals(e + 3 * step, ((TextView) row.findViewById(R.id.ayahEnglish)).getTextSize(), 0);
            assertEquals(e + 3 * step, ((TextView) row.findViewById(R.id.ayahNo)).getTextSize(), 0);
            assertEquals(a + 5 * step, ((TextView) row.findViewById(R.id.ayahArabic)).getTextSize(), 0);
            // Bengali stays at its base size at every level.
            assertEquals(b, ((TextView) row.findViewById(R.id.ayahBengali)).getTextSize(), 0);
        }
    }

    @Test
    public void backControlClosesTheSurah() {
        SecondActivity second = open(1);
        second.findViewById(R.id.back).performClick();
        assertTrue(second.isFinishing());
    }
}
