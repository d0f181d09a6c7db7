/*
 * Converts one temperature between Celsius, Fahrenheit and Kelvin. onCreateView fills two spinners
 * from array resources, finds the input and result views and hooks reset and convert buttons.
 * convertTemperature parses the input, matches the two selected spinner labels against the unit
 * names, runs the formula helper for that pair, rounds with TenTool and writes the value with a
 * degree suffix. The Fahrenheit and Kelvin helpers go through Celsius rather than having formulas
 * of their own.
 */
package com.zenvovex.teninone;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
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

public class TemperatureConverter extends Fragment {
	private Spinner fromTempSpinner, toTempSpinner;
	private EditText editTemp;
	private TextView newTemp;
	private TenTool tempTool;
	/**
	 * HTML entity for the degree sign; convertTemperature renders it with Html.fromHtml whenever
	 * it builds a unit suffix.
	 */
	private static final String DEGREE_SYMBOL = "&#176";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View tempView = View.inflate(getActivity(), R.layout.fragment_temperature_converter,
				null);
		
		fromTempSpinner = (Spinner) tempView.findViewById(R.id.fromTempSp);
		toTempSpinner = (Spinner) tempView.findViewById(R.id.toTempSp);
	    // Each spinner has its own array resource and uses a custom layout for the closed view but
	    // the platform dropdown layout for the open list.
	    ArrayAdapter<CharSequence> fromTempAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.fromUnit, R.layout.custom_spinner);
		fromTempAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fromTempSpinner.setAdapter(fromTempAdapter);
	    ArrayAdapter<CharSequence> toTempAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.toUnit, R.layout.custom_spinner);
		toTempAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		toTempSpinner.setAdapter(toTempAdapter);
		
		editTemp=(EditText)tempView.findViewById(R.id.tempET);
	    editTemp.setHint("0");
	    editTemp.setTextColor(Color.BLACK);
	    
	    newTemp=(TextView)tempView.findViewById(R.id.newTempTV);
		  
	    Button resetButton=(Button)tempView.findViewById(R.id.resetBtn);
	    resetButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				resetConverter();
			}
			  
		  });
	    Button convertButton=(Button)tempView.findViewById(R.id.convertBtn);
	    convertButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				convertTemperature();
			}
			  
		  });
	  
	    tempTool=new TenTool();

		
		return tempView;
	}

	protected void convertTemperature() {
		String valueToConvert = editTemp.getText().toString();
	    String tempUnit ="";
	    // Only text that is no number is rejected. Unlike the calculators, "0" is accepted as a
	    // valid temperature.
	    if (!TenTool.isNumber(valueToConvert)){
	    	Toast.makeText(getActivity(),"Value is required", Toast.LENGTH_LONG).show();
	    	editTemp.requestFocus();
	    	editTemp.setText("");
	    } else {
			double oldTemperature=Double.parseDouble(valueToConvert);
			// The selected labels are compared with the exact texts Celsius, Fahrenheit and Kelvin
			// below; if a label matches none of them, no branch runs and the result view keeps its
			// previous text.
			String fromTemp = fromTempSpinner.getSelectedItem().toString();
			String toTemp = toTempSpinner.getSelectedItem().toString();
			Spanned degreeSymbol = Html.fromHtml(DEGREE_SYMBOL);
			
			// The pair checks are separate ifs rather than an else chain, but each names a
			// distinct pair, so at most one of the seven blocks runs per click. Celsius and
			// Fahrenheit results keep one decimal, e.g. 100 Celsius gives 212.0.
			if(fromTemp.equals("Celsius")&&toTemp.equals("Fahrenheit")){
				double newTemperature = tempTool.round(celsiusToFahrenheit(oldTemperature),1);
				// Concatenating the Spanned calls its toString, so only the plain character
				// reaches the text, without any styling.
				tempUnit = degreeSymbol + "F";	
		   		    newTemp.setText(newTemperature + tempUnit);	
			}
			if(fromTemp.equals("Fahrenheit")&&toTemp.equals("Celsius")){
				double newTemperature = tempTool.round(fahrenheitToCelsius(oldTemperature),1);
				tempUnit = degreeSymbol + "C";	
				newTemp.setText(newTemperature + tempUnit);	
			}
			if(fromTemp.equals("Celsius")&&toTemp.equals("Kelvin")){
				// Kelvin results keep two decimals, the precision of the 273.15 offset; e.g. 25
				// Celsius gives 298.15.
				double newTemperature=tempTool.round(celsiusToKelvin(oldTemperature),2);
				tempUnit = degreeSymbol + "K";	
				newTemp.setText(newTemperature + tempUnit);	
			}
			if(fromTemp.equals("Fahrenheit")&&toTemp.equals("Kelvin")){
				// Goes through Celsius: 212 Fahrenheit becomes 100 Celsius, then 373.15 Kelvin.
				double newTemperature=tempTool.round(fahrenheitToKelvin(oldTemperature),2);
				tempUnit = degreeSymbol + "K";	
				newTemp.setText(newTemperature + tempUnit);	
			}
			if(fromTemp.equals("Kelvin")&&toTemp.equals("Celsius")){
				double newTemperature = tempTool.round(kelvinToCelsius(oldTemperature),1);
				tempUnit = degreeSymbol + "C";	
				newTemp.setText(newTemperature + tempUnit);	
			}
			if(fromTemp.equals("Kelvin")&&toTemp.equals("Fahrenheit")){
				double newTemperature = tempTool.round(kelvinToFahrenheit(oldTemperature),1);
				tempUnit = degreeSymbol + "F";	
				newTemp.setText(newTemperature + tempUnit);	
			}
			// With the same unit on both sides the parsed input is echoed unrounded, and the
			// suffix is picked from the shared unit name.
			if(fromTemp.equals(toTemp)){
				double newTemperature = oldTemperature;
				if(fromTemp.equals("Kelvin")&&toTemp.equals("Kelvin")){
					tempUnit = degreeSymbol + "K";	
				}else if(fromTemp.equals("Celsius")&&toTemp.equals("Celsius")){
					tempUnit = degreeSymbol + "C";	
				}else if(fromTemp.equals("Fahrenheit")&&toTemp.equals("Fahrenheit")){
					tempUnit = degreeSymbol + "F";	
				}
				newTemp.setText(newTemperature + tempUnit);	
			}
	    }		
	}

	/**
	 * Puts both spinners on their first entries, empties the input and shows 0 as the result,
	 * without any unit suffix.
	 */
	protected void resetConverter() {
		
		fromTempSpinner.setSelection(0);
		toTempSpinner.setSelection(0);
		editTemp.setText("");
		newTemp.setText("0");
		
	}
	
	private double  fahrenheitToCelsius(double fahrenheitTemp){
		// Subtracts the 32 offset first, then scales by 5/9; e.g. 212 gives 180 * 5 / 9 = 100.
		return (fahrenheitTemp - 32)*5/9;
	}
	private double celsiusToFahrenheit(double celsiusTemp){
		return 9*celsiusTemp/5 + 32;
	}
	private double celsiusToKelvin(double celsius) {
		return 273.15 + celsius;
	}

	private double kelvinToCelsius(double kelvin) {
		return kelvin - 273.15;
	}

	private double fahrenheitToKelvin(double fahrenheit) {
		return celsiusToKelvin(fahrenheitToCelsius(fahrenheit));
	}

	private double kelvinToFahrenheit(double kelvin) {
		return celsiusToFahrenheit(kelvinToCelsius(kelvin));
	}

}
