/*
 * Checks the cooking converter: picks source and target units by spinner position, types a value,
 * converts and reads the text result with its unit suffix. It also checks the missing-value toasts
 * and that reset clears the field and moves both spinners back to position 0.
 */
package com.zenvovex.teninone;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CookingConverterTest {

    // Positions in R.array.cookingFrom and R.array.cookingTo.
    private static final int FROM_CUP = 0, FROM_GALLON = 3, FROM_TSP = 4, FROM_TBSP = 5;
    /**
     * The two arrays list units in different orders, so a unit's source position can differ from
     * its target position.
     */
    private static final int TO_TSP = 0, TO_TBSP = 1, TO_QUART = 3, TO_CUP = 5;

    private final CalculatorScreen screen = new CalculatorScreen().pick(R.id.cooking_converter);

    /**
     * Both spinner selections are set before the value is typed and the click idles the looper, so
     * the result text is read after the conversion.
     */
    private String convert(int from, int to, String value) {
        screen.select(R.id.cookFromSp, from).select(R.id.cookToSp, to)
                .type(R.id.cookET, value).click(R.id.convertBtn);
        return screen.text(R.id.cookTV);
    }

    @Test
    public void convertsCupToTeaspoons() {
        // A cup is 16 tbsp, which is 48 tsp, and a whole result prints without a decimal part.
        assertEquals("48 tsp", convert(FROM_CUP, TO_TSP, "1"));
    }

    @Test
    public void convertsFromTheUnitThatEachPositionNames() {
        assertEquals("4 quart", convert(FROM_GALLON, TO_QUART, "1"));
        // 8 tbsp is half a cup and 3 tsp is 1 tbsp.
        assertEquals("0.5 cup", convert(FROM_TBSP, TO_CUP, "8"));
        assertEquals("1 tbsp", convert(FROM_TSP, TO_TBSP, "3"));
    }

    @Test
    public void asksForValueAndResets() {
        convert(FROM_CUP, TO_TSP, "0");
        screen.assertAsks("Value is required", R.id.cookET);
        convert(FROM_CUP, TO_TSP, ".");
        screen.assertAsks("Value is required", R.id.cookET);

        // A non-zero spinner pair is set first, so finding both back at 0 proves reset moved them.
        convert(FROM_GALLON, TO_QUART, "1");
        screen.click(R.id.resetBtn);
        assertEquals("0", screen.text(R.id.cookTV));
        assertEquals("", screen.text(R.id.cookET));
        assertEquals(0, screen.<Spinner>view(R.id.cookFromSp).getSelectedItemPosition());
        assertEquals(0, screen.<Spinner>view(R.id.cookToSp).getSelectedItemPosition());
    }
}
