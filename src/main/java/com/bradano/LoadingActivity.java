/*
 * Picks the first screen: if LitePal holds at least one Word it opens MainActivity and finishes,
 * otherwise it shows the loading layout with LoadingF in its container.
 */
package com.bradano;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bradano.model.Word;

import org.litepal.LitePal;

/**
 * The launcher: with no words in the database it shows LoadingF, which imports them; otherwise it opens
 * MainActivity.
 */
public class LoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LitePal.count(Word.class) > 0) {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing and returning before setContentView keeps this activity off the back stack
            // and skips its layout entirely.
            finish();
            return;
        }
        setContentView(R.layout.activity_loading);
        // After a recreation the FragmentManager restores LoadingF itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainerView, new LoadingF()).commit();
        }
    }
}
