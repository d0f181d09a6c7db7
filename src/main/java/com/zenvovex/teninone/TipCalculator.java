/*
 * Splits a bill and its tip among guests. onCreateView finds three input fields and four result
 * labels, sets each result to 0 and hooks reset and calculate buttons. calculateTipCalculator
 * checks the bill and tip percent, derives total tip, total bill and per-guest shares with TenTool
 * rounding to two places and writes all four labels. resetTipCalculator returns the screen to that
 * starting state.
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
import android.widget.TextView;
import android.widget.Toast;

public class TipCalculator extends Fragment {

	private EditText billAmount, tipPercent, numberOfGuest;
	private TextView tipTotal, perPersonTip, perPersonBill, totalBillAmount;
	private TenTool tipTool;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {

		View tipView = View.inflate(getActivity(), R.layout.fragment_tip_calculator,	null);

		billAmount = (EditText) tipView.findViewById(R.id.billAmountET);
		billAmount.setHint("0");
		billAmount.setTextColor(Color.BLACK);

		tipPercent = (EditText) tipView.findViewById(R.id.tipPercentET);
		tipPercent.setHint("0");
		tipPercent.setTextColor(Color.BLACK);

		numberOfGuest = (EditText) tipView.findViewById(R.id.guestNumberET);
		// The hint 1 matches the guest count that is used when this field is left empty.
		numberOfGuest.setHint("1");
		numberOfGuest.setTextColor(Color.BLACK);

		tipTotal = (TextView) tipView.findViewById(R.id.totalTipTV);
		// Results start at 0, the same text resetTipCalculator writes back.
		tipTotal.setText("0");

		perPersonTip = (TextView) tipView.findViewById(R.id.perPersonTipTV);
		perPersonTip.setText("0");

		perPersonBill = (TextView) tipView.findViewById(R.id.perPersonBillTV);
		perPersonBill.setText("0");

		totalBillAmount = (TextView) tipView.findViewById(R.id.totalBillAmountTV);
		totalBillAmount.setText("0");

		Button resetButton = (Button) tipView.findViewById(R.id.resetBtn);

		Button calculateButton = (Button) tipView.findViewById(R.id.calculateBtn);

		resetButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				resetTipCalculator();
			}
		});

		calculateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				calculateTipCalculator();

			}
		});

		tipTool = new TenTool();

		return tipView;
	}

	protected void calculateTipCalculator() {

		String bill = billAmount.getText().toString();
		String tip = tipPercent.getText().toString();
		String people = numberOfGuest.getText().toString();

		// Text that is no number and the literal "0" are rejected for the bill and the percent.
		// The bill is checked first, so only its toast shows when both are missing.
		if ((TenTool.isNumber(bill))&& (!bill.equals("0"))) {
			if ((TenTool.isNumber(tip))&& (!tip.equals("0"))) {
				// Guests default to 1 when the field holds no number or "0", so those inputs never
				// cause a division by zero.
				double guests = 1;
				if ((TenTool.isNumber(people))&& (!people.equals("0"))) {
					// Any parsed value is used as is, so a fractional count such as 2.5 divides
					// the amounts by 2.5.
					guests = Double.parseDouble(people);
				}
				double amount = Double.parseDouble(bill);
				double percent = Double.parseDouble(tip);
				// Worked case: bill 50, 15 percent and 2 guests give tip 7.5, total 57.5, tip
				// share 3.75 and bill share 25 + 3.75 = 28.75.
				double totalTip = tipTool.round((amount * percent) / 100,2);
				double totalBill = tipTool.round(amount + totalTip,2);
				double guestTip = tipTool.round(totalTip / guests,2);
				// The share adds the unrounded bill split to the already rounded tip share, and
				// each figure is rounded on its own, so the shares need not add up to the totals:
				// 100 at 10 percent for 3 guests gives a share of 36.66, and three of those make
				// 109.98, not 110.
				double guestBill = tipTool.round(amount / guests + guestTip,2);
				tipTotal.setText("" + totalTip);
				perPersonTip.setText("" + guestTip);
				perPersonBill.setText("" + guestBill);
				totalBillAmount.setText("" + totalBill);

			} else {
				Toast.makeText(getActivity(),"Percent is required", Toast.LENGTH_LONG).show();
				tipPercent.requestFocus();
				tipPercent.setText("");
			}
		} else {
			Toast.makeText(getActivity(),"Amount is required", Toast.LENGTH_LONG).show();
			billAmount.requestFocus();
			billAmount.setText("");
		}

	}

	/**
	 * Empties all inputs, so the next calculation treats guests as 1 again until a count is typed.
	 */
	protected void resetTipCalculator() {
		billAmount.setText("");
		tipPercent.setText("");
		numberOfGuest.setText("");
		tipTotal.setText("0");
		perPersonTip.setText("0");
		perPersonBill.setText("0");
		totalBillAmount.setText("0");
	}

}
