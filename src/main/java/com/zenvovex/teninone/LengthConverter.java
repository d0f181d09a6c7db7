/*
 * Builds a length converter screen as a fragment holding two unit spinners, a number field, a
 * result label and Reset and Convert buttons. onCreateView inflates the layout, wires each widget
 * and creates the result formatter, so it must run before either button can act. A Convert click
 * reads the typed value and picks a helper from the from-spinner position (km, m, cm, mm, mile,
 * yard, ft, inch). The to-spinner position (in, ft, yard, mi, mm, cm, m, km) chooses the target
 * helper and suffix, and the result is written as formatted text. Reset puts both spinners back at
 * position 0 and clears the input and result.
 */
package com.zenvovex.teninone;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Screen state lives only in these fields; every conversion method reads the widgets directly, so
 * they must be bound by onCreateView first.
 */
public class LengthConverter extends Fragment {
	private Spinner fromLengthSpinner;
	private Spinner toLengthSpinner;

	private TextView lengthText;

	/**
	 * Kept as a field, not a local, so it holds the last result between clicks; a position that
	 * matches no case leaves it at its earlier value.
	 */
	private double convertedLength;
	private EditText editLength;
	/**
	 * Built once in onCreateView and reused by every Convert click.
	 */
	private DecimalFormat df;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout's root is not attached here; the fragment
		// framework attaches the returned view.
		View lengthView = View.inflate(getActivity(),
				R.layout.fragment_length_converter, null);

		// Spinners
		fromLengthSpinner = (Spinner) lengthView
				.findViewById(R.id.fromLengthSp);
		toLengthSpinner = (Spinner) lengthView.findViewById(R.id.toLengthSp);

		// Setting Data For FromLengthSpinner
		ArrayAdapter<CharSequence> fromLengthAdapter = ArrayAdapter
				.createFromResource(getActivity(), R.array.fromLength,
						R.layout.custom_spinner);

		// The closed spinner uses custom_spinner while the opened list uses the platform dropdown
		// row, so the two can be styled independently.
		fromLengthAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fromLengthSpinner.setAdapter(fromLengthAdapter);

		// Setting Data For toLengthSpinner
		ArrayAdapter<CharSequence> toLengthAdapter = ArrayAdapter
				.createFromResource(getActivity(), R.array.toLength,
						R.layout.custom_spinner);

		toLengthAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The from and to spinners load separate arrays; convertLength reads only their positions,
		// so each array's order has to match the case order in that method.
		toLengthSpinner.setAdapter(toLengthAdapter);

		// editText
		editLength = (EditText) lengthView.findViewById(R.id.lengthET);
		// The hint shows a 0 placeholder only while the field is empty; it is not a value, and an
		// empty field is still rejected on Convert.
		editLength.setHint("0");
		editLength.setTextColor(Color.BLACK);

		// TextObject
		lengthText = (TextView) lengthView.findViewById(R.id.lengthTV);
		// Reset Button

