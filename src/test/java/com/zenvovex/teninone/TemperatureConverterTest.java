/*
 * Checks the temperature converter: picks source and target units by spinner position, types a
 * value, converts and reads the result with a degree sign and unit letter. It also checks the
 * spinners' contents, the rounding per target unit, the missing-value toasts and that reset
 * returns both spinners to 0.
 */
package com.zenvovex.teninone;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemperatureConverterTest {

    /**
     * Both spinners list the three units in this order, as spinnersHoldTheThreeUnits asserts.
     */
    private static final int CELSIUS = 0, FAHRENHEIT = 1, KELVIN = 2;

    private final CalculatorScreen screen = new CalculatorScreen().pick(R.id.temperature_converter);

    private String convert(int from, int to, String value) {
        screen.select(R.id.fromTempSp, from).select(R.id.toTempSp, to)
                .type(R.id.tempET, value).click(R.id.convertBtn);
        return screen.text(R.id.newTempTV);
    }

    @Test
    public void convertsCelsiusToFahrenheitWithDegreeSign() {
        // 100 × 9 / 5 + 32 = 212, printed to one place and followed by °F.
        assertEquals("212.0\u00b0F", convert(CELSIUS, FAHRENHEIT, "100"));
    }

    @Test
    public void roundsKelvinToTwoPlacesAndOthersToOne() {
        // 25 + 273.15 = 298.15 keeps two places; 300 − 273.15 = 26.85 shows as 26.9; the same unit
        // on both sides returns 37.5 unchanged.
        assertEquals("298.15\u00b0K", convert(CELSIUS, KELVIN, "25"));
        assertEquals("26.9\u00b0C", convert(KELVIN, CELSIUS, "300"));
        assertEquals("37.5\u00b0C", convert(CELSIUS, CELSIUS, "37.5"));
    }

    @Test
    public void spinnersHoldTheThreeUnits() {
        Spinner from = screen.view(R.id.fromTempSp);
        Spinner to = screen.view(R.id.toTempSp);
        String[] units = {"Celsius", "Fahrenheit", "Kelvin"};

        assertEquals(units.length, from.getCount());
        assertEquals(units.length, to.getCount());
        for (int i = 0; i < units.length; i++) {
            assertEquals(units[i], from.getItemAtPosition(i).toString());
            assertEquals(units[i], to.getItemAtPosition(i).toString());
        }
    }

    @Test
    public void asksForValueAndResets() {
        convert(CELSIUS, FAHRENHEIT, "");
        screen.assertAsks("Value is required", R.id.tempET);
        // A lone minus sign, like an empty field, counts as no value.
        convert(CELSIUS, FAHRENHEIT, "-");
        screen.assertAsks("Value is required", R.id.tempET);

        // A non-zero spinner pair is set first, so finding both back at 0 proves reset moved them.
        convert(FAHRENHEIT, KELVIN, "32");
        screen.click(R.id.resetBtn);
        assertEquals("0", screen.text(R.id.newTempTV));
        assertEquals("", screen.text(R.id.tempET));
        assertEquals(0, screen.<Spinner>view(R.id.fromTempSp).getSelectedItemPosition());
        assertEquals(0, screen.<Spinner>view(R.id.toTempSp).getSelectedItemPosition());
    }
}
