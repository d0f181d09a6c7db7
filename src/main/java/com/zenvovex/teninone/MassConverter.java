/*
 * Converts a typed mass between kilograms, grams, milligrams, pounds and ounces inside an Android
 * support Fragment. onCreateView inflates the layout, fills both unit spinners from string-array
 * resources, wires the Reset and Convert buttons and builds the output formatter. A Convert tap
 * runs convertMass, which checks the input, picks one of the private factor helpers from the pair
 * of spinner positions, and writes the formatted number with a unit suffix into the result
 * TextView. All fields are set in onCreateView, so neither button handler can run before it.
 */
package com.zenvovex.teninone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class MassConverter extends Fragment {
    private Spinner fromMassSpinner;
    private Spinner toMassSpinner;
    private EditText editMass;
    private TextView massText;
    /**
     * Kept as a field rather than a local, so it keeps its value from one conversion to the next.
     */
    private double convertedMass;
    /**
     * Built at the end of onCreateView; convertMass relies on it being non-null.
     */
    private DecimalFormat decimalFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment returns this view and the framework adds it
        // to the container.
        View massView = inflater.inflate(R.layout.fragment_mass_converter, container, false);

        fromMassSpinner = (Spinner) massView.findViewById(R.id.fromMassSp);
        toMassSpinner = (Spinner) massView.findViewById(R.id.toMassSp);
        // The adapters show the resource arrays in order, and convertMass maps by position alone,
        // so R.array.fromMass and R.array.toMass must keep the unit order that the switch below
        // expects.
        ArrayAdapter<CharSequence> fromMassAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.fromMass, R.layout.custom_spinner);
        fromMassAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fromMassSpinner.setAdapter(fromMassAdapter);

        ArrayAdapter<CharSequence> toMassAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.toMass, R.layout.custom_spinner);
        toMassAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        toMassSpinner.setAdapter(toMassAdapter);

        editMass = (EditText) massView.findViewById(R.id.massET);
        // The hint only shows while the field is empty; it is not read as an input value.
        editMass.setHint("0");

        massText = (TextView) massView.findViewById(R.id.massTV);

        Button resetButton = (Button) massView.findViewById(R.id.resetBtn);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetConverter();
            }
        });

        Button convertButton = (Button) massView.findViewById(R.id.convertBtn);
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convertMass();
            }
        });

        // Prints up to six decimal places and drops trailing zeros, so 2.5 prints as "2.5" and
        // 1000.0 prints as "1000".
        String answerPattern = "#.######";
        decimalFormat = new DecimalFormat(answerPattern);

        return massView;
    }

    /**
     * Reads the text field, rejects non-numbers and the literal "0", then converts with the
     * selected pair of units and shows the result with its unit suffix.
     */
    protected void convertMass() {
        String massToConvert = editMass.getText().toString();
        String massUnit = "";
        // Only the exact string "0" is caught here; what counts as a number is decided by
        // TenTool.isNumber.
        if (!TenTool.isNumber(massToConvert) || massToConvert.equals("0")) {
            Toast.makeText(getActivity(), "Value is required", Toast.LENGTH_LONG).show();
            editMass.requestFocus();
            // Clears the bad entry so the hint shows again while focus is on the field.
            editMass.setText("");
        } else {
            double mass = Double.parseDouble(massToConvert);
            // Outer positions 0 to 4 are kg, g, mg, lb, oz; inner positions 0 to 4 are oz, lb, mg,
            // g, kg, so the two lists run in different orders.
            switch (fromMassSpinner.getSelectedItemPosition()) {
                case 0:
                    switch (toMassSpinner.getSelectedItemPosition()) {
                        case 0:
                            convertedMass = kilogramToOunce(mass);
                            massUnit = "oz";
                            break;

                        case 1:
                            convertedMass = kilogramToPound(mass);
                            massUnit = "lb";
                            break;

                        case 2:
                            convertedMass = kilogramToMilligram(mass);
                            massUnit = "mg";
                            break;

                        case 3:
                            convertedMass = kilogramToGram(mass);
                            massUnit = "g";
                            break;

                        case 4:
                            convertedMass = kilogramToKilogram(mass);
                            massUnit = "kg";
                            break;

                        // If no case matches, convertedMass keeps its last value and massUnit
                        // stays empty.
                        default:
                            break;
                    }
                    break;

                case 1:
                    switch (toMassSpinner.getSelectedItemPosition()) {
                        case 0:
                            convertedMass = gramToOunce(mass);
                            massUnit = "oz";
                            break;

                        case 1:
                            convertedMass = gramToPound(mass);
                            massUnit = "lb";
                            break;

                        case 2:
                            convertedMass = gramToMilligram(mass);
                            massUnit = "mg";
                            break;

                        case 3:
                            convertedMass = gramToGram(mass);
                            massUnit = "g";
                            break;

                        case 4:
                            convertedMass = gramToKilogram(mass);
                            massUnit = "kg";
                            break;

                        default:
                            break;
                    }
                    break;

                case 2:
                    switch (toMassSpinner.getSelectedItemPosition()) {
                        case 0:
                            convertedMass = milligramToOunce(mass);
                            massUnit = "oz";
                            break;

                        case 1:
                            convertedMass = milligramToPound(mass);
                            massUnit = "lb";
                            break;

                        case 2:
                            convertedMass = milligramToMilligram(mass);
                            massUnit = "mg";
                            break;

                        case 3:
                            convertedMass = milligramToGram(mass);
                            massUnit = "g";
                            break;

                        case 4:
                            convertedMass = milligramToKilogram(mass);
                            massUnit = "kg";
                            break;

                        default:
                            break;
                    }
                    break;

                case 3:
                    switch (toMassSpinner.getSelectedItemPosition()) {
                        case 0:
                            convertedMass = poundToOunce(mass);
                            massUnit = "oz";
                            break;

                        case 1:
                            convertedMass = poundToPound(mass);
                            massUnit = "lb";
                            break;

                        case 2:
                            convertedMass = poundToMilligram(mass);
                            massUnit = "mg";
                            break;

                        case 3:
                            convertedMass = poundToGram(mass);
                            massUnit = "g";
                            break;

                        case 4:
                            convertedMass = poundToKilogram(mass);
                            massUnit = "kg";
                            break;

                        default:
                            break;
                    }
                    break;

                case 4:
                    switch (toMassSpinner.getSelectedItemPosition()) {
                        case 0:
                            convertedMass = ounceToOunce(mass);
                            massUnit = "oz";
                            break;

                        case 1:
                            convertedMass = ounceToPound(mass);
                            massUnit = "lb";
                            break;

                        case 2:
                            convertedMass = ounceToMilligram(mass);
                            massUnit = "mg";
                            break;

                        case 3:
                            convertedMass = ounceToGram(mass);
                            massUnit = "g";
                            break;

                        case 4:
                            convertedMass = ounceToKilogram(mass);
                            massUnit = "kg";
                            break;

                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }

            // Example: 2 kg to oz gives kilogramToPound 4.40924 times 16, which is 70.54784, and
            // the text shown is "70.54784oz".
            String massValue = decimalFormat.format(convertedMass) + massUnit;

            massText.setText(massValue);
        }
    }

    /**
     * The same-unit helpers return the input unchanged, so the grid of 25 cases stays uniform.
     */
    private double kilogramToKilogram(double mass) {
        return mass;
    }

    private double gramToGram(double mass) {
        return mass;
    }

    /**
     * 2.83495/100 is 0.0283495 kg per ounce; the gram and milligram helpers below scale this
     * result by 1000 each time.
     */
    private double ounceToKilogram(double mass) {
        return mass*2.83495/100;
    }

    private double ounceToGram(double mass) {
        return ounceToKilogram(mass)*1000;
    }

    private double ounceToMilligram(double mass) {
        return ounceToGram(mass)*1000;
    }

    /**
     * 6.25/100 is 0.0625, the same as dividing by 16 ounces per pound.
     */
    private double ounceToPound(double mass) {
        return mass*6.25/100;
    }

    private double ounceToOunce(double mass) {
        return mass;
    }

    private double poundToPound(double mass) {
        return mass;
    }

    /**
     * The gram and milligram variants chain through this factor, so 1 lb gives 453.592 g and
     * 453592 mg.
     */
    private double poundToKilogram(double mass) {
        return mass * 0.453592;
    }

    private double poundToGram(double mass) {
        return poundToKilogram(mass)*1000;
    }

    private double poundToMilligram(double mass) {
        return poundToGram(mass)*1000;
    }

    /**
     * Example: 2.5 lb gives 40 oz.
     */
    private double poundToOunce(double mass) {
        return mass * 16;
    }

    /**
     * Goes through grams, so 5000 mg gives 5 g and then 0.005 kg.
     */
    private double milligramToKilogram(double mass) {
        return milligramToGram(mass)/1000;
    }

    private double milligramToGram(double mass) {
        return mass/1000;
    }

    private double milligramToMilligram(double mass) {
        return mass;
    }

    /**
     * Goes mg to kg and then uses the same 2.20462 lb per kg as the kilogram path, so 1,000,000 mg
     * gives 2.20462 lb.
     */
    private double milligramToPound(double mass) {
        return milligramToKilogram(mass) * 2.20462;
    }

    /**
     * Example: 500 mg gives 0.5 g, and 0.5 times 0.035274 is 0.017637 oz.
     */
    private double milligramToOunce(double mass) {
        return milligramToGram(mass) * 0.035274;
    }

    private double gramToKilogram(double mass) {
        return mass/1000;
    }

    private double gramToMilligram(double mass) {
        return mass*1000;
    }

    /**
     * Example: 500 g gives 0.5 kg, and 0.5 times 2.20462 is 1.10231 lb.
     */
    private double gramToPound(double mass) {
        return gramToKilogram(mass) * 2.20462;
    }

    private double gramToOunce(double mass) {
        // 3.5274/100 is 0.035274 oz per gram, the same factor milligramToOunce uses after dividing
        // by 1000.
        return 3.5274*mass/100;
    }

    /**
     * Goes through pounds, so this result depends on the factor in kilogramToPound.
     */
    private double kilogramToOunce(double mass) {
        return kilogramToPound(mass) * 16;
    }

    private double kilogramToPound(double mass) {
        return mass * 2.20462;
    }

    /**
     * Chains kg to g to mg, so 1.5 kg gives 1,500,000 mg.
     */
    private double kilogramToMilligram(double mass) {
        return kilogramToGram(mass) * 1000;
    }

    private double kilogramToGram(double mass) {
        return mass*1000;
    }

    /**
     * Sets both spinners back to the first entry, empties the input so its hint shows, and puts
     * "0" in the result, with no unit suffix.
     */
    protected void resetConverter() {
        fromMassSpinner.setSelection(0);
        toMassSpinner.setSelection(0);
        editMass.setText("");
        massText.setText("0");
    }
}
