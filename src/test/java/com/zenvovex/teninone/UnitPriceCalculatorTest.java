/*
 * Checks the unit-price comparison: each item's price divided by its size gives a per-unit price,
 * and the lowest names the cheaper item, or a tie message when they are equal. A radio button adds
 * a third item whose input and result rows become visible. It also checks the order of the
 * missing-field toasts and the reset of all three items.
 */
package com.zenvovex.teninone;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitPriceCalculatorTest {

    private final CalculatorScreen screen = new CalculatorScreen().pick(R.id.unit_price_calculator);

    /**
     * Only items one and two are written here; item three's fields keep whatever a test typed
     * until it types them again.
     */
    private CalculatorScreen compare(String price1, String size1, String price2, String size2) {
        return screen.type(R.id.item1PriceET, price1).type(R.id.item1SizeET, size1)
                .type(R.id.item2PriceET, price2).type(R.id.item2SizeET, size2).click(R.id.compareBtn);
    }

    @Test
    public void namesTheCheaperOfTwoItems() {
        // 4 / 2 = 2.0 per unit beats 3 / 1 = 3.0, so item one is named.
        compare("4", "2", "3", "1");
        assertEquals("2.0", screen.text(R.id.ppuItem1TV));
        assertEquals("3.0", screen.text(R.id.ppuItem2TV));
        assertEquals(screen.string(R.string.itemOne), screen.text(R.id.cheaperItemTV));

        // 7 / 2 = 3.5 is more than 3.0, so item two is named.
        compare("7", "2", "3", "1");
        assertEquals(screen.string(R.string.itemTwo), screen.text(R.id.cheaperItemTV));

        // 6 / 2 = 3.0 equals 3.0, so the tie text is shown.
        compare("6", "2", "3", "1");
        assertEquals(screen.string(R.string.same_result), screen.text(R.id.cheaperItemTV));
    }

    @Test
    public void threeItemsShowTheirOwnUnitPricesAndTheCheapest() {
        // Three-item mode shows both the item 3 inputs and its result row.
        screen.click(R.id.compareThreeRB);
        assertEquals(View.VISIBLE, screen.view(R.id.item3LL).getVisibility());
        assertEquals(View.VISIBLE, screen.view(R.id.ppuItem3LL).getVisibility());

        screen.type(R.id.item3PriceET, "4").type(R.id.item3SizeET, "1");
        // Per-unit prices are 2, 3 and 4, so item one is cheapest.
        compare("2", "1", "3", "1");
        assertEquals("2.0", screen.text(R.id.ppuItem1TV));
        assertEquals("3.0", screen.text(R.id.ppuItem2TV));
        assertEquals("4.0", screen.text(R.id.ppuItem3TV));
        assertEquals(screen.string(R.string.itemOne), screen.text(R.id.cheaperItemTV));

        // Item one is now 5.0, so item two's 3.0 is lowest, under item three's 4.0.
        compare("5", "1", "3", "1");
        assertEquals(screen.string(R.string.itemTwo), screen.text(R.id.cheaperItemTV));

        // Item three drops to 1.0, below 3.0.
        screen.type(R.id.item3PriceET, "1");
        compare("5", "1", "3", "1");
        assertEquals("1.0", screen.text(R.id.ppuItem3TV));
        assertEquals(screen.string(R.string.itemThree), screen.text(R.id.cheaperItemTV));

        // Returning to two items hides item 3's rows again.
        screen.click(R.id.compareTwoRB);
        assertEquals(View.GONE, screen.view(R.id.item3LL).getVisibility());
        assertEquals(View.GONE, screen.view(R.id.ppuItem3LL).getVisibility());
    }

    @Test
    public void asksForMissingPricesAndSizes() {
        // Items are checked in order, price before size; an empty field, a dot and zero are all
        // refused.
        compare("", "1", "3", "1");
        screen.assertAsks("Price is required", R.id.item1PriceET);
        compare(".", "1", "3", "1");
        screen.assertAsks("Price is required", R.id.item1PriceET);
        compare("2", "0", "3", "1");
        screen.assertAsks("Size / Count is required", R.id.item1SizeET);
        compare("2", "1", "0", "1");
        screen.assertAsks("Price is required", R.id.item2PriceET);
        compare("2", "1", "3", "");
        screen.assertAsks("Size / Count is required", R.id.item2SizeET);

        // Item 3 price is still empty here because nothing in this test typed it, so it is the
        // field asked for.
        screen.click(R.id.compareThreeRB).type(R.id.item3SizeET, "1");
        compare("2", "1", "3", "1");
        screen.assertAsks("Price is required", R.id.item3PriceET);
        screen.type(R.id.item3PriceET, "4").type(R.id.item3SizeET, "");
        compare("2", "1", "3", "1");
        screen.assertAsks("Size / Count is required", R.id.item3SizeET);
    }

    @Test
    public void resetClearsAllThreeItems() {
        screen.click(R.id.compareThreeRB).type(R.id.item3PriceET, "4").type(R.id.item3SizeET, "1");
        // The cheaper-item label returns to its placeholder text, and every per-unit result
        // returns to 0.
        compare("2", "1", "3", "1").click(R.id.resetBtn);

        assertEquals("", screen.text(R.id.item1PriceET));
        assertEquals("", screen.text(R.id.item2SizeET));
        assertEquals("", screen.text(R.id.item3PriceET));
        assertEquals("0", screen.text(R.id.ppuItem1TV));
        assertEquals("0", screen.text(R.id.ppuItem3TV));
        assertEquals(screen.string(R.string.itemX), screen.text(R.id.cheaperItemTV));
    }
}
