/*
 * Starts the Calculator activity under Robolectric, switches to one calculator through the
 * navigation drawer, then drives and reads views inside the fragment held in R.id.container.
 * Methods that change the screen return this, so steps chain, and each click idles the main looper
 * so toasts, focus changes and posted work have landed before a test reads them. view searches
 * only the current fragment's view, so pick must run before a picked calculator's fields are used.
 */
package com.zenvovex.teninone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives Calculator as a user does: picks a calculator in the drawer, types into its fields,
 * clicks its buttons and reads its views.
 */
class CalculatorScreen {

    /**
     * Created, started and resumed as soon as the helper is built; drawer is initialised from it
     * next, so the two fields must keep this order.
     */
    final Calculator activity = Robolectric.setupActivity(Calculator.class);
    final DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);

    /** Opens the drawer, picks the item through the NavigationView, lets the drawer settle. */
    CalculatorScreen pick(int menuItemId) {
        // Opened at once, with no animation, so it is fully open when the menu action runs.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        navigation.getMenu().performIdentifierAction(menuItemId, 0);
        // Lets a second of looper time pass so the posted fragment switch and drawer close are
        // processed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The drawer slides only while it is drawn, which Robolectric does not do.
        drawer.computeScroll();
        shadowOf(getMainLooper()).idle();
        return this;
    }

    Fragment fragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @SuppressWarnings("unchecked")
    <T extends View> T view(int id) {
        return (T) fragment().getView().findViewById(id);
    }

    CalculatorScreen type(int id, String text) {
        this.<EditText>view(id).setText(text);
        return this;
    }

    CalculatorScreen select(int spinnerId, int position) {
        this.<Spinner>view(spinnerId).setSelection(position);
        return this;
    }

    CalculatorScreen click(int id) {
        // Cleared first so assertAsks sees only a toast raised by this click; with none, the
        // latest toast text is null and the assertion fails.
        ShadowToast.reset();
        view(id).performClick();
        shadowOf(getMainLooper()).idle();
        return this;
    }

    String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    String string(int resId) {
        return activity.getString(resId);
    }

    /** Asserts that the last click showed this toast and put the focus on this field. */
    void assertAsks(String message, int fieldId) {
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(view(fieldId).isFocused());
    }
}
