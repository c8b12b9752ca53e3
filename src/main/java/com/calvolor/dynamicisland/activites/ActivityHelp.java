package com.calvolor.dynamicisland.activites;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvolor.dynamicisland.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/** Help screen: how to turn the island on. Opened from the Settings tab's help row. */
public class ActivityHelp extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
