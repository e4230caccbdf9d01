/*
 * Fills the shared suggestion list AppCommonUtils.SuggestionWords and then finishes itself. A
 * worker thread first adds lowercased words from contact display names and the user dictionary.
 * Back on the UI thread, an AsyncTask then appends every line of the bundled wordlist.txt, and on
 * completion removes duplicates and sets AppCommonUtils.dictionaryisLoad. That flag is false from
 * the start of onCreate until that last step, and the task keeps running after the activity
 * finishes.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.UserDictionary;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;

public class StartBootsActivity extends Activity {
    /**
     * Set to the running instance in onCreate.
     */
    public static StartBootsActivity act;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppCommonUtils.dictionaryisLoad = false;
        AppCommonUtils.setStaticVariables(getApplicationContext());
        act = this;
        try {
            // Contacts are read off the UI thread, and the dictionary load starts only after
            // getMobileData returns, so contact words are added before list words.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    getMobileData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new DictionaryLoad().execute(new String[]{"load"});
                            StartBootsActivity.this.finish();
                        }
                    });
                }
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the shared ImageLoader with thread priority 3, one cached size per image in
     * memory, MD5-hashed disk cache file names and newest tasks first (LIFO).
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
    }

    private class DictionaryLoad extends AsyncTask<String, String, String> {
        private String resp = "load";

        private DictionaryLoad() {
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... params) {
            // Runs AddDictionaryWord off the UI thread; the returned string is always the fixed
            // "load".
            StartBootsActivity.this.AddDictionaryWord();
            return this.resp;
        }

        @Override
        public void onPostExecute(String result) {
            // List words were added without a duplicate check, so this pass collapses them through
            // a HashSet; for example, "anna" from a contact and "anna" from wordlist.txt end up as
            // one entry. The rebuilt list does not keep its earlier order.
            AppCommonUtils.dictionaryisLoad = true;
            HashSet<String> unique = new HashSet<>();
            unique.addAll(AppCommonUtils.SuggestionWords);
            AppCommonUtils.SuggestionWords.clear();
            AppCommonUtils.SuggestionWords.addAll(unique);
        }

        @Override
        public void onProgressUpdate(String... text) {
        }
    }

    /**
     * Adds each line of the asset exactly as it stands, with no lowercasing and no duplicate
     * check; an IOException stops reading and keeps the lines already added.
     */
    public void AddDictionaryWord() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("wordlist.txt")));
            while (true) {
                String mLine = reader.readLine();
                if (mLine != null) {
                    AppCommonUtils.SuggestionWords.add(mLine);
                } else {
                    reader.close();
                    return;
                }
            }
        } catch (IOException e) {
        }
    }

    /**
     * If the contacts query returns no rows, only the user dictionary is read; otherwise contact
     * names are read first, then the dictionary.
     */
    public void getMobileData() {
        Cursor cursor;
        ContentResolver cr = getContentResolver();
        String word = null;
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cur.getCount() <= 0) {
            cursor = getContentResolver().query(UserDictionary.Words.CONTENT_URI, null, null, null, null);
        } else {
            while (cur.moveToNext()) {
                String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // A contact without a name gives no word.
                if (name == null) {
                    continue;
                }
                // Names are split on single spaces and each part is lowercased, so "Anna Marie"
                // adds "anna" and "marie"; parts already in the list are skipped.
                if (name.contains(" ")) {
                    String[] item = name.split(" ");
                    if (item.length > 0) {
                        for (int i = 0; i < item.length; i++) {
                            if (!AppCommonUtils.SuggestionWords.contains(item[i].toLowerCase())) {
                                AppCommonUtils.SuggestionWords.add(item[i].toLowerCase());
                            }
                        }
                    }
                } else if (!AppCommonUtils.SuggestionWords.contains(name.toLowerCase())) {
                    AppCommonUtils.SuggestionWords.add(name.toLowerCase());
                }
            }
            cursor = getContentResolver().query(UserDictionary.Words.CONTENT_URI, null, null, null, null);
        }
        cur.close();
        while (cursor.moveToNext()) {
            try {
                word = cursor.getString(cursor.getColumnIndex(UserDictionary.Words.WORD));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dictionary entries get the same split, lowercase and skip-if-present handling as
            // contact names.
            if (word.contains(" ")) {
                try {
                    String[] item = word.split(" ");
                    if (item.length > 0) {
                        for (int i = 0; i < item.length; i++) {
                            try {
                                if (!AppCommonUtils.SuggestionWords.contains(item[i].toLowerCase())) {
                                    try {
                                        AppCommonUtils.SuggestionWords.add(item[i].toLowerCase());
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            } catch (Exception e3) {
                                try {
                                    e3.printStackTrace();
                                } catch (Exception e4) {
                                    e4.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            } else if (!AppCommonUtils.SuggestionWords.contains(word.toLowerCase())) {
                try {
                    AppCommonUtils.SuggestionWords.add(word.toLowerCase());
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
        }
        cursor.close();
    }

    /**
     * Zero arguments turn off the enter and exit animations when this screen pauses or resumes.
     */
    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }
}