		Button resetButton = (Button) lengthView.findViewById(R.id.resetBtn);
		// Reset does not clear convertedLength; the next Convert overwrites it anyway.
		resetButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				resetLengthConverter();
			}
		});

		// Convert Button
		Button convertButton = (Button) lengthView.findViewById(R.id.convertBtn);
		convertButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				convertLength();
			}
		});

		// At most six fraction digits and no trailing zeros; 1 m to yd gives 1.09361, shown as
		// 1.09361, and 2 gives 2 with no decimal point.
		String lengthPattern = "#.######";

		df = new DecimalFormat(lengthPattern);

		return lengthView;
	}

	/**
	 * Validates the text, converts it through one of 64 helper pairs, and writes value plus unit
	 * suffix to the result label; nothing is returned.
	 */
	protected void convertLength() {
		String lengthValue = editLength.getText().toString();
		String lengthUnit = "";

		// Confirm that the Length Field is ot Empty
		if (!TenTool.isNumber(lengthValue) || lengthValue.equals("0")) {
			// Input is rejected when TenTool.isNumber says no or the text is exactly "0"; other
			// zero spellings such as "0.0" pass the string comparison and get converted.
			Toast.makeText(getActivity(), "Length is required",
					Toast.LENGTH_LONG).show();
			editLength.requestFocus();
			// Clearing the field after the toast leaves the hint showing, so the user retypes from
			// empty.
			editLength.setText("");
		} else {

			// Parsing happens only on the else branch, after the isNumber check.
			double length = Double.parseDouble(lengthValue);

			// Outer position is the source unit, in the order the case comments give: 0 km, 1 m, 2
			// cm, 3 mm, 4 mile, 5 yard, 6 ft, 7 inch.
			switch (fromLengthSpinner.getSelectedItemPosition()) {
			case 0:
				// Convert from km to Length
				switch (toLengthSpinner.getSelectedItemPosition()) {
				// Inner positions use the same target order in every branch: 0 in, 1 ft, 2 yard, 3
				// mi, 4 mm, 5 cm, 6 m, 7 km, each setting the matching suffix.
				case 0:
					convertedLength = kmToInch(length);
					lengthUnit = "in";
					break;

				case 1:
					convertedLength = kmToFoot(length);
					lengthUnit = "ft";
					break;

				case 2:
					convertedLength = kmToYard(length);
					lengthUnit = "yard";
					break;

				case 3:
					convertedLength = kmToMile(length);
					lengthUnit = "mi";
					break;

				case 4:
					convertedLength = kmToMillimeter(length);
					lengthUnit = "mm";
					break;

				case 5:
					convertedLength = kmToCentimeter(length);
					lengthUnit = "cm";
					break;

				case 6:
					convertedLength = kmToMeter(length);
					lengthUnit = "m";
					break;

				case 7:
					convertedLength = kmToKilometer(length);
					lengthUnit = "km";
					break;

				// With no match the suffix stays empty and the earlier convertedLength is what
				// gets displayed.
				default:
					break;
				}
				break;

			case 1:
				// Convert From meter to `Length`
				switch (toLengthSpinner.getSelectedItemPosition()) {
				case 0:
					convertedLength = meterToInch(length);
					lengthUnit = "in";
					break;

				case 1:
					convertedLength = meterToFoot(length);
					lengthUnit = "ft";
					break;

				case 2:
					convertedLength = meterToYard(length);
					lengthUnit = "yard";
					break;

				case 3:
					convertedLength = meterToMile(length);
					lengthUnit = "mi";
					break;

				case 4:
					convertedLength = meterToMillimeter(length);
					lengthUnit = "mm";
					break;

				case 5:
					convertedLength = meterToCentimeter(length);
					lengthUnit = "cm";
					break;

				case 6:
					convertedLength = meterToMeter(length);
					lengthUnit = "m";
					break;

				case 7:
					convertedLength = meterToKilometer(length);
					lengthUnit = "km";
					break;

				default:
					break;
				}
				break;

			case 2:
				// Convert From centimeter to `Length`
				switch (toLengthSpinner.getSelectedItemPosition()) {
				case 0:
					convertedLength = cmToInch(length);
					lengthUnit = "in";
					break;

				case 1:
					convertedLength = cmToFoot(length);
					lengthUnit = "ft";
					break;

				case 2:
					convertedLength = cmToYard(length);
					lengthUnit = "yard";
					break;

				case 3:
					convertedLength = cmToMile(length);
					lengthUnit = "mi";
					break;

				case 4:
					convertedLength = cmToMillimeter(length);
					lengthUnit = "mm";
					break;

				case 5:
					convertedLength = cmToCentimeter(length);
					lengthUnit = "cm";
					break;

				case 6:
					convertedLength = cmToMeter(length);
					lengthUnit = "m";
					break;

				case 7:
					convertedLength = cmToKilometer(length);
					lengthUnit = "km";
					break;

				default:
					break;
				}
				break;

			case 3:
				// Convert From millimeter to `Length`
				switch (toLengthSpinner.getSelectedItemPosition()) {
				case 0:
					convertedLength = mmToInch(length);
					lengthUnit = "in";
					break;

				case 1:
					convertedLength = mmToFoot(length);
					lengthUnit = "ft";
					break;

				case 2:
					convertedLength = mmToYard(length);
					lengthUnit = "yard";
					break;

				case 3:
					convertedLength = mmToMile(length);
					lengthUnit = "mi";
					break;

				case 4:
					convertedLength = mmToMillimeter(length);
					lengthUnit = "mm";
					break;

				case 5:
					convertedLength = mmToCentimeter(length);
					lengthUnit = "cm";
					break;

				case 6:
					convertedLength = mmToMeter(length);
					lengthUnit = "m";
					break;

				case 7:
					convertedLength = mmToKilometer(length);
					lengthUnit = "km";
					break;

				default:
					break;
				}
				break;

			case 4:
				// Convert From mile to `Length`
				switch (toLengthSpinner.getSelectedItemPosition()) {
				case 0:
					convertedLength = mileToInch(length);
					lengthUnit = "in";
					break;

				case 1:
					convertedLength = mileToFoot(length);
					lengthUnit = "ft";
					break;

				case 2:
					convertedLength = mileToYard(length);
					lengthUnit = "yard";
					break;

				case 3:
					convertedLength = mileToMile(length);
					lengthUnit = "mi";
					break;

				case 4:
					convertedLength = mileToMillimeter(length);
					lengthUnit = "mm";
					break;

				case 5:
					convertedLength = mileToCentimeter(length);
					lengthUnit = "cm";
					break;

				case 6:
					convertedLength = mileToMeter(length);
					lengthUnit = "m";
					break;

				case 7:
					convertedLength = mileToKilometer(length);
					lengthUnit = "km";
					break;

				default:
					break;
				}
				break;

			case 5:
				// Convert From yard to `Length`
				switch (toLengthSpinner.getSelectedItemPosition()) {
				case 0:
					convertedLength = yardToInch(length);
					lengthUnit = "in";
					break;

				case 1:
					convertedLength = yardToFoot(length);
					lengthUnit = "ft";
					break;

				case 2:
					convertedLength = yardToYard(length);
					lengthUnit = "yard";
					break;

				case 3:
					convertedLength = yardToMile(length);
					lengthUnit = "mi";
					break;

				case 4:
					convertedLength = yardToMillimeter(length);
					lengthUnit = "mm";
					break;

				case 5:
					convertedLength = yardToCentimeter(length);
					lengthUnit = "cm";
					break;

				case 6:
					convertedLength = yardToMeter(length);
					lengthUnit = "m";
					break;

				case 7:
					convertedLength = yardToKilometer(length);
					lengthUnit = "km";
					break;

				default:
					break;
				}
				break;

			case 6:
				// Convert From foot to `Length`
				switch (toLengthSpinner.getSelectedItemPosition()) {
				case 0:
					convertedLength = ftToInch(length);
					lengthUnit = "in";
					break;

				case 1:
					convertedLength = ftToFoot(length);
					lengthUnit = "ft";
					break;

				case 2:
					convertedLength = ftToYard(length);
					lengthUnit = "yard";
					break;

				case 3:
					convertedLength = ftToMile(length);
					lengthUnit = "mi";
					break;

				case 4:
					convertedLength = ftToMillimeter(length);
					lengthUnit = "mm";
					break;

				case 5:
					convertedLength = ftToCentimeter(length);
					lengthUnit = "cm";
					break;

				case 6:
					convertedLength = ftToMeter(length);
					lengthUnit = "m";
					break;

				case 7:
					convertedLength = ftToKilometer(length);
					lengthUnit = "km";
					break;

				default:
					break;
				}
				break;

			case 7:
				// Convert From inch to `Length`
				switch (toLengthSpinner.getSelectedItemPosition()) {
				case 0:
					convertedLength = inchToInch(length);
					lengthUnit = "in";
					break;

				case 1:
					convertedLength = inchToFoot(length);
					lengthUnit = "ft";
					break;

				case 2:
					convertedLength = inchToYard(length);
					lengthUnit = "yard";
					break;

				case 3:
					convertedLength = inchToMile(length);
					lengthUnit = "mi";
					break;

				case 4:
					convertedLength = inchToMillimeter(length);
					lengthUnit = "mm";
					break;

				case 5:
					convertedLength = inchToCentimeter(length);
					lengthUnit = "cm";
					break;

				case 6:
					convertedLength = inchToMeter(length);
					lengthUnit = "m";
					break;

				case 7:
					convertedLength = inchToKilometer(length);
					lengthUnit = "km";
					break;

				default:
					break;
				}
				break;

			}
			
			// The suffix is appended with no space, so 1 km to mi shows 0.621371mi. Results below
			// 0.0000005 round to 0, for example 1 mm to mi, about 0.00000062, shows as .000001
			// only because it rounds up.
			String newValue = df.format(convertedLength) + lengthUnit;
			lengthText.setText(newValue);
		}
	}

	// Utility methods for calculations

	// kilimeter' conversion rates

	private double kmToInch(double length) {
		// Goes through yards: 1 km gives 1093.61 yd, times 36 gives 39369.96 in.
		return kmToYard(length) * 36;
	}

	private double kmToFoot(double length) {
		return kmToYard(length) * 3;
	}

	/**
	 * The yard figure is the base for the km inch and foot helpers, so changing it shifts all
	 * three.
	 */
	private double kmToYard(double length) {
		return (1093.61 * length);
	}

	/**
	 * Direct factor rather than a chain; 1 km gives 0.621371 mi.
	 */
	private double kmToMile(double length) {
		return length * 0.621371;
	}

	private double kmToMillimeter(double length) {
		// Chains through meters: 1 km gives 1000 m, then 1000000 mm.
		return kmToMeter(length) * 1000;
	}

	private double kmToCentimeter(double length) {
		return kmToMeter(length) * 100;
	}

	private double kmToMeter(double length) {
		return length * 1000;
	}

	private double kmToKilometer(double length) {
		return length;
	}

	// meter's conversion rates

	private double meterToInch(double length) {
		// Same yard-based chain as kmToInch: 1 m gives 1.09361 yd, times 36 gives 39.36996 in.
		return meterToYard(length) * 36;
	}

	private double meterToFoot(double length) {
		return meterToYard(length) * 3;
	}

	private double meterToYard(double length) {
		return 1.09361 * length;
	}

	private double meterToMile(double length) {
		// 6.2137 divided by 10000 is 0.00062137 mi per meter, so 1000 m gives 0.62137 mi.
		return 6.2137 * length / 10000;
	}

	private double meterToMillimeter(double length) {
		return length * 1000;
	}

	private double meterToCentimeter(double length) {
		return length * 100;
	}

	private double meterToMeter(double length) {
		return length;
	}

	private double meterToKilometer(double length) {
		return length / 1000;
	}

	// CentiMeter's conversion rates

	private double cmToInch(double length) {
		// Base for the cm foot and yard helpers and, with a divide by 10, for mmToInch.
		return length * 0.393701;
	}

	private double cmToFoot(double length) {
		// 30.48 cm gives about 12.0000065 in, then 1.00000054 ft.
		return cmToInch(length) / 12;
	}

	private double cmToYard(double length) {
		return cmToInch(length) / 36;
	}

	private double cmToMile(double length) {
		// The factor is 0.0000062137 mi per cm; mmToMile reuses it.
		return 6.2137 * length / 1000000;
	}

	private double cmToMillimeter(double length) {
		return length * 10;
	}

	private double cmToCentimeter(double length) {
		return length;
	}

	private double cmToMeter(double length) {
		return length / 100;
	}

	private double cmToKilometer(double length) {
		return cmToMeter(length) / 1000;
	}

	// MiliMeter's conversion rates

	private double mmToInch(double length) {
		// Treats the millimetre count as centimetres and divides by 10: 25.4 mm gives
		// cmToInch(25.4) of about 10.0000054, then about 1.0000005 in.
		return cmToInch(length) / 10;
	}

	private double mmToFoot(double length) {
		return mmToInch(length) / 12;
	}

	private double mmToYard(double length) {
		return mmToInch(length) / 36;
	}

	private double mmToMile(double length) {
		// Same reuse of the cm helper: 1000000 mm gives 6.2137 then 0.62137 mi.
		return cmToMile(length) / 10;
	}

	private double mmToMillimeter(double length) {
		return length;
	}

	private double mmToCentimeter(double length) {
		return length / 10;
	}

	private double mmToMeter(double length) {
		return length / 1000;
	}

	private double mmToKilometer(double length) {
		// Two steps of 1000: 1000000 mm gives 1000 m, then 1 km.
		return mmToMeter(length) / 1000;
	}

	// Mile's conversion rates

	private double mileToInch(double length) {
		return mileToYard(length) * 36;
	}

	private double mileToFoot(double length) {
		return mileToYard(length) * 3;
	}

	private double mileToYard(double length) {
		// Yard base for the mile inch and foot helpers: 1 mi gives 1760 yd, 63360 in, 5280 ft.
		return length * 1760;
	}

	private double mileToMile(double length) {
		return length;
	}

	private double mileToMillimeter(double length) {
		return mileToCentimeter(length) * 10;
	}

	private double mileToCentimeter(double length) {
		return mileToMeter(length) * 100;
	}

	private double mileToMeter(double length) {
		// The metric mile helpers all chain from the km factor: 1 mi gives 1.60934 km, 1609.34 m,
		// 160934 cm, 1609340 mm.
		return mileToKilometer(length) * 1000;
	}

	private double mileToKilometer(double length) {
		return length * 1.60934;
	}

	// Yard's Conversion Rate

	private double yardToInch(double length) {
		return yardToFoot(length) * 12;
	}

	private double yardToFoot(double length) {
		return length * 3;
	}

	private double yardToYard(double length) {
		return length;
	}

	private double yardToMile(double length) {
		// 5.68182 divided by 10000 gives about 0.000568182 mi per yard, so 1760 yd gives about
		// 1.0000003 mi.
		return 5.68182 * length / 10000;
	}

	private double yardToMillimeter(double length) {
		// Base for the yard metric helpers: 1 yd gives 914.4 mm, 91.44 cm, 0.9144 m and 0.0009144
		// km.
		return length * 914.4;
	}

	private double yardToCentimeter(double length) {
		return yardToMillimeter(length) / 10;
	}

	private double yardToMeter(double length) {
		return yardToCentimeter(length) / 100;
	}

	private double yardToKilometer(double length) {
		return yardToMeter(length) / 1000;
	}

	// Feet's conversion rates

	private double ftToInch(double length) {
		return length * 12;
	}

	private double ftToFoot(double length) {
		return length;
	}

	private double ftToYard(double length) {
		return length / 3;
	}

	private double ftToMile(double length) {
		// 1.8939 divided by 10000 mi per foot, so 5280 ft gives about 0.99998 mi.
		return 1.8939 * length / 10000;
	}

	private double ftToMillimeter(double length) {
		// Base for the foot metric helpers: 1 ft gives 304.8 mm, 30.48 cm, 0.3048 m.
		return length * 304.8;
	}

	private double ftToCentimeter(double length) {
		return ftToMillimeter(length) / 10;
	}

	private double ftToMeter(double length) {
		return ftToMillimeter(length) / 1000;
	}

	private double ftToKilometer(double length) {
		return ftToMeter(length) / 1000;
	}

	// Inch's conversion rates

	private double inchToInch(double length) {
		return length;
	}

	private double inchToFoot(double length) {
		return length / 12;
	}

	private double inchToYard(double length) {
		// Yard is derived from the foot figure. For example, 36 in gives 3 ft, then 1 yd.
		return inchToFoot(length) / 3;
	}

	private double inchToMile(double length) {
		// 1.5783 divided by 100000 mi per inch, so 63360 in gives about 0.99999 mi.
		return 1.5783 * length / 100000;
	}

	private double inchToMillimeter(double length) {
		// Base for the inch metric helpers: 1 in gives 25.4 mm, 2.54 cm, 0.0254 m.
		return length * 25.4;
	}

	private double inchToCentimeter(double length) {
		return inchToMillimeter(length) / 10;
	}

	private double inchToMeter(double length) {
		return inchToCentimeter(length) / 100;
	}

	private double inchToKilometer(double length) {
		return inchToMeter(length) / 1000;
	}

	/**
	 * Position 0 on both spinners selects the km branch with inch as target. The label is set to
	 * the text "0", not run through df; the hint reappears in the now-empty field.
	 */
	protected void resetLengthConverter() {
		fromLengthSpinner.setSelection(0);
		toLengthSpinner.setSelection(0);
		editLength.setText("");
		lengthText.setText("0");
	}

}
