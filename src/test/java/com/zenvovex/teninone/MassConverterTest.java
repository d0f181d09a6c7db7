/*
 * Checks the mass converter: picks source and target units by spinner position, types a value,
 * converts and reads the result with its unit appended. It also checks the missing-value toasts
 * and that reset clears the field and puts both spinners back at position 0.
 */
package com.zenvovex.teninone;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MassConverterTest {

    // Positions in R.array.fromMass and R.array.toMass.
    private static final int FROM_KG = 0, FROM_LB = 3, FROM_OZ = 4;
    /**
     * The source and target arrays order units differently, so each constant set fits only its own
     * spinner.
     */
    private static final int TO_OZ = 0, TO_LB = 1, TO_KG = 4;

    private final CalculatorScreen screen = new CalculatorScreen().pick(R.id.mass_converter);

    private String convert(int from, int to, String value) {
        screen.select(R.id.fromMassSp, from).select(R.id.toMassSp, to)
                .type(R.id.massET, value).click(R.id.convertBtn);
        return screen.text(R.id.massTV);
    }

    @Test
    public void convertsKilogramToPound() {
        // 1 kg is 2.20462 lb, with the unit joined to the number.
        assertEquals("2.20462lb", convert(FROM_KG, TO_LB, "1"));
    }

    @Test
    public void convertsFromTheUnitThatEachPositionNames() {
        assertEquals("32oz", convert(FROM_LB, TO_OZ, "2"));
        // 2 lb is 32 oz, and 16 oz is 1 lb, or 0.453592 kg.
        assertEquals("0.453592kg", convert(FROM_OZ, TO_KG, "16"));
    }

    @Test
    public void asksForValueAndResets() {
        // Here an empty field is the missing case, not zero.
        convert(FROM_KG, TO_LB, "");
        screen.assertAsks("Value is required", R.id.massET);
        convert(FROM_KG, TO_LB, ".");
        screen.assertAsks("Value is required", R.id.massET);

        convert(FROM_LB, TO_OZ, "2");
        screen.click(R.id.resetBtn);
        assertEquals("0", screen.text(R.id.massTV));
        assertEquals("", screen.text(R.id.massET));
        assertEquals(0, screen.<Spinner>view(R.id.fromMassSp).getSelectedItemPosition());
        assertEquals(0, screen.<Spinner>view(R.id.toMassSp).getSelectedItemPosition());
    }
}
