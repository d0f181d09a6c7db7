/*
 * Solves one of three percentage relations in a Fragment, chosen by a RadioGroup. The radio
 * listener stores the chosen mode in whatValue and relabels the two inputs and the caption. The
 * Calculate and Reset buttons pass that same whatValue into calculateValue and resetCalculator. So
 * the mode index is the shared state that ties the hints, the formula and the reset caption
 * together.
 */
package com.zenvovex.teninone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class PercentCalculator extends Fragment {
    private EditText editNumber1;
    private EditText editNumber2;
    private TextView answerText;
    private TextView whatofWhatText;
    private DecimalFormat df;
    private double answer;
    /**
     * Defaults to 0, which matches the find-X hints and caption set in onCreateView before any
     * radio button is touched.
     */
    private int whatValue;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View percentView = View.inflate(getActivity(), R.layout.fragment_percent_calculator, null);

        RadioGroup percentRadioGroup = (RadioGroup) percentView.findViewById(R.id.percentRG);

        editNumber1 = (EditText) percentView.findViewById(R.id.editWhatOf);
        editNumber2 = (EditText) percentView.findViewById(R.id.editOfWhat);
        whatofWhatText = (TextView) percentView.findViewById(R.id.whatOfwhatTV);
        answerText = (TextView) percentView.findViewById(R.id.answerTV);

        editNumber1.setHint(R.string.xValue1);
        editNumber2.setHint(R.string.zValue);
        whatofWhatText.setText(R.string.findX);

        percentRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets the mode index and the matching hints together; the formulas in
                // calculateValue read the fields in the roles these hints name.
                switch (checkedId) {
                    case R.id.xValueRB:
                        whatValue = 0;
                        editNumber1.setHint(R.string.xValue1);
                        editNumber2.setHint(R.string.zValue);
                        whatofWhatText.setText(R.string.findX);
                        break;

                    case R.id.yValueRB:
                        whatValue = 1;
                        editNumber1.setHint(R.string.yValue);
                        editNumber2.setHint(R.string.zValue);
                        whatofWhatText.setText(R.string.findY);
                        break;

                    case R.id.zValueRB:
                        whatValue = 2;
                        editNumber1.setHint(R.string.xValue);
                        editNumber2.setHint(R.string.yValue);
                        whatofWhatText.setText(R.string.findZ);
                        break;

                    // Any other id falls back to the find-X mode, so whatValue is always 0, 1 or
                    // 2.
                    default:
                        whatValue = 0;
                        editNumber1.setHint(R.string.xValue1);
                        editNumber2.setHint(R.string.zValue);
                        whatofWhatText.setText(R.string.findX);
                        break;
                }
            }
        });

        Button resetButton = (Button) percentView.findViewById(R.id.resetBtn);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCalculator(whatValue);
            }
        });

        Button calculateButton = (Button) percentView.findViewById(R.id.calculateBtn);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateValue(whatValue);
            }
        });

        // Prints at most two decimal places with no trailing zeros, so 33.3333 shows as "33.33".
        String answerPattern = "#.##";
        df = new DecimalFormat(answerPattern);

        return percentView;
    }

    /**
     * Checks both fields in order, with the first field first, and stops at the first one that is
     * not a number. It then applies the formula for mode valueX and shows the formatted answer.
     */
    protected void calculateValue(int valueX) {
        String number1 = editNumber1.getText().toString();
        String number2 = editNumber2.getText().toString();
        if (!TenTool.isNumber(number1)) {
            Toast.makeText(getActivity(), "Field required", Toast.LENGTH_LONG).show();
            editNumber1.requestFocus();
        } else if (!TenTool.isNumber(number2)) {
            Toast.makeText(getActivity(), "Field required", Toast.LENGTH_LONG).show();
            editNumber2.requestFocus();
        } else {
            double value1 = Double.parseDouble(number1);
            double value2 = Double.parseDouble(number2);
            switch (valueX) {
                case 0:
                    // Mode 0 takes a percentage of a whole: 20 and 50 give 20 times 50 divided by
                    // 100, which is 10.
                    answer = value1 * value2 / 100;
                    break;

                case 1:
                    // Zero and negative divisors are both turned away here, before the division,
                    // and the early return leaves the last answer on screen.
                    if (value2 > 0) {
                        // Mode 1 asks what percent the first value is of the second: 10 and 50
                        // give 1000/50, which is 20.
                        answer = value1 *100 / value2;
                    } else {
                        Toast.makeText(getActivity(), "Non zero value required", Toast.LENGTH_LONG).show();
                        editNumber2.requestFocus();
                        return;
                    }
                    break;

                case 2:
                    if (value1 > 0) {
                        // Mode 2 finds the whole from a percentage (first field) and a part
                        // (second field): 20 and 10 give 1000/20, which is 50.
                        answer = value2 * 100 / value1;
                    } else {
                        Toast.makeText(getActivity(), "Non zero value required", Toast.LENGTH_LONG).show();
                        editNumber1.requestFocus();
                        return;
                    }
                    break;

                // An unknown mode leaves answer at its previous value, which is then shown again.
                default:
                    break;
            }
            String answerX = df.format(answer);
            answerText.setText(answerX);
        }
    }

    /**
     * Clears both inputs and restores the caption for the given mode; the answer is reset to "0"
     * for every value, even one outside 0 to 2.
     */
    protected void resetCalculator(int value) {
        if (value == 0) {
            editNumber1.setText("");
            editNumber2.setText("");
            whatofWhatText.setText(R.string.findX);
        } else if (value == 1) {
            editNumber1.setText("");
            editNumber2.setText("");
            whatofWhatText.setText(R.string.findY);
        } else if (value == 2) {
            editNumber1.setText("");
            editNumber2.setText("");
            whatofWhatText.setText(R.string.findZ);
        }

        answerText.setText("0");
    }
}
