/*
 * Runs a simple or compound interest calculator screen: onCreateView inflates the layout, finds
 * the input fields and result labels, and wires a radio group and two buttons. The radio listener
 * stores the chosen mode in rateType and shows the compounds row only in compound mode. Both
 * buttons read that shared field when clicked. calculateInterest validates the inputs, computes
 * interest and accrued total with TenTool rounding to two places and writes them to the result
 * labels, while resetCalculator empties the inputs and sets both results back to 0.
 */
package com.zenvovex.teninone;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class SimpleInterestCalculator  extends Fragment {
	
	/**
	 * Mode shared by the radio listener and both button handlers: 0 for simple interest, 1 for
	 * compound; starting at 0 agrees with the compounds row being hidden at first.
	 */
	private int rateType = 0;
	private LinearLayout compoundLayout;
	private EditText editPrincipal, editInterest, editTime, editCompounds;
	private TextView interest, accrued;
	/**
	 * Last computed results; they are assigned only after every required input passes, and the
	 * labels are set only at the end, so a rejected input leaves the shown results unchanged.
	 */
	private double totalInterest, totalAccrued;
	private TenTool interestTool;	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		
		View simpleView = View.inflate(getActivity(), R.layout.fragment_simple_interest_calculator,	null);
		
		RadioGroup radioGroupType = (RadioGroup) simpleView.findViewById(R.id.typeRG);
		compoundLayout=(LinearLayout)simpleView.findViewById(R.id.compoundLL);
		compoundLayout.setVisibility(View.GONE);
		
	
		editPrincipal=(EditText)simpleView.findViewById(R.id.principalET);
		editPrincipal.setHint("0");
	    editPrincipal.setTextColor(Color.BLACK);

		editInterest=(EditText)simpleView.findViewById(R.id.interestET);
		editInterest.setHint("0");
	    editInterest.setTextColor(Color.BLACK);
	    
		editTime=(EditText)simpleView.findViewById(R.id.timeET);
		editTime.setHint("0");
	    editTime.setTextColor(Color.BLACK);
		
		editCompounds=(EditText)simpleView.findViewById(R.id.compoundsET);
		editCompounds.setHint("0");
	    editCompounds.setTextColor(Color.BLACK);
		
	    radioGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
    		@Override
    		public void onCheckedChanged(RadioGroup group, int checkedId) {
    			// Any id other than the compound button falls back to simple mode, so the
    			// compounds row is visible only while rateType is 1.
    			switch(checkedId){
    			case R.id.compoundRB:
    				rateType=1;
    				compoundLayout.setVisibility(View.VISIBLE);
    				break;
    			case R.id.simpleRB: 
    				rateType=0;
    				compoundLayout.setVisibility(View.GONE);
    			break;
    			default:
    				rateType=0;
    				compoundLayout.setVisibility(View.GONE);
    			}
    		}
    		});
	    
		interest=(TextView)simpleView.findViewById(R.id.interestTV);
		
		accrued =(TextView)simpleView.findViewById(R.id.accruedTV);
		
		Button resetButton =(Button)simpleView.findViewById(R.id.resetBtn);
		resetButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				resetCalculator(rateType);
			}
			
		});
		
		Button calculateButton =(Button)simpleView.findViewById(R.id.calculateBtn);
		calculateButton.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				calculateInterest(rateType);
			}
			
		});
		
		interestTool=new TenTool();
		
		return simpleView;
	}

	
	protected void calculateInterest(int type) {
		
		String principal=editPrincipal.getText().toString();
		String rate=editInterest.getText().toString();
		String period=editTime.getText().toString();	
		
		// Text that is no number and the literal "0" are rejected. The checks are nested, so
		// only the first missing field gets a toast, focus and clearing.
		if(!(!TenTool.isNumber(principal)||principal.equals("0"))){
			if(!(!TenTool.isNumber(rate)||rate.equals("0"))){
				if(!(!TenTool.isNumber(period)||period.equals("0"))){
					double principalAmout=Double.parseDouble(principal);
					double interestRate=Double.parseDouble(rate);
					double investTime=Double.parseDouble(period);
					if(type==0){
					// Simple interest is principal times percent rate times time over 100; e.g.
					// 1000, 5 and 2 give 100, so accrued is 1100.
					totalInterest=interestTool.round((principalAmout * interestRate * investTime/100),2);
					totalAccrued=totalInterest+principalAmout;
					}
					if(type==1){
						String compounds=editCompounds.getText().toString();
						if(!(!TenTool.isNumber(compounds)||compounds.equals("0"))){
							double compoundTimes=Double.parseDouble(compounds);
							// Compound growth splits the rate over compoundTimes periods per time
							// unit: 1000 at 12 with 12 compounds over 1 gives 1000 * 1.01^12,
							// about 1126.825, rounded to 1126.83, and interest 126.83 follows by
							// subtraction.
							totalAccrued=interestTool.round(principalAmout * Math.pow((1 + interestRate/(compoundTimes*100)), (compoundTimes*investTime)),2);
							totalInterest=interestTool.round((totalAccrued-principalAmout),2);
						}else{
							Toast.makeText(getActivity(),"Compounds is required", Toast.LENGTH_LONG).show();
							editCompounds.requestFocus();
							editCompounds.setText("");
							// Returning here keeps the result labels from being overwritten while
							// the compounds field is empty or 0.
							return;
						}
					}
					interest.setText("" + totalInterest);
					accrued.setText("" + totalAccrued);
					 
				}else{
					Toast.makeText(getActivity(),"Time is required", Toast.LENGTH_LONG).show();
					editTime.requestFocus();
					editTime.setText("");
				}
			}else{
				Toast.makeText(getActivity(),"Interest is required", Toast.LENGTH_LONG).show();
				editInterest.requestFocus();
				editInterest.setText("");
			}
		}else{	
	        Toast.makeText(getActivity(),"Principal is required", Toast.LENGTH_LONG).show();
	        editPrincipal.requestFocus();
			editPrincipal.setText("");
		}
	}


	/**
	 * Clears the compounds field only in compound mode, so text typed there survives a reset made
	 * in simple mode; both result labels go back to the text 0.
	 */
	protected void resetCalculator(int type) {
		if(type==1)
			editCompounds.setText("");
		editPrincipal.setText("");
		editInterest.setText("");
	    editTime.setText("");
	    interest.setText("0");
	    accrued.setText("0");		
	}

}
