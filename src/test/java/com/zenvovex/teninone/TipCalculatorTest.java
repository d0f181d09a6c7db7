/*
 * Checks the tip calculator: from a bill, a tip percent and an optional guest count it shows the
 * total tip, the tip and bill per person and the total bill. It also checks that the bill is
 * checked before the percent, that a refused input leaves the results at 0, and that reset
 * restores the zeros.
 */
package com.zenvovex.teninone;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipCalculatorTest {

    private final CalculatorScreen screen = new CalculatorScreen().pick(R.id.tip_calculator);

    @Test
    public void splitsBillAndTipAmongGuests() {
        // 15% of 100 is a 15 tip; over 4 guests that is 3.75 tip and 25 + 3.75 = 28.75 each, with
        // 115 in total.
        screen.type(R.id.billAmountET, "100").type(R.id.tipPercentET, "15")
                .type(R.id.guestNumberET, "4").click(R.id.calculateBtn);

        assertEquals("15.0", screen.text(R.id.totalTipTV));
        assertEquals("3.75", screen.text(R.id.perPersonTipTV));
        assertEquals("28.75", screen.text(R.id.perPersonBillTV));
        assertEquals("115.0", screen.text(R.id.totalBillAmountTV));
    }

    @Test
    public void emptyGuestsCountAsOne() {
        // With no guest count, 20% of 80 is 16 and the whole 96 falls to one person.
        screen.type(R.id.billAmountET, "80").type(R.id.tipPercentET, "20").click(R.id.calculateBtn);

        assertEquals("16.0", screen.text(R.id.perPersonTipTV));
        assertEquals("96.0", screen.text(R.id.perPersonBillTV));
    }

    @Test
    public void asksForBillThenPercent() {
        // A zero bill is refused and the field is also emptied.
        screen.type(R.id.billAmountET, "0").click(R.id.calculateBtn);
        screen.assertAsks("Amount is required", R.id.billAmountET);
        assertEquals("", screen.text(R.id.billAmountET));
        screen.type(R.id.billAmountET, ".").type(R.id.tipPercentET, "15").click(R.id.calculateBtn);
        screen.assertAsks("Amount is required", R.id.billAmountET);

        // The percent is checked only after the bill passes, and the tip total stays at 0.
        screen.type(R.id.billAmountET, "100").type(R.id.tipPercentET, "").click(R.id.calculateBtn);
        screen.assertAsks("Percent is required", R.id.tipPercentET);
        assertEquals("0", screen.text(R.id.totalTipTV));
    }

    @Test
    public void resetRestoresZeros() {
        // Calculate runs first, so reset has non-zero results to clear.
        screen.type(R.id.billAmountET, "100").type(R.id.tipPercentET, "15")
                .click(R.id.calculateBtn).click(R.id.resetBtn);

        assertEquals("", screen.text(R.id.billAmountET));
        assertEquals("", screen.text(R.id.tipPercentET));
        assertEquals("0", screen.text(R.id.totalTipTV));
        assertEquals("0", screen.text(R.id.perPersonBillTV));
        assertEquals("0", screen.text(R.id.totalBillAmountTV));
    }
}
