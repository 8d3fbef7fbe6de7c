/*
 * Holds one ayah as an immutable value: its number, its Arabic, Bengali, transliterated and
 * English texts, and a sajdah int. The constructor takes them in that order, and the getters only
 * hand the fields back.
 */
package com.fenridex.sotosura33;

// One ayah, a row of SecondActivity's list.
public class secondlist {

    private final int ayahNo, sajdah;

    private final String ayahArabic, ayahBengali, eTranslit, ayahEnglish;

    /**
     * Argument order matters, since the four texts share one type and a swap would still compile.
     */
    public secondlist(int ayahNo, String ayahArabic, String ayahBengali, String eTranslit, String ayahEnglish, int sajdah) {
        this.ayahNo = ayahNo;
        this.ayahArabic = ayahArabic;
        this.ayahBengali = ayahBengali;
        this.eTranslit = eTranslit;
        this.ayahEnglish = ayahEnglish;
        this.sajdah = sajdah;
    }

    public int getAyahNo() {
        return ayahNo;
    }

    public String getAyahArabic() {
        return ayahArabic;
    }

    public String getAyahBengali() {
        return ayahBengali;
    }

    public String geteTranslit() {
        return eTranslit;
    }

    public String getAyahEnglish() {
        return ayahEnglish;
    }

    public int getSajdah() {
        return sajdah;
    }
}
