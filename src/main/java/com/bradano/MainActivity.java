/*
 * Hosts the app's navigation: a toolbar and a bottom navigation bar both driven by one
 * NavController, an end-side drawer listing the words from WordLab.getRecentWords, and an options
 * menu that navigates or opens that drawer. onCreate applies the saved night-mode choice, wires
 * the views from the generated binding and asks Http for word and root updates.
 */
package com.bradano;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.Adapt.RecentAdapt;
import com.bradano.databinding.ActivityMainBinding;
import com.bradano.model.Word;
import com.bradano.model.WordLab;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private AppBarConfiguration appBarConfiguration;
    DrawerLayout mDrawer;
    NavController navController;
    /**
     * mData is the list handed to RecentAdapt; the drawer listener refills it in place instead of
     * replacing it.
     */
    List<Word> mData =new ArrayList<>();
    WordLab mWordLab = WordLab.getInstance();
    private int ClassId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The mode is set before super.onCreate so the views inflated below already use the chosen
        // setting.
        if (App500.isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);

        mDrawer = binding.drawerLayout;

        RecyclerView RecentRecyclerView = binding.RecyclerView1;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecentRecyclerView.setLayoutManager(layoutManager);
        // Up to 50 off-screen rows are kept bound, so scrolling back does not rebind them.
        RecentRecyclerView.setItemViewCacheSize(50);
        RecentAdapt mRecentAdapt = new RecentAdapt(mData);
        RecentRecyclerView.setAdapter(mRecentAdapt);

        BottomNavigationView bottomNavView = binding.bottomNavView;

        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_root,
                R.id.navigation_keywords, R.id.navigation_my)
                .build();

        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);

        NavigationUI.setupWithNavController(bottomNavView, navController);

        // onDrawerSlide fires repeatedly while the drawer moves, so the list is reloaded from
        // WordLab on every slide step, not once on opening. The other three callbacks do nothing.
        mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
                mData.clear();
                mData.addAll(mWordLab.getRecentWords());
                mRecentAdapt.notifyDataSetChanged();
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {

            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        // A toolbar holds one navigation listener, so this replaces the one setupWithNavController
        // installed above, and the icon runs onBackPressed instead.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The data is in place once this opens: words and roots changed on the server since the
        // last sync replace the local ones.
        Http http = new Http();
        http.WordUpdate();
        http.RootUpdate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps the items from being added twice if the menu is created again.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item){
        switch (item.getItemId()){
            case R.id.app_bar_search:
                navController.navigate(R.id.navigation_search);
                break;
            case R.id.recent:
                // END opens the drawer from the trailing edge, where the recent list lives in the
                // layout.
                mDrawer.openDrawer(GravityCompat.END);
                break;
            case R.id.exam_type:
                navController.navigate(R.id.chooseExam);
                break;
            case R.id.feedback:
                navController.navigate(R.id.navigation_feedback);
                break;
            case R.id.update:
                Http.AppUpdate(this);
                break;
            default:
                break;
        }
        // The super result is returned after each case, so every item still goes through the base
        // handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }
}
