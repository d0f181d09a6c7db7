/*
 * Checks the length converter: picks source and target units by spinner position, types a length,
 * converts and reads the result with its unit appended. It also checks the missing-length toasts
 * and that reset clears the field and returns both spinners to position 0.
 */
package com.zenvovex.teninone;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LengthConverterTest {

    // Positions in R.array.fromLength and R.array.toLength.
    private static final int FROM_KM = 0, FROM_MILE = 4, FROM_INCH = 7;
    /**
     * Source and target arrays order their units differently, so each set of positions fits only
     * its own spinner.
     */
    private static final int TO_FOOT = 1, TO_YARD = 2, TO_MILE = 3, TO_KM = 7;

    private final CalculatorScreen screen = new CalculatorScreen().pick(R.id.length_converter);

    private String convert(int from, int to, String value) {
        screen.select(R.id.fromLengthSp, from).select(R.id.toLengthSp, to)
                .type(R.id.lengthET, value).click(R.id.convertBtn);
        return screen.text(R.id.lengthTV);
    }

    @Test
    public void convertsKilometreToMile() {
        // The unit abbreviation follows the number with no space, and 1 km shows as 0.621371 mi.
        assertEquals("0.621371mi", convert(FROM_KM, TO_MILE, "1"));
    }

    @Test
    public void convertsFromTheUnitThatEachPositionNames() {
        assertEquals("5280ft", convert(FROM_MILE, TO_FOOT, "1"));
        // 1 in is 0.0000254 km, shown to six places as 0.000025, like 0.621371 above.
        assertEquals("0.000025km", convert(FROM_INCH, TO_KM, "1"));
        assertEquals("1ft", convert(FROM_INCH, TO_FOOT, "12"));
        assertEquals("1yard", convert(FROM_INCH, TO_YARD, "36"));
    }

    @Test
    public void asksForLengthAndResets() {
        convert(FROM_KM, TO_MILE, "0");
        screen.assertAsks("Length is required", R.id.lengthET);
        convert(FROM_KM, TO_MILE, ".");
        screen.assertAsks("Length is required", R.id.lengthET);

        // A non-zero spinner pair is chosen first, so finding both back at 0 proves reset moved
        // them.
        convert(FROM_MILE, TO_FOOT, "2");
        screen.click(R.id.resetBtn);
        assertEquals("0", screen.text(R.id.lengthTV));
        assertEquals("", screen.text(R.id.lengthET));
        assertEquals(0, screen.<Spinner>view(R.id.fromLengthSp).getSelectedItemPosition());
        assertEquals(0, screen.<Spinner>view(R.id.toLengthSp).getSelectedItemPosition());
    }
}
