/*
 * Previews one theme image from the assets "themes" folder, picked by the "position" intent extra
 * as an index into that folder's listing. When apply is tapped, it saves the index as "theme_no"
 * in the default SharedPreferences. It then updates the photo and selected-theme state in
 * AppCommonUtils, opens ThemeActivity and finishes. Theme numbers therefore depend on the order
 * that AssetManager.list returns.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class ApplyThemeActivity extends AppCompatActivity {
    /**
     * File names relative to assets/themes, whose order defines the theme index.
     */
    String[] images;
    ArrayList<String> listImages;
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    ImageView applyimage,apply,btn_back;
    int themePosition;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_apply_theme);

        prefs= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        edit=prefs.edit();
        applyimage =findViewById(R.id.img);
        apply=findViewById(R.id.apply);
        btn_back = findViewById(R.id.btn_back);


        Intent intent = getIntent();
        // With no extra, the first theme asset is used.
        themePosition = intent.getIntExtra("position",0);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen through the superclass back handling.
                ApplyThemeActivity.super.onBackPressed();
            }
        });

        InputStream ims = null;
        try {

            // list returns bare file names, which is why "themes/" is prepended when opening one.
            images = getAssets().list("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // themePosition must be within this list, or get throws IndexOutOfBoundsException.
        listImages = new ArrayList<>(Arrays.asList(images));
        try {
            // get input stream
             ims = getAssets().open("themes/"+ listImages.get(themePosition));
            // load image as Drawable
        }
        catch(IOException ex){
            ex.printStackTrace();
        }
       // The drawable is decoded from the stream before the stream is closed.
       Drawable d = Drawable.createFromStream(ims,null);
        try {
            ims.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyimage.setImageDrawable(d);



        apply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                edit.putInt("theme_no",themePosition);
                // commit writes to the preferences synchronously, before the next screen is
                // started.
                edit.commit();
                // setPhoto runs only when no custom photo is set and the chosen theme differs from
                // the one already selected, so reapplying the same theme skips it.
                if(!AppCommonUtils.isPhotoSet) {
                    if(AppCommonUtils.selectedThemeNo != themePosition)
                        try {
                            AppCommonUtils.setPhoto(getApplicationContext(), themePosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }

                // This is updated in every case, so the next apply of the same index skips
                // setPhoto.
                AppCommonUtils.selectedThemeNo = themePosition;




                // The click handler is already on the UI thread, so runOnUiThread runs this at
                // once.
                runOnUiThread(new Runnable() {
                    public void run() {
                        Intent i = new Intent(ApplyThemeActivity.this, ThemeActivity.class);
                        AppCommonUtils.flg_lang_change = 0;
                        i.putExtra("selected", 0);
                        startActivity(i);
                        new Handler().postDelayed(new Runnable() {
                            public void run()
                            {

                            }}, 100);
                        Toast.makeText(ApplyThemeActivity.this, "Theme Apply Successful", Toast.LENGTH_SHORT).show();
                        // Finishing removes this preview from the back stack, so pressing back
                        // from ThemeActivity does not return here.
                        finish();
                    }
                });
            }
        });

    }
    /**
     * The view takes focus first. toggleSoftInput then flips the keyboard's visibility, so calling
     * this while the keyboard is shown hides it.
     */
    public void showSoftKeyboard(View v) {
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
