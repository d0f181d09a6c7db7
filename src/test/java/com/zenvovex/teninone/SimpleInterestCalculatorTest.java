/*
 * Checks the interest calculator in simple mode and in compound mode, where a compounds field
 * becomes visible. Each calculation rewrites principal, rate and time, then the interest and
 * accrued totals are read. It also checks the order of the missing-field toasts and that reset
 * clears compounds and results.
 */
package com.zenvovex.teninone;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleInterestCalculatorTest {

    private final CalculatorScreen screen = new CalculatorScreen().pick(R.id.interest_calculator);

    private CalculatorScreen calculate(String principal, String rate, String time) {
        return screen.type(R.id.principalET, principal).type(R.id.interestET, rate)
                .type(R.id.timeET, time).click(R.id.calculateBtn);
    }

    @Test
    public void simpleInterest() {
        // 1000 × 5% × 2 years = 100 interest, 1100 accrued, each printed with one decimal place.
        calculate("1000", "5", "2");

        assertEquals("100.0", screen.text(R.id.interestTV));
        assertEquals("1100.0", screen.text(R.id.accruedTV));
    }

    @Test
    public void compoundInterest() {
        screen.click(R.id.compoundRB);
        assertEquals(View.VISIBLE, screen.view(R.id.compoundLL).getVisibility());

        // calculate does not touch the compounds field, so it is filled first.
        screen.type(R.id.compoundsET, "1");
        calculate("1000", "10", "2");
        // Compounded once a year for 2 years at 10%: 1000 × 1.1² = 1210, of which 210 is interest.
        assertEquals("210.0", screen.text(R.id.interestTV));
        assertEquals("1210.0", screen.text(R.id.accruedTV));

        screen.click(R.id.simpleRB);
        assertEquals(View.GONE, screen.view(R.id.compoundLL).getVisibility());
    }

    @Test
    public void asksForEachMissingField() {
        // Principal is refused when empty or a dot, interest when zero and time when empty.
        calculate("", "5", "2");
        screen.assertAsks("Principal is required", R.id.principalET);
        calculate(".", "5", "2");
        screen.assertAsks("Principal is required", R.id.principalET);
        calculate("1000", "0", "2");
        screen.assertAsks("Interest is required", R.id.interestET);
        calculate("1000", "5", "");
        screen.assertAsks("Time is required", R.id.timeET);

        // Compounds is checked only in compound mode, and only once the three shared fields pass.
        screen.click(R.id.compoundRB);
        calculate("1000", "5", "2");
        screen.assertAsks("Compounds is required", R.id.compoundsET);
    }

    @Test
    public void resetClearsCompoundsAndResults() {
        screen.click(R.id.compoundRB).type(R.id.compoundsET, "1");
        // Compound mode with compounds set makes sure reset clears that field too.
        calculate("1000", "10", "2").click(R.id.resetBtn);

        assertEquals("", screen.text(R.id.principalET));
        assertEquals("", screen.text(R.id.compoundsET));
        assertEquals("0", screen.text(R.id.interestTV));
        assertEquals("0", screen.text(R.id.accruedTV));
    }
}
