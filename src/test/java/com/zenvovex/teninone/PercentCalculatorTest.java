/*
 * Checks the percent calculator, whose two input fields serve three questions chosen by radio
 * button, each with its own question label and field hints. With 15 standing for the percent, 30
 * for the part and 200 for the whole, the three modes compute 30 from 15 and 200, 15 from 30 and
 * 200, and 200 from 15 and 30. It also checks which field each empty or zero input is blamed on,
 * and that reset clears the numbers but keeps the chosen mode.
 */
package com.zenvovex.teninone;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PercentCalculatorTest {

    private final CalculatorScreen screen = new CalculatorScreen().pick(R.id.percent_calculator);

    /**
     * Compares by resource id through screen.string, so a change in a string's wording does not
     * break the check.
     */
    private void assertAsking(int question, int hint1, int hint2) {
        assertEquals(screen.string(question), screen.text(R.id.whatOfwhatTV));
        assertEquals(screen.string(hint1), screen.<EditText>view(R.id.editWhatOf).getHint().toString());
        assertEquals(screen.string(hint2), screen.<EditText>view(R.id.editOfWhat).getHint().toString());
    }

    @Test
    public void eachRadioAsksAndAnswersItsQuestion() {
        assertAsking(R.string.findX, R.string.xValue1, R.string.zValue);
        screen.type(R.id.editWhatOf, "15").type(R.id.editOfWhat, "200").click(R.id.calculateBtn);
        // 15% of 200 is 30, and a whole result prints without .0.
        assertEquals("30", screen.text(R.id.answerTV));

        screen.click(R.id.yValueRB);
        assertAsking(R.string.findY, R.string.yValue, R.string.zValue);
        screen.type(R.id.editWhatOf, "30").type(R.id.editOfWhat, "200").click(R.id.calculateBtn);
        // 30 out of 200 is 15%.
        assertEquals("15", screen.text(R.id.answerTV));

        screen.click(R.id.zValueRB);
        assertAsking(R.string.findZ, R.string.xValue, R.string.yValue);
        screen.type(R.id.editWhatOf, "15").type(R.id.editOfWhat, "30").click(R.id.calculateBtn);
        // 30 being 15% of the whole makes the whole 200.
        assertEquals("200", screen.text(R.id.answerTV));

        // Returning to the first mode restores its label and hints.
        screen.click(R.id.xValueRB);
        assertAsking(R.string.findX, R.string.xValue1, R.string.zValue);
    }

    @Test
    public void asksForEachEmptyField() {
        // The first field is checked before the second, and each missing value is blamed on its
        // own field.
        screen.type(R.id.editOfWhat, "200").click(R.id.calculateBtn);
        screen.assertAsks("Field required", R.id.editWhatOf);

        screen.type(R.id.editWhatOf, "15").type(R.id.editOfWhat, "").click(R.id.calculateBtn);
        screen.assertAsks("Field required", R.id.editOfWhat);

        // A lone dot counts as empty.
        screen.type(R.id.editWhatOf, ".").type(R.id.editOfWhat, "200").click(R.id.calculateBtn);
        screen.assertAsks("Field required", R.id.editWhatOf);
    }

    @Test
    public void asksForNonZeroDivisor() {
        // Zero is refused only where it divides: the second field in the y mode and the first in
        // the z mode.
        screen.click(R.id.yValueRB).type(R.id.editWhatOf, "30").type(R.id.editOfWhat, "0")
                .click(R.id.calculateBtn);
        screen.assertAsks("Non zero value required", R.id.editOfWhat);

        screen.click(R.id.zValueRB).type(R.id.editWhatOf, "0").type(R.id.editOfWhat, "30")
                .click(R.id.calculateBtn);
        screen.assertAsks("Non zero value required", R.id.editWhatOf);
    }

    @Test
    public void resetClearsFieldsAndKeepsQuestion() {
        // The answer and fields clear, but the chosen mode's question stays.
        screen.click(R.id.yValueRB).type(R.id.editWhatOf, "30").type(R.id.editOfWhat, "200")
                .click(R.id.calculateBtn).click(R.id.resetBtn);

        assertEquals("", screen.text(R.id.editWhatOf));
        assertEquals("", screen.text(R.id.editOfWhat));
        assertEquals("0", screen.text(R.id.answerTV));
        assertEquals(screen.string(R.string.findY), screen.text(R.id.whatOfwhatTV));
    }
}
