/*
 * Checks the activity shell rather than any single calculator: the screen it opens on, that each
 * drawer item swaps in its own fragment and title, and that recreation leaves exactly one
 * fragment. The first two tests go through CalculatorScreen; the last drives the menu and the
 * fragment manager directly, because it needs the ActivityController to recreate the activity.
 */
package com.zenvovex.teninone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    @Test
    public void startsOnTipCalculatorUnderItsToolbarWithDrawerToggleAndAd() {
        CalculatorScreen screen = new CalculatorScreen();
        Calculator activity = screen.activity;
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // Nothing has been picked yet, so this is the fragment the activity shows at start.
        assertTrue(screen.fragment() instanceof TipCalculator);
        assertEquals(activity.getString(R.string.tipTitle), activity.getSupportActionBar().getTitle());
        assertEquals(activity.getString(R.string.tipTitle), toolbar.getTitle());
        // A DrawerArrowDrawable as the navigation icon shows the drawer toggle is attached to the
        // toolbar.
        assertTrue(toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        assertTrue(activity.findViewById(R.id.tenInOneAdView) instanceof AdView);
    }

    @Test
    public void eachDrawerItemShowsItsCalculatorAndTitle() {
        // items, fragments and titles are parallel arrays read by one index and must keep the same
        // length and order; the tip item comes last, so the loop also returns to the start
        // calculator after showing the others.
        int[] items = {R.id.percent_calculator, R.id.unit_price_calculator, R.id.discount_calculator,
                R.id.interest_calculator, R.id.bmi_calculator, R.id.temperature_converter,
                R.id.length_converter, R.id.mass_converter, R.id.cooking_converter, R.id.tip_calculator};
        Class<?>[] fragments = {PercentCalculator.class, UnitPriceCalculator.class,
                ShoppingCalculator.class, SimpleInterestCalculator.class, BMIConverter.class,
                TemperatureConverter.class, LengthConverter.class, MassConverter.class,
                CookingConverter.class, TipCalculator.class};
        int[] titles = {R.string.percentCalculatorTitle, R.string.priceCalculatorTitle,
                R.string.discountCalculatorTitle, R.string.simpleInterestCalculatorTitle,
                R.string.bmiCalculatorTitle, R.string.temperatureConverterTitle,
                R.string.lengthConverterTitle, R.string.massConverterTitle,
                R.string.cookingConverterTitle, R.string.tipTitle};
        CalculatorScreen screen = new CalculatorScreen();
        NavigationView navigation = screen.activity.findViewById(R.id.navigationView);

        for (int i = 0; i < items.length; i++) {
            // The same screen is reused, so each pick replaces the fragment shown by the previous
            // one.
            screen.pick(items[i]);

            assertEquals(fragments[i], screen.fragment().getClass());
            assertTrue(screen.fragment().isVisible());
            assertEquals(screen.activity.getString(titles[i]),
                    screen.activity.getSupportActionBar().getTitle());
            assertTrue(navigation.getMenu().findItem(items[i]).isChecked());
            // Picking an item must close the drawer again.
            assertFalse(screen.drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void recreatingKeepsOnlyTheShownCalculator() {
        ActivityController<Calculator> controller = Robolectric.buildActivity(Calculator.class).setup();
        NavigationView navigation = controller.get().findViewById(R.id.navigationView);
        navigation.getMenu().performIdentifierAction(R.id.percent_calculator, 0);
        // Commits the pending switch now, so recreate saves state with the percent calculator in
        // place.
        controller.get().getSupportFragmentManager().executePendingTransactions();

        controller.recreate();

        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        // One fragment, and the picked kind, means recreation did not add the start calculator
        // beside the restored one.
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof PercentCalculator);
    }
}
