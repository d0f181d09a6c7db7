/*
 * Checks the BMI screen end to end through CalculatorScreen: each test types a weight and two
 * height parts, clicks compute, then reads the result, the unit labels, the toasts and the
 * background colour of the four category rows. One screen, opened on the BMI item when the field
 * is built, serves every call in a test, so later computes see the state left by earlier ones.
 */
package com.zenvovex.teninone;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BMIConverterTest {

    /**
     * Row ids in chart order, under to obese; assertChart matches colours to rows by this same
     * index.
     */
    private static final int[] ROWS = {R.id.underLL, R.id.normalLL, R.id.overLL, R.id.obeseLL};

    private final CalculatorScreen screen = new CalculatorScreen().pick(R.id.bmi_calculator);

    /**
     * The second and third ids stay feet and inches in metric mode too, where they hold metres and
     * centimetres.
     */
    private CalculatorScreen compute(String weight, String height1, String height2) {
        return screen.type(R.id.weightET, weight).type(R.id.feetET, height1)
                .type(R.id.inchesET, height2).click(R.id.computeBtn);
    }

    /** Asserts the chart's colours, under to obese. */
    private void assertChart(int... colours) {
        for (int i = 0; i < ROWS.length; i++) {
            // A row with no background counts as transparent, so a cleared row and one set to
            // Color.TRANSPARENT both pass; any other Drawable type would throw ClassCastException
            // here.
            ColorDrawable background = (ColorDrawable) screen.view(ROWS[i]).getBackground();
            assertEquals(colours[i], background == null ? Color.TRANSPARENT : background.getColor());
        }
    }

    @Test
    public void standardUnits() {
        // 5 ft 10 in is 70 in, and 703 × 150 / 70² ≈ 21.52, shown to one place as 21.5.
        compute("150", "5", "10");

        assertEquals("21.5", screen.text(R.id.bmiTV));
        assertChart(Color.TRANSPARENT, Color.GREEN, Color.TRANSPARENT, Color.TRANSPARENT);
    }

    @Test
    public void metricUnits() {
        screen.click(R.id.metricRB);
        assertEquals("kg", screen.text(R.id.unitTV));
        assertEquals("m", screen.text(R.id.height1TV));
        assertEquals("cm", screen.text(R.id.height2TV));

        // 1 m 75 cm is 1.75 m, and 70 / 1.75² ≈ 22.86, shown as 22.9.
        compute("70", "1", "75");
        assertEquals("22.9", screen.text(R.id.bmiTV));

        // Switching units is expected to clear the inputs and the result, not to convert them.
        screen.click(R.id.standardRB);
        assertEquals("lb", screen.text(R.id.unitTV));
        assertEquals("", screen.text(R.id.weightET));
        assertEquals("0", screen.text(R.id.bmiTV));
    }

    @Test
    public void onlyTheRowOfTheResultOnScreenIsColoured() {
        // At 5 ft 10 in these weights give about 14.3, 21.5, 27.3 and 35.9, one per row, and each
        // compute must clear the row lit before it.
        compute("100", "5", "10");
        assertChart(Color.BLUE, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT);
        compute("150", "5", "10");
        assertChart(Color.TRANSPARENT, Color.GREEN, Color.TRANSPARENT, Color.TRANSPARENT);
        compute("190", "5", "10");
        assertChart(Color.TRANSPARENT, Color.TRANSPARENT, Color.YELLOW, Color.TRANSPARENT);
        compute("250", "5", "10");
        assertChart(Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.RED);

        screen.click(R.id.resetBtn);
        assertEquals("0", screen.text(R.id.bmiTV));
        assertEquals("", screen.text(R.id.weightET));
        assertChart(Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT);
    }

    @Test
    public void asksForWeightAndHeight() {
        // Zero and a lone dot both count as no weight; empty inches get their own message, and 0
        // ft 0 in sends focus back to feet.
        compute("0", "5", "10");
        screen.assertAsks("Weight required", R.id.weightET);
        compute(".", "5", "10");
        screen.assertAsks("Weight required", R.id.weightET);
        compute("150", "", "10");
        screen.assertAsks("Height required", R.id.feetET);
        compute("150", "5", "");
        screen.assertAsks("Enter value OR zero", R.id.inchesET);
        compute("150", "0", "0");
        screen.assertAsks("Height required", R.id.feetET);
    }
}
