package com.zenvovex.teninone;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Fragment that computes BMI from weight and a two-part height, in standard (lb, ft + in) or
 * metric (kg, m + cm) units, and highlights the matching range in a four-row chart.
 */
public class BMIConverter extends Fragment {

    private LinearLayout underLayout; //Weight under than normal
    private LinearLayout normalLayout; //Normal Weight
    private LinearLayout overLayout; //Weight over than normal
    private LinearLayout obeseLayout; //Weight overly than normal
    private EditText editWeight;
    private TextView weightUnit;
    private EditText editHeight1;
    private EditText editHeight2;
    private TextView textHeight1;
    private TextView textHeight2;
    private TextView textBmi;
    /**
     * Keeps the last computed value, so it is what gets shown and charted when the current inputs
     * do not pass validation.
     */
    private double userBMI;
    /**
     * 0 selects standard units and 1 selects metric; computeBMI handles only these two values.
     */
    private int indexType=0; //Type of BMI measurement
    /**
     * 0 means no row has been highlighted yet; 1 to 4 match the status codes read by
     * resetChartBackground.
     */
    private int chartIndex=0; //Status of chart background
    private DecimalFormat df;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout, RadioGroup and Button variables
        View v = View.inflate(getActivity(), R.layout.fragment_bmi_calculator, null);
        underLayout = (LinearLayout) v.findViewById(R.id.underLL);
        normalLayout = (LinearLayout) v.findViewById(R.id.normalLL);
        overLayout = (LinearLayout) v.findViewById(R.id.overLL);
        obeseLayout = (LinearLayout) v.findViewById(R.id.obeseLL);
        RadioGroup bmiTypeRG=(RadioGroup) v.findViewById(R.id.bmiRG);
        editWeight=(EditText) v.findViewById(R.id.weightET);
        editWeight.setHint("0");
        editWeight.setTextColor(Color.BLACK);
        editHeight1=(EditText) v.findViewById(R.id.feetET);
        editHeight1.setHint("0");
        editHeight1.setTextColor(Color.BLACK);
        editHeight2=(EditText) v.findViewById(R.id.inchesET);
        editHeight2.setHint("0");
        editHeight2.setTextColor(Color.BLACK);
        weightUnit=(TextView) v.findViewById(R.id.unitTV);
        weightUnit.setText(R.string.unit_lb);
        textHeight1=(TextView) v.findViewById(R.id.height1TV);
        textHeight1.setText(R.string.unit_ft);
        textHeight2=(TextView) v.findViewById(R.id.height2TV);
        textHeight2.setText(R.string.unit_in);
        textBmi=(TextView) v.findViewById(R.id.bmiTV);
        Button resetButton=(Button) v.findViewById(R.id.resetBtn);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both resets take the current state, so the chart row cleared is the one recorded
                // by the last setChartBackground call.
                resetBMI(indexType);
                resetChartBackground(chartIndex);
            }
        });
        Button computeButton=(Button) v.findViewById(R.id.computeBtn);
        computeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                computeBMI(indexType);
            }
        });
        //Listen for check event
        bmiTypeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    // Switching units clears the inputs, because values typed for one system mean
                    // nothing in the other.
                    case R.id.metricRB: indexType=1; //Set to metrical BMI
                        //Reset all entered values
                        resetBMI(0);
                        //Change all units to metrical measurement
                        weightUnit.setText(R.string.unit_kg);
                        textHeight1.setText(R.string.unit_m);
                        textHeight2.setText(R.string.unit_cm);
                        break;
                    case R.id.standardRB: indexType=0; //Set to standard BMI
                        //Reset all entered values
                        resetBMI(1);
                        //Change all units to standard measurement
                        weightUnit.setText(R.string.unit_lb);
                        textHeight1.setText(R.string.unit_ft);
                        textHeight2.setText(R.string.unit_in);
                        break;
                    default: indexType=0; //Set to standard BMI
                        //Reset all entered values
                        resetBMI(indexType);
                        //Change all units to standard measurement
                        weightUnit.setText(R.string.unit_lb);
                        textHeight1.setText(R.string.unit_ft);
                        textHeight2.setText(R.string.unit_in);
                        break;
                }
            }
        });
        //Initialize DecimalFormat class
        String bmiPattern = "#.#";
        // One optional decimal place, so 22.857 is shown as 22.9 and 22.0 is shown as 22.
        df = new DecimalFormat(bmiPattern);
        return v;
    }

    //Calculate BMI
    protected void computeBMI(int type){
        //EditText values
        String weight=editWeight.getText().toString();
        String height1=editHeight1.getText().toString();
        String height2=editHeight2.getText().toString();
        // Of the numbers, only the literal string "0" is rejected here, so entries such as "0.0"
        // reach the parsing step.
        if (TenTool.isNumber(weight) && !weight.equals("0")) {
            if (!TenTool.isNumber(height1)) {
                //Height is required
                Toast.makeText(getActivity(), "Height required", Toast.LENGTH_LONG).show();
                editHeight1.requestFocus();
                editHeight1.setText("");
            }else if (!TenTool.isNumber(height2)) {
                //Height is required
                Toast.makeText(getActivity(), "Enter value OR zero", Toast.LENGTH_LONG).show();
                editHeight2.requestFocus();
                editHeight2.setText("");
            }else if (height1.equals("0") && height2.equals("0")) {
                //Height is required
                Toast.makeText(getActivity(), "Height required", Toast.LENGTH_LONG).show();
                editHeight1.requestFocus();
                editHeight1.setText("");
            }else {
                //Convert string to double
                double userWeight = Double.parseDouble(weight);
                double userHeight1 = Double.parseDouble(height1);
                double userHeight2 = Double.parseDouble(height2);
                switch (type){ //Type of BMI measurement
                    case 0: //Compute standard BMI
                        // Feet are turned into inches, and 703 is the factor for lb/in². For 150
                        // lb at 5 ft 10 in: 70 in, so 703 * 150 / 4900 = 21.5.
                        double userHeight = (userHeight1 * 12) + userHeight2;
                        userBMI = 703 * userWeight / (userHeight*userHeight);
                        break;
                    case 1: //Compute metrical BMI
                        // The second field is centimetres added to metres. For 70 kg at 1 m 75 cm:
                        // 1.75 m, so 70 / 3.0625 = 22.9.
                        double userHeightM = userHeight1 + (userHeight2 / 100);
                        userBMI = userWeight / (userHeightM*userHeightM);
                        break;
                }
            }
        }else {
            //Weight is required
            Toast.makeText(getActivity(), "Weight required", Toast.LENGTH_LONG).show();
            editWeight.requestFocus();
            editWeight.setText("");
        }
        String calculatedBMI=df.format(userBMI);
        textBmi.setText(calculatedBMI); //Set calculated BMI to TextView
        //Highlight the chart layout of the matching BMI range
        setChartBackground(userBMI);
    }

    /**
     * Upper bounds are inclusive: 18.5 counts as under, 25 as normal and 30 as over. A NaN value
     * matches no branch and colours nothing. The row that the previous result coloured is cleared
     * first, so only the row of the result on screen stays coloured.
     */
    private void setChartBackground(double bmi){
        resetChartBackground(chartIndex);
        if(bmi<=18.5){
            //Weight underweight than normal
            underLayout.setBackgroundColor(Color.BLUE);
            chartIndex=1;
        }else if(bmi>18.5 && bmi<=25){
            //Weight normal
            normalLayout.setBackgroundColor(Color.GREEN);
            chartIndex=2;
        }else if(bmi>25 && bmi<=30){
            //Weight over than normal
            overLayout.setBackgroundColor(Color.YELLOW);
            chartIndex=3;
        }else if(bmi>30){
            //Weight obese
            obeseLayout.setBackgroundColor(Color.RED);
            chartIndex=4;
        }
    }

    //Reset input and result views to default state
    protected void resetBMI(int type){
        //Reset EditText values to default value
        editWeight.setText("");
        editHeight1.setText("");
        editHeight2.setText("");
        //Reset BMI TextView to default value
        textBmi.setText("0");
    }


    //Reset chart background to default state
    protected void resetChartBackground(int status){
        // Only the one row named by status is cleared, and 0 or any unknown value leaves every row
        // as it is.
        if(status==1){
        //Reset background of chart layout of underweight BMI range
        underLayout.setBackgroundColor(Color.TRANSPARENT);
        }else if(status==2){
            //Reset background of chart layout of normal BMI range
            normalLayout.setBackgroundColor(Color.TRANSPARENT);
        }else if(status==3){
            //Reset background of chart layout of overweight BMI range
            overLayout.setBackgroundColor(Color.TRANSPARENT);
        }else if(status==4){
            //Reset background of chart layout of obese BMI range
            obeseLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
