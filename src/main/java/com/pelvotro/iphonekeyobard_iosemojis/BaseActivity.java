/*
 * Base activity that stores MyApp.getInstance() in a public field when it is constructed.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public MyApp myApp;

    public BaseActivity(){
        this.myApp = MyApp.getInstance();
    }
}
