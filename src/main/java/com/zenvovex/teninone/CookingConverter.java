/*
 * Converts a typed kitchen volume between six units inside a support-library Fragment.
 * onCreateView inflates the layout, fills the two spinners from separate string-array resources,
 * and wires the convert and reset buttons to fireCooker and resetCooker. fireCooker checks the
 * text, picks a conversion helper from the pair of selected spinner positions, and writes the
 * rounded result plus a unit label into the output view. The helpers are plain multiplications or
 * divisions, several built by chaining others. The views, the format and the last result are
 * shared fields that onCreateView must set before either button handler runs.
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

public class CookingConverter extends Fragment {
    /**
     * Both spinners are read only by position, so their resource arrays must list units in the
     * order the switches in fireCooker expect, and the source and target orders differ.
     */
    private Spinner cookFromSpinner, cookToSpinner;
    private EditText editValue;
    private TextView textValue;
    /**
     * Holds the last computed result between clicks; it is written only inside the switch, so an
     * unmatched spinner position leaves the previous value (0.0 before any conversion) in place.
     */
    private double convertedVolume;
    /**
     * Built at the end of onCreateView and used by fireCooker to round every result for display.
     */
    private DecimalFormat decimalFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; this view becomes the fragment's root and every findViewById
        // below searches inside it.
        View cookView = View.inflate(getActivity(), R.layout.fragment_cooking_converter, null);

        cookFromSpinner = (Spinner) cookView.findViewById(R.id.cookFromSp);
        cookToSpinner = (Spinner) cookView.findViewById(R.id.cookToSp);

        // The closed spinner uses the custom layout and the open list uses the platform dropdown
        // layout; the target spinner below is set up the same way from a different array.
        ArrayAdapter<CharSequence> cookFromAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.cookingFrom, R.layout.custom_spinner);
        cookFromAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cookFromSpinner.setAdapter(cookFromAdapter);

        ArrayAdapter<CharSequence> cookToAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.cookingTo, R.layout.custom_spinner);
        cookToAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cookToSpinner.setAdapter(cookToAdapter);

        editValue = (EditText) cookView.findViewById(R.id.cookET);
        // Shows 0 while the field is empty, which is the state both resetCooker and a rejected
        // input leave it in.
        editValue.setHint("0");

        textValue = (TextView) cookView.findViewById(R.id.cookTV);

        Button resetButton = (Button) cookView.findViewById(R.id.resetBtn);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCooker();
            }
        });

        Button convertButton = (Button) cookView.findViewById(R.id.convertBtn);
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fireCooker();
            }
        });

        // Keeps at most three fraction digits and adds no trailing zeros, so 96.0 shows as 96 and
        // 3.3333… shows as 3.333.
        String volumePattern = "#.###";
        decimalFormat = new DecimalFormat(volumePattern);

        // The container argument is not used; the returned view is the fragment's whole UI.
        return cookView;
    }

    /**
     * Runs on each convert click: reads the input, rejects it with a toast or converts it, then
     * shows the number with its unit label.
     */
    protected void fireCooker() {
        String volumeToConvert = editValue.getText().toString();
        String volumeUnit = "";

        // Text that is no number and the literal "0" are rejected; inputs such as "0.0" or "00"
        // pass and convert to zero.
        if (!TenTool.isNumber(volumeToConvert) || volumeToConvert.equals("0")) {
            // On rejection the field is cleared and focused so the hint reappears, and the output
            // view keeps whatever it showed before.
            Toast.makeText(getActivity(), "Value is required", Toast.LENGTH_LONG).show();
            editValue.requestFocus();
            editValue.setText("");
        } else {
            // The parsed value is passed unchanged to whichever helper the two spinner positions
            // select.
            double volume = Double.parseDouble(volumeToConvert);

            // Outer switch picks the source unit, inner switch the target unit
            switch (cookFromSpinner.getSelectedItemPosition()) {
                // Source positions map 0 cup, 1 pint, 2 quart, 3 gallon, 4 teaspoon, 5 tablespoon,
                // while target positions map 0 teaspoon, 1 tablespoon, 2 gallon, 3 quart, 4 pint,
                // 5 cup.
                case 0:
                    // Example: typing 2 with source position 0 and target position 0 calls
                    // cupToTeaspoon(2) = 2 * 16 * 3 = 96, shown as "96 tsp".
                    switch (cookToSpinner.getSelectedItemPosition()) {
                        case 0:
                            convertedVolume = cupToTeaspoon(volume);
                            volumeUnit = "tsp";
                            break;
                        case 1:
                            convertedVolume = cupToTablespoon(volume);
                            volumeUnit = "tbsp";
                            break;
                        case 2:
                            convertedVolume = cupToGallon(volume);
                            volumeUnit = "gal";
                            break;
                        case 3:
                            convertedVolume = cupToQuart(volume);
                            volumeUnit = "quart";
                            break;
                        case 4:
                            convertedVolume = cupToPint(volume);
                            volumeUnit = "pint";
                            break;
                        case 5:
                            // When source and target name the same unit the helper returns its
                            // input, so these diagonal cases differ only by label.
                            convertedVolume = cupToCup(volume);
                            volumeUnit = "cup";
                            break;
                    }
                    break;

                case 1:
                    switch (cookToSpinner.getSelectedItemPosition()) {
                        case 0:
                            convertedVolume = pintToTeaspoon(volume);
                            volumeUnit = "tsp";
                            break;
                        case 1:
                            convertedVolume = pintToTablespoon(volume);
                            volumeUnit = "tbsp";
                            break;
                        case 2:
                            convertedVolume = pintToGallon(volume);
                            volumeUnit = "gal";
                            break;
                        case 3:
                            convertedVolume = pintToQuart(volume);
                            volumeUnit = "quart";
                            break;
                        case 4:
                            convertedVolume = pintToPint(volume);
                            volumeUnit = "pint";
                            break;
                        case 5:
                            convertedVolume = pintToCup(volume);
                            volumeUnit = "cup";
                            break;
                    }
                    break;

                case 2:
                    switch (cookToSpinner.getSelectedItemPosition()) {
                        case 0:
                            convertedVolume = quartToTeaspoon(volume);
                            volumeUnit = "tsp";
                            break;
                        case 1:
                            convertedVolume = quartToTablespoon(volume);
                            volumeUnit = "tbsp";
                            break;
                        case 2:
                            convertedVolume = quartToGallon(volume);
                            volumeUnit = "gal";
                            break;
                        case 3:
                            convertedVolume = quartToQuart(volume);
                            volumeUnit = "quart";
                            break;
                        case 4:
                            convertedVolume = quartToPint(volume);
                            volumeUnit = "pint";
                            break;
                        case 5:
                            convertedVolume = quartToCup(volume);
                            volumeUnit = "cup";
                            break;
                    }
                    break;

                case 3:
                    switch (cookToSpinner.getSelectedItemPosition()) {
                        case 0:
                            convertedVolume = gallonToTeaspoon(volume);
                            volumeUnit = "tsp";
                            break;
                        case 1:
                            convertedVolume = gallonToTablespoon(volume);
                            volumeUnit = "tbsp";
                            break;
                        case 2:
                            convertedVolume = gallonToGallon(volume);
                            volumeUnit = "gal";
                            break;
                        case 3:
                            convertedVolume = gallonToQuart(volume);
                            volumeUnit = "quart";
                            break;
                        case 4:
                            convertedVolume = gallonToPint(volume);
                            volumeUnit = "pint";
                            break;
                        case 5:
                            convertedVolume = gallonToCup(volume);
                            volumeUnit = "cup";
                            break;
                    }
                    break;

                case 4:
                    switch (cookToSpinner.getSelectedItemPosition()) {
                        case 0:
                            convertedVolume = teaspoonToTeaspoon(volume);
                            volumeUnit = "tsp";
                            break;
                        case 1:
                            convertedVolume = teaspoonToTablespoon(volume);
                            volumeUnit = "tbsp";
                            break;
                        case 2:
                            convertedVolume = teaspoonToGallon(volume);
                            volumeUnit = "gal";
                            break;
                        case 3:
                            convertedVolume = teaspoonToQuart(volume);
                            volumeUnit = "quart";
                            break;
                        case 4:
                            convertedVolume = teaspoonToPint(volume);
                            volumeUnit = "pint";
                            break;
                        case 5:
                            convertedVolume = teaspoonToCup(volume);
                            volumeUnit = "cup";
                            break;
                    }
                    break;

                case 5:
                    switch (cookToSpinner.getSelectedItemPosition()) {
                        case 0:
                            convertedVolume = tablespoonToTeaspoon(volume);
                            volumeUnit = "tsp";
                            break;
                        case 1:
                            convertedVolume = tablespoonToTablespoon(volume);
                            volumeUnit = "tbsp";
                            break;
                        case 2:
                            convertedVolume = tablespoonToGallon(volume);
                            volumeUnit = "gal";
                            break;
                        case 3:
                            convertedVolume = tablespoonToQuart(volume);
                            volumeUnit = "quart";
                            break;
                        case 4:
                            convertedVolume = tablespoonToPint(volume);
                            volumeUnit = "pint";
                            break;
                        case 5:
                            convertedVolume = tablespoonToCup(volume);
                            volumeUnit = "cup";
                            break;
                    }
                    break;
            }
            // If no case matched, volumeUnit is still empty and the shown number is whatever
            // convertedVolume already held.
            String newVolume = decimalFormat.format(convertedVolume) + " " + volumeUnit;
            textValue.setText(newVolume);
        }
    }

    /**
     * Goes through tablespoons: 16 per cup, then 3 teaspoons each, so 1 cup gives 48.
     */
    private double cupToTeaspoon(double volume) {
        return cupToTablespoon(volume) * 3;
    }

    private double cupToTablespoon(double volume) {
        return volume * 16;
    }

    /**
     * 6.25 / 100 is exactly 1/16, so 8 cups give 0.5.
     */
    private double cupToGallon(double volume) {
        return (volume * 6.25) / 100;
    }

    private double cupToQuart(double volume) {
        return (volume * 0.25);
    }

    /**
     * Doubles the quart value: 1 cup is 0.25 quart, so 0.5 pint.
     */
    private double cupToPint(double volume) {
        return cupToQuart(volume) * 2;
    }

    private double cupToCup(double volume) {
        return volume;
    }

    /**
     * Chains through tablespoons: 1 pint is 32 tablespoons, then 96 teaspoons.
     */
    private double pintToTeaspoon(double volume) {
        return pintToTablespoon(volume) * 3;
    }

    private double pintToTablespoon(double volume) {
        return volume * 32;
    }

    /**
     * 0.125 is 1/8, so 4 pints give 0.5.
     */
    private double pintToGallon(double volume) {
        return volume * 0.125;
    }

    private double pintToQuart(double volume) {
        return volume * 0.5;
    }

    private double pintToPint(double volume) {
        return volume;
    }

    private double pintToCup(double volume) {
        return volume * 2;
    }

    /**
     * Chains through tablespoons: 1 quart is 64 tablespoons, then 192 teaspoons.
     */
    private double quartToTeaspoon(double volume) {
        return quartToTablespoon(volume) * 3;
    }

    private double quartToTablespoon(double volume) {
        return volume * 64;
    }

    private double quartToGallon(double volume) {
        return (volume * 0.25);
    }

    private double quartToQuart(double volume) {
        return volume;
    }

    private double quartToPint(double volume) {
        return volume * 2;
    }

    private double quartToCup(double volume) {
        return volume * 4;
    }

    /**
     * Teaspoons are the base for the gallon helpers: 1 gallon is 768 teaspoons, and
     * gallonToTablespoon divides that by 3 to give 256.
     */
    private double gallonToTeaspoon(double volume) {
        return volume * 768;
    }

    private double gallonToTablespoon(double volume) {
        return gallonToTeaspoon(volume) / 3;
    }

    private double gallonToGallon(double volume) {
        return volume;
    }

    private double gallonToQuart(double volume) {
        return volume * 4;
    }

    /**
     * Both the pint and cup results reuse gallonToQuart: 1 gallon is 4 quarts, times 2 gives 8
     * pints and times 4 gives 16 cups.
     */
    private double gallonToPint(double volume) {
        return gallonToQuart(volume) * 2;
    }

    private double gallonToCup(double volume) {
        return gallonToQuart(volume) * 4;
    }

    private double teaspoonToTeaspoon(double volume) {
        return volume;
    }

    /**
     * Plain division by 3, so 10 teaspoons give 3.3333…, displayed as 3.333.
     */
    private double teaspoonToTablespoon(double volume) {
        return volume / 3;
    }

    /**
     * The teaspoon-to-larger-unit factors are rounded decimal constants, not exact fractions:
     * 1.30208/1000 stands near 1/768, so 768 teaspoons give 0.99999744, which the three-digit
     * format displays as 1.
     */
    private double teaspoonToGallon(double volume) {
        return (volume * 1.30208) / 1000;
    }

    /**
     * 5.20833/1000 is close to 1/192, so 192 teaspoons give 0.99999936.
     */
    private double teaspoonToQuart(double volume) {
        return (volume * 5.20833) / 1000;
    }

    /**
     * 1.04167/100 is close to 1/96 but slightly above it, so 96 teaspoons give 1.0000032.
     */
    private double teaspoonToPint(double volume) {
        return (volume * 1.04167) / 100;
    }

    /**
     * 2.083333/100 is close to 1/48, so 48 teaspoons give 0.99999984, displayed as 1.
     */
    private double teaspoonToCup(double volume) {
        return (volume * 2.083333) / 100;
    }

    private double tablespoonToTeaspoon(double volume) {
        return volume * 3;
    }

    private double tablespoonToTablespoon(double volume) {
        return volume;
    }

    /**
     * 3.90625/1000 is exactly 1/256, so 256 tablespoons give 1.
     */
    private double tablespoonToGallon(double volume) {
        return (volume * 3.90625) / 1000;
    }

    /**
     * The factors 0.015625, 0.031250 and 0.0625 in this and the next two helpers are exactly 1/64,
     * 1/32 and 1/16.
     */
    private double tablespoonToQuart(double volume) {
        return volume * 0.015625;
    }

    private double tablespoonToPint(double volume) {
        return volume * 0.031250;
    }

    private double tablespoonToCup(double volume) {
        return volume * 0.0625;
    }

    /**
     * Puts both spinners back on position 0, which the switch reads as cup to teaspoon, clears the
     * input so its hint shows, and writes 0 into the output; convertedVolume keeps its last value.
     */
    protected void resetCooker() {
        cookFromSpinner.setSelection(0);
        cookToSpinner.setSelection(0);
        editValue.setText("");
        textValue.setText("0");
    }
}
