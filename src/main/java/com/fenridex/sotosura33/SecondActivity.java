/*
 * Shows one surah as a scrollable list of ayahs, each row with Arabic text, Bengali translation,
 * transliteration and English translation. onCreate takes the surah number from the launching
 * intent and loads that surah's verses from bundled JSON assets into the matching secondListItemsB
 * field by reflection. populateAyah then copies that field into secondListItems, which the adapter
 * renders. The font button steps the static text sizes held on MainActivity and rebuilds the list.
 * Tapping a numbered row copies its texts and a reference line to the clipboard.
 */
package com.fenridex.sotosura33;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondActivity extends AppCompatActivity {

    /**
     * Loaded once in onCreate and applied to the Arabic view of every row the adapter builds.
     */
    Typeface arabicF;

    private int sWidth;

    /**
     * sNo is the surah number as text, such as "96". It picks the asset files, the list field and
     * the title name, and is reused on each font change.
     */
    String sNo,sNameB;

    String[] sNamesB;

    /**
     * Shared by every row: getView resets it to "" for each numbered row before checking the
     * sajdah flag, so a marker from an earlier row does not carry over.
     */
    public String sezdahB ="সেজদাহ";

    /**
     * The list the adapter shows. It is null until populateAyah finds a case for sNo.
     */
    private List<secondlist> secondListItems;

    /**
     * One field per supported surah. Only the field for the current surah gets filled; the
     * reflective lookup in onCreate needs a field with exactly the name secondListItemsB plus the
     * surah number.
     */
    private List<secondlist> secondListItemsB1,secondListItemsB81, secondListItemsB82, secondListItemsB84,
            secondListItemsB85, secondListItemsB86, secondListItemsB87,
            secondListItemsB88, secondListItemsB90, secondListItemsB91, secondListItemsB92,
            secondListItemsB93, secondListItemsB94, secondListItemsB95,
            secondListItemsB96,secondListItemsB97, secondListItemsB98, secondListItemsB99,
            secondListItemsB100, secondListItemsB101,secondListItemsB102, secondListItemsB103,
            secondListItemsB104, secondListItemsB105, secondListItemsB106, secondListItemsB107,
            secondListItemsB108, secondListItemsB109, secondListItemsB110, secondListItemsB111,
            secondListItemsB112, secondListItemsB113, secondListItemsB114;

    public void onBackClick(View view) {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_second);

        Bundle bd=getIntent().getExtras();

        final Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);

        // Half the screen width after taking 150 pixels off; for example, 1080 pixels gives (1080
        // - 150) / 2 = 465.
        sWidth = (size.x-150)/2;

        arabicF = Typeface.createFromAsset(getAssets(), "al_qalam_quran_majeed.ttf");

        // Assumes the launching intent carries a "surahNo" extra. Without extras, bd is null and
        // this call throws.
        sNo = bd.getString("surahNo");

        sNamesB = getResources().getStringArray(R.array.sNamesB);

        // The names array is indexed directly by surah number, so surah 96 reads entry 96. The
        // array needs more entries than the largest surah number in use.
        sNameB = sNamesB[Integer.parseInt(sNo)];

        // Set the Text that is shown in the Top Title Bar
        TextView myAppTitle = findViewById(R.id.title_main);
        myAppTitle.setText("সূরা "+ sNameB);

        // Fill the list that populateAyah picks for this surah, secondListItemsB + sNo.
        try {
            // A surah with no matching field, such as "83", makes getDeclaredField throw
            // NoSuchFieldException. A missing or malformed asset throws too, and both end up in
            // the RuntimeException below.
            SecondActivity.class.getDeclaredField("secondListItemsB" + sNo).set(this, readAyahs(sNo));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Must run after the reflective fill, because it copies the field just set into
        // secondListItems, which the adapter constructor reads.
        populateAyah(sNo);

        populateListView();

        ImageView fontSize = findViewById(R.id.fontsize);

        // Cycles fontsize 1→2→3→4→1. Each step up adds 3 to eSize and 5 to aSize, and wrapping
        // back to 1 takes off the three steps (9 and 15). For example, eSize 14 goes to 17, 20,
        // 23, then back to 14. The sizes live in static fields on MainActivity, so the change
        // stays in effect after this screen closes. Any fontsize outside 1–3 falls into the reset
        // branch.
        fontSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.fontsize == 1) {
                    MainActivity.fontsize = 2;
                    MainActivity.eSize = MainActivity.eSize + 3;
                    MainActivity.aSize = MainActivity.aSize + 5;
                } else if (MainActivity.fontsize == 2) {
                    MainActivity.fontsize = 3;
                    MainActivity.eSize = MainActivity.eSize + 3;
                    MainActivity.aSize = MainActivity.aSize + 5;
                } else if (MainActivity.fontsize == 3) {
                    MainActivity.fontsize = 4;
                    MainActivity.eSize = MainActivity.eSize + 3;
                    MainActivity.aSize = MainActivity.aSize + 5;
                } else {
                    MainActivity.fontsize = 1;
                    MainActivity.eSize = MainActivity.eSize - 9;
                    MainActivity.aSize = MainActivity.aSize - 15;
                }

                // Creates a new adapter so that every visible row is rebuilt with the new sizes.
                populateAyah(sNo);

                populateListView();

            }
        });
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();

    }

    /**
     * Reads a surah's ayahs from the quran-json assets bn/N.json and en/N.json, whose verses run
     * side by side. 84:21 and 96:19 are the sajdah ayahs of this set.
     */
    private List<secondlist> readAyahs(String sNo) throws IOException, JSONException {
        JSONArray bn = readVerses("bn/" + sNo + ".json");
        JSONArray en = readVerses("en/" + sNo + ".json");
        List<secondlist> ayahs = new ArrayList<>();
        for (int i = 0; i < bn.length(); i++) {
            JSONObject verse = bn.getJSONObject(i);
            String ayah = sNo + ":" + verse.getInt("id");
            ayahs.add(new secondlist(verse.getInt("id"), verse.getString("text"), verse.getString("translation"),
                    verse.getString("transliteration"), en.getJSONObject(i).getString("translation"),
                    ayah.equals("84:21") || ayah.equals("96:19") ? 1 : 0));
        }
        return ayahs;
    }

    private JSONArray readVerses(String asset) throws IOException, JSONException {
        try (InputStream in = getAssets().open(asset)) {
            // The "\\A" delimiter makes next() return the whole stream as one token. An empty file
            // makes next() throw NoSuchElementException. The try-with-resources closes the asset
            // stream even if parsing fails.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("verses");
        }
    }

    /**
     * Points secondListItems at the already-filled field for the surah and does no loading itself.
     * For a number with no case, the previous list stays in place, or null on first use.
     */
    private void populateAyah(String sNo){
        if (sNo.equals("1")) {
            this.secondListItems = this.secondListItemsB1;
        } else if (sNo.equals("81")) {
            this.secondListItems = this.secondListItemsB81;
        } else if (sNo.equals("82")) {
            this.secondListItems = this.secondListItemsB82;
        } else if (sNo.equals("84")) {
            this.secondListItems = this.secondListItemsB84;
        } else if (sNo.equals("85")) {
            this.secondListItems = this.secondListItemsB85;
        } else if (sNo.equals("86")) {
            this.secondListItems = this.secondListItemsB86;
        } else if (sNo.equals("87")) {
            this.secondListItems = this.secondListItemsB87;
        } else if (sNo.equals("88")) {
            this.secondListItems = this.secondListItemsB88;
        } else if (sNo.equals("90")) {
            this.secondListItems = this.secondListItemsB90;
        } else if (sNo.equals("91")) {
            this.secondListItems = this.secondListItemsB91;
        } else if (sNo.equals("92")) {
            this.secondListItems = this.secondListItemsB92;
        } else if (sNo.equals("93")) {
            this.secondListItems = this.secondListItemsB93;
        } else if (sNo.equals("94")) {
            this.secondListItems = this.secondListItemsB94;
        } else if (sNo.equals("95")) {
            this.secondListItems = this.secondListItemsB95;
        } else if (sNo.equals("96")) {
            this.secondListItems = this.secondListItemsB96;
        } else if (sNo.equals("97")) {
            this.secondListItems = this.secondListItemsB97;
        } else if (sNo.equals("98")) {
            this.secondListItems = this.secondListItemsB98;
        } else if (sNo.equals("99")) {
            this.secondListItems = this.secondListItemsB99;
        } else if (sNo.equals("100")) {
            this.secondListItems = this.secondListItemsB100;
        } else if (sNo.equals("101")) {
            this.secondListItems = this.secondListItemsB101;
        } else if (sNo.equals("102")) {
            this.secondListItems = this.secondListItemsB102;
        } else if (sNo.equals("103")) {
            this.secondListItems = this.secondListItemsB103;
        } else if (sNo.equals("104")) {
            this.secondListItems = this.secondListItemsB104;
        } else if (sNo.equals("105")) {
            this.secondListItems = this.secondListItemsB105;
        } else if (sNo.equals("106")) {
            this.secondListItems = this.secondListItemsB106;
        } else if (sNo.equals("107")) {
            this.secondListItems = this.secondListItemsB107;
        } else if (sNo.equals("108")) {
            this.secondListItems = this.secondListItemsB108;
        } else if (sNo.equals("109")) {
            this.secondListItems = this.secondListItemsB109;
        } else if (sNo.equals("110")) {
            this.secondListItems = this.secondListItemsB110;
        } else if (sNo.equals("111")) {
            this.secondListItems = this.secondListItemsB111;
        } else if (sNo.equals("112")) {
            this.secondListItems = this.secondListItemsB112;
        } else if (sNo.equals("113")) {
            this.secondListItems = this.secondListItemsB113;
        } else if (sNo.equals("114")) {
            this.secondListItems = this.secondListItemsB114;
        }

    }

    private void populateListView(){
        // The adapter keeps a reference to secondListItems as it is at construction time, so
        // populateAyah must run first.
        ArrayAdapter<secondlist> adapter = new ListAdapter();
        final ListView list = findViewById(R.id.ListView);
        list.setAdapter(adapter);

        // Replaces the item click listener each time the list is rebuilt.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                TextView ayahNo = view.findViewById(R.id.ayahNo);
                String clickAyahNo = ayahNo.getText().toString();
                // Strip the trailing ")" from the ayah number; rows without a number have empty text
                if (clickAyahNo.length() > 0) {
                    String newClickAyahNo = clickAyahNo.substring(clickAyahNo.length() - 1);
                    // replace drops every occurrence of the last character, not just the final
                    // one. For a label like "১২)", which ends in a single ")", this leaves "১২".
                    clickAyahNo = clickAyahNo.replace(newClickAyahNo, "");
                }

                // Rows with ayah number 0 are blanked by getView, so their label is empty and a
                // tap copies nothing.
                if(clickAyahNo.length()>0){
                    TextView ayahArabic = view.findViewById(R.id.ayahArabic);
                    String clickAyahA = ayahArabic.getText().toString();

                    TextView ayahBengali = view.findViewById(R.id.ayahBengali);
                    String clickAyahB = ayahBengali.getText().toString();

                    TextView ayahEnglish = view.findViewById(R.id.ayahEnglish);
                    String clickAyahE = ayahEnglish.getText().toString();

                    // For example, copied text looks like the Arabic, Bengali and English lines, a
                    // dashed line, then "[Ayah- ১২, Surah <name>, Al-Quran]".
                    String clipText = clickAyahA + "\n" + clickAyahB + "\n" + clickAyahE + "\n" +
                            "----------------------" + "\n" +
                            "[Ayah- " + clickAyahNo + ", " + "Surah " + sNameB + ", " + "Al-Quran]";

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", clipText);
                    clipboard.setPrimaryClip(clip);

                    // Show the copied text
                    Toast.makeText(getApplicationContext(), "Copied:" + "\n" + clipText, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private class ListAdapter extends ArrayAdapter<secondlist> {
        public ListAdapter(){
            super(SecondActivity.this, R.layout.secondlist, secondListItems);
        }
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Reuses a recycled row when one is given. Every field is set below on both branches,
            // so old text does not show through.
            if (view == null){
                view = getLayoutInflater().inflate(R.layout.secondlist, parent, false);
            }
            // Find the ayah for this row
            secondlist currentAyah = secondListItems.get(position);

            TextView ayahNO = view.findViewById(R.id.ayahNo);
            // The number label and the English line use eSize, the Bengali and transliteration
            // lines use bSize, and the Arabic line uses aSize. All three are read fresh on each
            // call, so a rebuilt adapter picks up font changes.
            ayahNO.setTextSize(MainActivity.eSize);

            TextView ayahA = view.findViewById(R.id.ayahArabic);
            ayahA.setTypeface(arabicF);
            ayahA.setTextSize(MainActivity.aSize);

            TextView ayahB = view.findViewById(R.id.ayahBengali);
            ayahB.setTextSize(MainActivity.bSize);

            TextView eTrans = view.findViewById(R.id.eTranslit);
            eTrans.setTextSize(MainActivity.bSize);

            TextView ayahE = view.findViewById(R.id.ayahEnglish);
            ayahE.setTextSize(MainActivity.eSize);

            int ayahNoi = currentAyah.getAyahNo();

            String eezdah = "";

            // An ayah number of 0 marks a row with nothing to show, so all five views are cleared.
            if (ayahNoi ==0){
                ayahNO.setText("");
                ayahA.setText("");
                ayahB.setText("");
                ayahE.setText("");
                eTrans.setText("");

            }else {
                sezdahB = "";
                if (currentAyah.getSajdah() ==1){
                    sezdahB = " [সেজদাহ]";
                    eezdah = " [Sejdah]";
                }
                // Takes the displayed number from MainActivity.listB, indexed by ayah number.
                // listB needs more entries than the longest surah's last ayah number.
                ayahNO.setText(MainActivity.listB[currentAyah.getAyahNo()] + ")");
                ayahB.setText(currentAyah.getAyahBengali() + sezdahB);

                ayahA.setText(currentAyah.getAyahArabic());
                eTrans.setText(currentAyah.geteTranslit());
                ayahE.setText(currentAyah.getAyahEnglish() +  eezdah);
            }

             return view;
        }
    }

}
