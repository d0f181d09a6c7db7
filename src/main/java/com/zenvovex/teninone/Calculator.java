/*
 * Hosts one calculator fragment at a time inside the container view of a navigation-drawer layout.
 * onCreate makes the toolbar the action bar, links a drawer toggle to it, adds the default tip
 * calculator on a fresh start, loads a banner ad and registers the drawer's item listener. Each
 * drawer selection starts its own transaction, replaces the shown fragment, retitles the action
 * bar and closes the drawer. The toggle built in onCreate is read again in onPostCreate, so that
 * call order is needed.
 */
package com.zenvovex.teninone;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Activity hosting the calculator fragments behind a navigation drawer.
 */
public class Calculator extends AppCompatActivity {

    /**
     * Kept as a field so the drawer listener can close the drawer after a selection.
     */
    private DrawerLayout drawerLayout;
    /**
     * A committed FragmentTransaction cannot be committed again, so each use begins a new one and
     * stores it here before calling commit.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Created in onCreate and used again in onPostCreate, so it must not be read before onCreate
     * has run.
     */
    private ActionBarDrawerToggle actionBarDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calculator);
        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        // Must come before getSupportActionBar is used, so that the titles set later land on this
        // toolbar.
        setSupportActionBar(toolbar); //Set toolbar as actionbar
        drawerLayout =(DrawerLayout) findViewById(R.id.drawerLayout);
        // Passing the toolbar puts the toggle's button in it; the two strings are the
        // accessibility descriptions for the open and close actions.
        actionBarDrawerToggle =new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // Registered as a listener so the toggle icon follows the drawer as it opens and closes.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        //Initialize fragment transaction and set Tip Calculator as default calculator
        // This uses add rather than replace because the container starts empty; later switches use
        // replace so that only one calculator is shown at a time. A recreated activity gets its
        // calculator back from the saved state, so nothing is added then.
        if (savedInstanceState == null) {
            fragmentTransaction=getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, new TipCalculator());
            fragmentTransaction.commit();
        }
        // The guard skips setting the title when the activity has no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.tipTitle);
        }

        //Display Ads
        AdView adView = (AdView) findViewById(R.id.tenInOneAdView);
        // A default request with no extra options; loadAd fetches the ad in the background and
        // shows it in the view when it arrives.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        //Set a navigation selection listener to switch the shown fragment
        NavigationView navigationView=(NavigationView) findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            //Replaces the shown fragment with the selected calculator
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // An id with no matching case changes nothing here, yet the method still returns
                // true.
                switch(item.getItemId()){
                    // Each case repeats the same steps: a new transaction, replace with a new
                    // fragment instance, commit, set the title, mark the item checked and close
                    // the drawer. Because the transaction is not added to the back stack, the
                    // replaced calculator is removed along with its entered values, and Back does
                    // not return to it.
                    case R.id.tip_calculator: fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, new TipCalculator());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle(R.string.tipTitle);
                        // Marks the chosen entry as checked in the drawer menu.
                        item.setChecked(true);
                        // Closes any open drawer so the newly shown calculator is visible.
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.percent_calculator: fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, new PercentCalculator());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle(R.string.percentCalculatorTitle);
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.unit_price_calculator: fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, new UnitPriceCalculator());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle(R.string.priceCalculatorTitle);
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.discount_calculator: fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, new ShoppingCalculator());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle(R.string.discountCalculatorTitle);
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.interest_calculator: fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, new SimpleInterestCalculator());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle(R.string.simpleInterestCalculatorTitle);
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.bmi_calculator: fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, new BMIConverter());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle(R.string.bmiCalculatorTitle);
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.temperature_converter: fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, new TemperatureConverter());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle(R.string.temperatureConverterTitle);
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.length_converter: fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, new LengthConverter());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle(R.string.lengthConverterTitle);
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.mass_converter: fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, new MassConverter());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle(R.string.massConverterTitle);
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.cooking_converter: fragmentTransaction=getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container, new CookingConverter());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle(R.string.cookingConverterTitle);
                        item.setChecked(true);
                        drawerLayout.closeDrawers();
                        break;
                }
                // Returning true tells the NavigationView that the selection was handled, so the
                // item is shown as selected.
                return true;
            }
        });

    }

    //Synchronize the drawer toggle state with the drawer
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the activity restores its state, so the toggle icon matches whether the
        // drawer is open, for example after a rotation.
        actionBarDrawerToggle.syncState();
    }
}
