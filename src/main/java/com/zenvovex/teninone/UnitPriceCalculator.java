/*
 * Compares the unit prices of two or three items, each entered as a price and a size, shows every
 * unit price and names the cheapest item. A radio group sets selectionType and shows or hides the
 * third item's input and result rows. The compare and reset buttons pass that mode to compareItems
 * and resetItems. compareItems checks fields one by one and stops at the first bad one with a
 * toast; otherwise it divides price by size, rounds through priceTool and picks the lowest.
 * onCreateView must run first, as it binds every view field and creates prices and priceTool.
 */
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

import java.util.Arrays;

public class UnitPriceCalculator extends Fragment {

	private LinearLayout layout;
	private LinearLayout ppuLayout;
	private EditText editPrice1;
	private EditText editSize1;
	private EditText editPrice2;
	private EditText editSize2;
	private EditText editPrice3;
	private EditText editSize3;
	private TextView unitPrice1;
	private TextView unitPrice2;
	private TextView unitPrice3;
	private TextView cheaperItem;
	/**
	 * 0 means two items and 1 means three; the field's default of 0 matches the third rows being
	 * hidden at start.
	 */
	private int selectionType;
	/**
	 * Used only for its round call on each unit price.
	 */
	private TenTool priceTool;
	/**
	 * Reused on every three-item comparison; it is sorted to find the lowest unit price, which is
	 * then matched back to its item.
	 */
	private double[] prices;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainView = View.inflate(getActivity(), R.layout.fragment_unit_price_calculator, null);
		RadioGroup selectionRG = (RadioGroup)mainView.findViewById(R.id.compareRG);
		// Both third-item rows start hidden so the screen agrees with the starting two-item mode.
		layout = (LinearLayout)mainView.findViewById(R.id.item3LL);
		layout.setVisibility(View.GONE);
		ppuLayout = (LinearLayout)mainView.findViewById(R.id.ppuItem3LL);
		ppuLayout.setVisibility(View.GONE);
		
		editPrice1 = (EditText)mainView.findViewById(R.id.item1PriceET);
		editPrice1.setHint("0");
		editPrice1.setTextColor(Color.BLACK);
		editPrice2 = (EditText)mainView.findViewById(R.id.item2PriceET);
		editPrice2.setHint("0");
		editPrice2.setTextColor(Color.BLACK);
		editPrice3 = (EditText)mainView.findViewById(R.id.item3PriceET);
		editPrice3.setHint("0");
		editPrice3.setTextColor(Color.BLACK);
		editSize1 = (EditText)mainView.findViewById(R.id.item1SizeET);
		editSize1.setHint("0");
		editSize1.setTextColor(Color.BLACK);
		editSize2 = (EditText)mainView.findViewById(R.id.item2SizeET);
		editSize2.setHint("0");
		editSize2.setTextColor(Color.BLACK);
		editSize3 = (EditText)mainView.findViewById(R.id.item3SizeET);
		editSize3.setHint("0");
		editSize3.setTextColor(Color.BLACK);
		unitPrice1 = (TextView)mainView.findViewById(R.id.ppuItem1TV);
		unitPrice2 = (TextView)mainView.findViewById(R.id.ppuItem2TV);
		unitPrice3 = (TextView)mainView.findViewById(R.id.ppuItem3TV);
		cheaperItem = (TextView)mainView.findViewById(R.id.cheaperItemTV);
		
		selectionRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any id other than the three-item button falls back to two-item mode, the same as
				// compareTwoRB.
				switch(checkedId) {
				case R.id.compareTwoRB:
					selectionType = 0;
					layout.setVisibility(View.GONE);
					ppuLayout.setVisibility(View.GONE);
					break;
				case R.id.compareThreeRB:
					selectionType = 1;
					layout.setVisibility(View.VISIBLE);
					ppuLayout.setVisibility(View.VISIBLE);
					break;
				default:
					selectionType = 0;
					layout.setVisibility(View.GONE);
					ppuLayout.setVisibility(View.GONE);
				}
			}
		});
		
		Button resetButton = (Button)mainView.findViewById(R.id.resetBtn);
		resetButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The current mode is passed so the third item's fields are cleared only when they
				// are shown.
				resetItems(selectionType);
			}
		});
		
		Button compareButton = (Button)mainView.findViewById(R.id.compareBtn);
		compareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				compareItems(selectionType);
			}
		});
		
		// Created here rather than at declaration, so compareItems depends on onCreateView having
		// run.
		prices = new double[3];
		priceTool = new TenTool();
		
		return mainView;
	}
	
	/**
	 * Fields are checked in the order price 1, size 1, price 2, size 2. The first one that fails
	 * gets a toast, takes focus and is emptied, and no result is changed. The zero test compares
	 * text, so it matches only the exact string "0".
	 */
	protected void compareItems(int selection) {
		String price1 = editPrice1.getText().toString();
		String size1 = editSize1.getText().toString();
		String price2 = editPrice2.getText().toString();
		String size2 = editSize2.getText().toString();
		
		// Check values
		if(TenTool.isNumber(price1) && !price1.equals("0")) {
			if(TenTool.isNumber(size1) && !size1.equals("0")) {
				if(TenTool.isNumber(price2) && !price2.equals("0")) {
					if(TenTool.isNumber(size2) && !size2.equals("0")) {

						double item1Price = Double.parseDouble(price1);
						double item1Size = Double.parseDouble(size1);
						double item2Price = Double.parseDouble(price2);
						double item2Size = Double.parseDouble(size2);
						
						// Calculate price per item
						double pricePerItem1 = priceTool.round(item1Price/item1Size, 2);
						double pricePerItem2 = priceTool.round(item2Price/item2Size, 2);
						
						// 1 = three items selected, otherwise two
						switch(selection) {
						// The third item is checked only here, after items 1 and 2 have passed.
						case 1: 
							// Get entries for three items
							String price3 = editPrice3.getText().toString();
							String size3 = editSize3.getText().toString();
							// Verify entries
							if(TenTool.isNumber(price3) && !price3.equals("0")) {
								if(TenTool.isNumber(size3) && !size3.equals("0")) {
									// Parse String to Double
									double item3Price = Double.parseDouble(price3);
									double item3Size = Double.parseDouble(size3);
									// Calculate price per item
									double pricePerItem3 = priceTool.round(item3Price/item3Size, 2);
									
									// All three slots are overwritten on each call, so values from
									// an earlier comparison never remain.
									prices[0] = pricePerItem1;
									prices[1] = pricePerItem2;
									prices[2] = pricePerItem3;
									
									// sort array and get smallest value
									Arrays.sort(prices);
									double cheapestPrice = prices[0];
									
									// display results
									unitPrice3.setText("" + pricePerItem3);
									// Matches are tested from item 1 upward, so a tie goes to the
									// lower-numbered item; three-item mode never shows the
									// same_result text.
									if(cheapestPrice == pricePerItem1) {
										cheaperItem.setText(R.string.itemOne);
									} else if(cheapestPrice == pricePerItem2) {
										cheaperItem.setText(R.string.itemTwo);
									} else {
										cheaperItem.setText(R.string.itemThree);
									}
								} else {
									// Even when item 3 fails here, the code after the switch still
									// shows the unit prices of items 1 and 2.
									Toast.makeText(getActivity(), "Size / Count is required", Toast.LENGTH_LONG).show();
									editSize3.requestFocus();
									editSize3.setText("");
								}
							} else {
								Toast.makeText(getActivity(), "Price is required", Toast.LENGTH_LONG).show();
								editPrice3.requestFocus();
								editPrice3.setText("");
							}
							break;
						default:
							// Two-item mode reports an exact tie, for example 1.5 and 1.5, with
							// same_result rather than naming an item.
							if(pricePerItem1 < pricePerItem2) {
								cheaperItem.setText(R.string.itemOne);
							} else if(pricePerItem2 < pricePerItem1) {
								cheaperItem.setText(R.string.itemTwo);
							} else if(pricePerItem2 == pricePerItem1) {
								cheaperItem.setText(R.string.same_result);
							}
						}
						// Runs in both modes, including when item 3 failed validation.
						unitPrice1.setText("" + pricePerItem1);
						unitPrice2.setText("" + pricePerItem2);
					} else {
						Toast.makeText(getActivity(), "Size / Count is required", Toast.LENGTH_LONG).show();
						editSize2.requestFocus();
						editSize2.setText("");
					}
				} else {
					Toast.makeText(getActivity(), "Price is required", Toast.LENGTH_LONG).show();
					editPrice2.requestFocus();
					editPrice2.setText("");
				}
			} else {
				Toast.makeText(getActivity(), "Size / Count is required", Toast.LENGTH_LONG).show();
				editSize1.requestFocus();
				editSize1.setText("");
			}
		} else {
			Toast.makeText(getActivity(), "Price is required", Toast.LENGTH_LONG).show();
			editPrice1.requestFocus();
			editPrice1.setText("");
		}
	}

	/**
	 * Input fields become empty, and unit-price labels show "0". In two-item mode, the hidden
	 * third fields keep their text, which shows again when three-item mode is chosen.
	 */
	protected void resetItems(int selection) {
		if(selection == 1) {
			editPrice3.setText("");
			editSize3.setText("");
			unitPrice3.setText("0");
		}
		editPrice1.setText("");
		editSize1.setText("");
		editPrice2.setText("");
		editSize2.setText("");
		unitPrice1.setText("0");
		unitPrice2.setText("0");
		cheaperItem.setText(R.string.itemX);
	}

}
