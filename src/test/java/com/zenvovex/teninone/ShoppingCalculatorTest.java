/*
 * Checks the discount calculator: two stacked discounts, a quantity and a sales tax give a final
 * price and the savings. It covers the order of field checks, the refusal of combined discounts
 * over 100%, and the 0.00 shown after a refusal or a reset.
 */
package com.zenvovex.teninone;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCalculatorTest {

    private final CalculatorScreen screen = new CalculatorScreen().pick(R.id.discount_calculator);

    /**
     * Every call rewrites all five fields in screen order, so no input carries over between calls.
     */
    private CalculatorScreen calculate(String price, String discount, String extra, String quantity,
                                       String tax) {
        return screen.type(R.id.priceET, price).type(R.id.discountET, discount)
                .type(R.id.extraDiscountET, extra).type(R.id.quantityET, quantity)
                .type(R.id.salesTaxET, tax).click(R.id.calculateBtn);
    }

    @Test
    public void appliesBothDiscountsThenTax() {
        // 20% then 10% more is 28% off: 2 x 100 x 0.72 = 144, plus 5% tax = 151.2.
        calculate("100", "20", "10", "2", "5");

        assertEquals("151.2", screen.text(R.id.finalPriceTV));
        // Savings are 2 × 100 − 144 = 56, counted before tax.
        assertEquals("56.0", screen.text(R.id.savingsTV));

        // 60% then 50% more is 80% off, within 100%.
        calculate("100", "60", "50", "1", "0");
        // 1 × 100 × 0.4 × 0.5 = 20.
        assertEquals("20.0", screen.text(R.id.finalPriceTV));
    }

    @Test
    public void asksForEachMissingField() {
        // Fields are checked in screen order; zero price and zero quantity are refused, while for
        // an empty field the message suggests zero, or one for quantity.
        calculate("0", "20", "10", "2", "5");
        screen.assertAsks("Price is required", R.id.priceET);
        calculate(".", "20", "10", "2", "5");
        screen.assertAsks("Price is required", R.id.priceET);
        calculate("100", "", "10", "2", "5");
        screen.assertAsks("Enter discount or ZERO", R.id.discountET);
        calculate("100", "20", "", "2", "5");
        screen.assertAsks("Enter extra discount or ZERO", R.id.extraDiscountET);
        calculate("100", "20", "10", "0", "5");
        screen.assertAsks("Enter quantity or ONE", R.id.quantityET);
        calculate("100", "20", "10", "2", "");
        screen.assertAsks("Enter tax or ZERO", R.id.salesTaxET);
        // No calculation has succeeded in this test, so the final price still shows 0.00.
        assertEquals("0.00", screen.text(R.id.finalPriceTV));
    }

    @Test
    public void refusesDiscountsOverOneHundredPercent() {
        // 60% then 150% more would take off more than the whole price, so the calculation is
        // refused and focus goes to the first discount field.
        calculate("100", "60", "150", "1", "0");

        screen.assertAsks("Discount cannot exceed 100%", R.id.discountET);
        assertEquals("0.00", screen.text(R.id.finalPriceTV));
    }

    @Test
    public void resetShowsZeroPrices() {
        calculate("100", "20", "10", "2", "5").click(R.id.resetBtn);

        assertEquals("", screen.text(R.id.priceET));
        assertEquals("", screen.text(R.id.salesTaxET));
        assertEquals("0.00", screen.text(R.id.finalPriceTV));
        assertEquals("0.00", screen.text(R.id.savingsTV));
    }
}
