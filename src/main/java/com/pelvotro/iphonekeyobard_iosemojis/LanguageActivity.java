/*
 * Shows the keyboard languages the user can pick from, drawn by LangAdapter from a fixed list of
 * display names. Before the list is built, it fills the static AppCommonUtils language list with
 * the three English layouts if that list is empty. Back, from the on-screen button or the system
 * key, returns to DashboardMain.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvotro.iphonekeyobard_iosemojis.adapter.LangAdapter;

import java.util.ArrayList;

public class LanguageActivity extends AppCompatActivity {
    /**
     * Holds display names in list order. addLanguages only appends, and a new instance starts with
     * an empty list.
     */
    ArrayList<String> langs = new ArrayList<>();
    ListView langlist;
    private ImageView btn_back;

    public void addLanguages() {
        this.langs.add("English");
        this.langs.add("English(AZERTY)");
        this.langs.add("English(QWERTZ)");
        this.langs.add("Arabic");
        this.langs.add("Bulgarian");
        this.langs.add("Catalan");
        this.langs.add("Croatian");
        this.langs.add("Czech");
        this.langs.add("Danish");
        this.langs.add("Dutch");
        this.langs.add("Dutch(België)");
        this.langs.add("French");
        this.langs.add("Finnish");
        this.langs.add("Georgian");

        this.langs.add("German");
        this.langs.add("Greek");
        this.langs.add("Hebrew");
        this.langs.add("Hindi");
        this.langs.add("Hungarian");
        this.langs.add("Indonesian");
        this.langs.add("Italian");
        this.langs.add("Japanese");
        this.langs.add("Korean");
        this.langs.add("Korean(한국어)");
        this.langs.add("Lithuanian");
        this.langs.add("Malay");
        this.langs.add("Norwegian");
        this.langs.add("Persian");
        this.langs.add("Polish");
        this.langs.add("Portuguese");
        this.langs.add("Romanian");
        this.langs.add("Russian");
        this.langs.add("Serbian");
        this.langs.add("Spanish");
        this.langs.add("Slovak");
        this.langs.add("Swedish");
        this.langs.add("Tagalog");
        this.langs.add("Thai");
        this.langs.add("Turkish");
        this.langs.add("Turkish(F key)");
        this.langs.add("Ukrainian");
        this.langs.add("Urdu");
        this.langs.add("Vietnamese");
        this.langs.add("倉頡");
        this.langs.add("注音");
        this.langs.add("速頡");
    }

    private void bindView() {
        this.langlist = findViewById(R.id.lvLangForActivityLang);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        bindView();

        // Entries here carry their index after a dot, e.g. "English(AZERTY).1", while langs holds
        // bare names such as "English(AZERTY)".
        if (AppCommonUtils.langueges.size() <= 0) {
            AppCommonUtils.langueges.add("English.0");
            AppCommonUtils.langueges.add("English(AZERTY).1");
            AppCommonUtils.langueges.add("English(QWERTZ).2");
            AppCommonUtils.setLangAdapter(this);
        }

        // Must run before the adapter is created, because the adapter is given this list.
        addLanguages();

        btn_back = findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Sends the on-screen back button through the overridden onBackPressed below.
               onBackPressed();
            }
        });

        LangAdapter mAdapter = new LangAdapter(LanguageActivity.this, langs);
        this.langlist.setAdapter(mAdapter);
    }

    public void onPause() {
        super.onPause();
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        Intent in = new Intent(getApplicationContext(), DashboardMain.class);
        // With CLEAR_TOP, an existing DashboardMain in the task has the activities above it
        // removed. This activity then finishes.
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
        finish();
    }
}
