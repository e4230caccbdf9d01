/*
 * Lists the typed text rendered in styles by ViewTextStyleAdapter and copies a tapped row to the
 * clipboard. Choosing a tab makes showType swap in a new adapter. The TextWatcher passes every
 * edit, with the current type, into the current adapter. The item click copies what the row's
 * textView shows, so the clipboard gets exactly the text on screen.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the typed text in every letter style (tab one, type 1) or decorative template (tab two,
 * type 2). A tap on a row copies its text to the clipboard.
 */
public class FancyTextActivity extends AppCompatActivity {
    EditText edtText;
    ListView listView;
    ViewTextStyleAdapter adapter;
    /**
     * 1 for the letter styles, 2 for the decorative templates; the TextWatcher reads it on each
     * edit.
     */
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fancytext);
        edtText = findViewById(R.id.edttest);
        listView = findViewById(R.id.listView);
        // Runs before the listeners are set, because afterTextChanged uses adapter and needs it to
        // be non-null.
        showType(1);
        findViewById(R.id.ll_tab_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showType(1);
            }
        });
        findViewById(R.id.ll_tab_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showType(2);
            }
        });
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the current type so that the adapter renders the edit in the style set
                // now shown.
                adapter.setName(text(), type);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the row's displayed, already styled text instead of recomputing it from
                // the position.
                CharSequence styled = ((TextView) view.findViewById(R.id.textView)).getText();
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("fancy text", styled));
                Toast.makeText(FancyTextActivity.this, "Copied", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The adapter counts its rows by the array it gets, so each type gets an array of its own size.
     */
    private void showType(int newType) {
        type = newType;
        // For type 1 the array holds only nulls and serves as the row count, one row per entry of
        // nameStyle.
        String[] rows = type == 1 ? new String[AppGlobles.nameStyle.length] : AppGlobles.decorative;
        adapter = new ViewTextStyleAdapter(this, rows, text(), type);
        listView.setAdapter(adapter);
    }

    private String text() {
        String typed = edtText.getText().toString();
        // An empty field previews the app name, so the list shows a sample while nothing is typed.
        return typed.isEmpty() ? getString(R.string.app_name) : typed;
    }
}
