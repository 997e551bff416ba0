/*
 * Opens a WebView on a bundled asset page and bumps that page's read counter in AppSettings.
 * Pressing back starts MainActivity explicitly and finishes this activity.
 */
package com.zenvitra.consolegameslv02.HTMLViewer;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvitra.consolegameslv02.MainActivity;

import app.settings.AppSettings;

/**
 * Shows a part's page from the assets (extra FileName) under its title (extra WindowName) and
 * counts one read of it. Back returns to MainActivity without reopening the part.
 */
public class HTMLViewer extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fileName = getIntent().getStringExtra("FileName");
        setTitle(getIntent().getStringExtra("WindowName"));
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl("file:///android_asset/" + fileName);
        AppSettings settings = new AppSettings(getApplicationContext());
        // Read, add one, write back; the counter is keyed by file name.
        settings.setReadCount(fileName, settings.getReadCount(fileName) + 1);
    }

    @Override
    public void onBackPressed() {
        MainActivity.viewerOpened = false;
        Intent intent = new Intent(this, MainActivity.class);
        // The extra is the string "false", not a boolean.
        intent.putExtra("load_page", "false");
        startActivity(intent);
        finish();
    }
}
