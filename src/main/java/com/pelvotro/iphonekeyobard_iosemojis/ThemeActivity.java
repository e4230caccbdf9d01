/*
 * Shows the keyboard themes bundled in the themes asset folder as a grid, where each tile layers a
 * theme image over a background, and lets the user confirm one before opening ApplyThemeActivity
 * with its grid position. onCreate may start loading an interstitial ad, and then bindView and
 * bindListview build the grid from asset listings and load any saved custom keyboard photo.
 * Tapping a tile opens a confirm dialog. On yes, the position goes straight to ApplyThemeActivity,
 * or, when an ad is ready, it is kept in chosenPosition and the ad listener passes it on once the
 * ad closes or fails to show.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.firebase.FirebaseApp;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ThemeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    GridView themeGrid;
    /**
     * Theme file names listed from the themes asset folder; being static, the array is shared by
     * every instance of the activity.
     */
    public static String names[];
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    EditText edtkeyboardtest;
    /**
     * Asset URIs of the theme images in listing order; the grid's item count and click positions
     * both come from this list.
     */
    ArrayList<String> gridArray = new ArrayList<>();
    ArrayList<String> backgroundArray = new ArrayList<>();
    CustomAdapter customAdapter = new CustomAdapter();
    DisplayImageOptions options;
    String backgroundNames[];
    String path = null;
    /**
     * Custom photo decoded from keyboard_image.png in internal storage and drawn behind every tile
     * when AppCommonUtils.isPhotoSet is true; because it is static, it keeps its earlier value
     * when the file is absent.
     */
    public static Bitmap keyboardImageBitmap;
    private ImageView btn_setting;

    String adnetwork;

    private MaxInterstitialAd interstitialLovin;
    // The theme confirmed while an ad shows, handed on when the ad closes.
    private int chosenPosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        FirebaseApp.initializeApp(this);
        adnetwork = AllAdUnits.AdNetwork;

        // Only the value "applovin" preloads an ad; for any other value interstitialLovin stays
        // null, and ApplyDialog treats that as no ad being ready.
        if (adnetwork.equals("applovin")) {
            load_applovin(AllAdUnits.ApplovinInterstitial);
        }

        // bindView must run first, because bindListview sets the adapter and click listener on the
        // themeGrid that bindView looks up.
        bindView();
        bindListview();

        edtkeyboardtest = findViewById(R.id.edtkeyboardtest);
    }

    /**
     * Creates the interstitial for the given unit and starts the first load. The hidden and
     * display-failed callbacks both queue the next ad and then open ApplyThemeActivity with
     * chosenPosition, so the user reaches the chosen theme whether or not the ad actually
     * appeared.
     */
    private void load_applovin(String unitid) {
        interstitialLovin = new MaxInterstitialAd(unitid, this);
        interstitialLovin.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                interstitialLovin.loadAd();
                Intent i = new Intent(ThemeActivity.this, ApplyThemeActivity.class);
                i.putExtra("position", chosenPosition);
                startActivity(i);
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                interstitialLovin.loadAd();
                Intent i = new Intent(ThemeActivity.this, ApplyThemeActivity.class);
                i.putExtra("position", chosenPosition);
                startActivity(i);
            }
        });
        // Load the first ad
        interstitialLovin.loadAd();
    }

    /**
     * Looks up the grid and wires the settings button to open SettingkeyboardActivity with backflg
     * set to false.
     */
    private void bindView() {
        themeGrid = findViewById(R.id.lvThemeForActivityTheme);
        btn_setting = findViewById(R.id.btn_setting);

        btn_setting.setOnClickListener(view -> {
            Intent i = new Intent(ThemeActivity.this, SettingkeyboardActivity.class);
            i.putExtra("backflg", false);
            startActivity(i);
        });
    }


    /**
     * Builds the two URI lists from the asset folder listings. The adapter pairs gridArray and
     * backgroundArray by position, so the background folder needs at least as many files as the
     * themes folder.
     */
    private void bindListview() {

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        edit = prefs.edit();
        // The shared ImageLoader must be initialised before the adapter's getView calls
        // displayImage.
        initImageLoader(getApplicationContext());
        // Grid images are cached in memory and on disc and decoded as RGB_565, which uses 2 bytes
        // per pixel instead of the 4 of ARGB_8888.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        try {
            names = this.getImage("themes");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String name : names) {
            gridArray.add("assets://themes/" + name);
        }
        try {
            backgroundNames = this.getImage("background");
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String background : backgroundNames) {
            backgroundArray.add("assets://background/" + background);
        }
        themeGrid.setAdapter(customAdapter);
        themeGrid.setOnItemClickListener(this);

        // A saved custom photo is decoded at full ARGB_8888 colour, unlike the RGB_565 grid
        // images.
        File f = new File(getFilesDir().getAbsolutePath() + "/keyboard_image.png");
        if (f.exists()) {
            path = getFilesDir().getAbsolutePath() + "/" + "keyboard_image.png";
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            keyboardImageBitmap = BitmapFactory.decodeFile(path, bmOptions);
        }
    }

    /**
     * AssetManager.list returns bare file names, not paths, which is why bindListview adds the
     * folder prefixes.
     */
    private String[] getImage(String folder) throws IOException {

        return getAssets().list(folder);
    }

    /**
     * Configures the shared ImageLoader with thread priority 3, a single cached size per image in
     * memory, MD5-hashed disc cache file names, and LIFO task order, so the most recently
     * requested images load first.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        ApplyDialog(pos);

    }

    /**
     * Shows a non-cancelable confirm dialog with a transparent window background and no title bar;
     * No only dismisses it, and Yes dismisses it and goes on as described below.
     */
    public void ApplyDialog(final int position) {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_applytheme);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.txt_no).setOnClickListener(v -> dialog.dismiss());

        dialog.findViewById(R.id.txt_yes).setOnClickListener(v -> {
            dialog.dismiss();
            // When an ad is ready, the ad listener opens ApplyThemeActivity after the ad closes,
            // with the position kept in chosenPosition.
            if (interstitialLovin != null && interstitialLovin.isReady()) {
                // chosenPosition must be set before showAd, because the listener reads it when the
                // ad is hidden or fails to display.
                chosenPosition = position;
                interstitialLovin.showAd();
            } else {
                Intent selectTheme = new Intent(ThemeActivity.this, ApplyThemeActivity.class);
                selectTheme.putExtra("position", position);
                startActivity(selectTheme);
            }

            // In both branches this screen finishes after the choice, so it is removed from the
            // back stack.
            finish();
        });
        dialog.show();
    }

    /**
     * Builds every tile from scratch and ignores the recycled view. Each tile is a padded
     * LinearLayout around a RelativeLayout that stacks the background, the theme image and, for
     * the selected theme only, a marker.
     */
    public class CustomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return gridArray.size();
        }

        @Override
        public Object getItem(int position) {
            return gridArray.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int pos, View child, ViewGroup parent) {
            // The padding is 12 raw pixels on each side and does not scale with screen density.
            LinearLayout layout = new LinearLayout(getApplicationContext());
            layout.setPadding(12, 12, 12, 12);

            ImageView imageView;
            RelativeLayout parentLayout = new RelativeLayout(getApplicationContext());
            parentLayout.setGravity(Gravity.CENTER);
            ImageView themeImage = new ImageView(getApplicationContext());
            ImageView backgroundImage = new ImageView(getApplicationContext());
            themeImage.setAdjustViewBounds(true);
            backgroundImage.setAdjustViewBounds(true);
            LinearLayout.LayoutParams lLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            themeImage.setLayoutParams(lLayoutParam);
            backgroundImage.setLayoutParams(lLayoutParam);

            // Each image fades in with the platform fade_in animation once it has loaded; a failed
            // load leaves the view empty.
            ImageLoader.getInstance().displayImage(gridArray.get(pos), themeImage, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    Animation anim = AnimationUtils.loadAnimation(ThemeActivity.this, android.R.anim.fade_in);
                    view.setAnimation(anim);
                    anim.start();
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });

            // When a custom photo is set, every tile shows the same keyboardImageBitmap as its
            // background instead of the per-position asset.
            if (AppCommonUtils.isPhotoSet) {
                backgroundImage.setImageBitmap(keyboardImageBitmap);
            } else {
                ImageLoader.getInstance().displayImage(backgroundArray.get(pos), backgroundImage, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        Animation anim = AnimationUtils.loadAnimation(ThemeActivity.this, android.R.anim.fade_in);
                        view.setAnimation(anim);
                        anim.start();
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                    }
                });
            }

            // The order of addView sets the drawing order: the background goes in first so the
            // theme image draws on top of it.
            parentLayout.addView(backgroundImage);
            parentLayout.addView(themeImage);

            // The tile whose position equals AppCommonUtils.selectedThemeNo gets a centred 130×130
            // px marker and the white_border1 frame; every other tile gets white_border.
            if (pos == AppCommonUtils.selectedThemeNo) {
                imageView = new ImageView(getApplicationContext());
                imageView.setBackgroundResource(R.drawable.selectedthemeimage);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(130, 130);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(layoutParams);
                parentLayout.addView(imageView);

                parentLayout.setBackgroundResource(R.drawable.white_border1);

            } else {
                parentLayout.setBackgroundResource(R.drawable.white_border);
            }
            layout.addView(parentLayout);
            return layout;
        }
    }

    /**
     * Focuses the view and then toggles the soft input; since toggleSoftInput switches the current
     * state, calling it while the keyboard is showing hides it.
     */
    public void showSoftKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
