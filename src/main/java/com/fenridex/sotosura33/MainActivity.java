/*
 * Lists the app's surahs from the sNamesB string array and, on a tap, starts SecondActivity with
 * that surah's array index as the string extra "surahNo". Its public static fields hold the shared
 * text-size state and the Bengali numerals, which other screens read directly rather than
 * receiving them through the intent.
 */
package com.fenridex.sotosura33;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    // The text size level (1 to 4) and the sizes that SecondActivity binds its rows with.
    public static int fontsize = 1;
    public static int eSize = 16, aSize = 26, bSize = 16;

    // Bengali numerals, indexed by ayah number up to 29, the most ayahs of a surah here (81).
    public static String[] listB = {"০", "১", "২", "৩", "৪", "৫", "৬", "৭", "৮", "৯",
            "১০", "১১", "১২", "১৩", "১৪", "১৫", "১৬", "১৭", "১৮", "১৯",
            "২০", "২১", "২২", "২৩", "২৪", "২৫", "২৬", "২৭", "২৮", "২৯"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The surahs of the app are those with a Bengali name, in order of their number.
        String[] sNamesB = getResources().getStringArray(R.array.sNamesB);
        // surahNos runs parallel to rows, so a list position maps back to the array index; in the
        // shown data, position 1 gives "81".
        final List<String> surahNos = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < sNamesB.length; i++) {
            // Empty names are skipped, so a list position usually differs from the surah number it
            // opens.
            if (sNamesB[i].length() > 0) {
                surahNos.add(String.valueOf(i));
                rows.add(i + ". " + sNamesB[i]);
            }
        }

        ListView list = findViewById(R.id.surahList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, SecondActivity.class);
                // The number goes as a String, so the receiver must read it with a string getter.
                intent.putExtra("surahNo", surahNos.get(position));
                startActivity(intent);
            }
        });
    }
}
