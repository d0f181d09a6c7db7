package com.zenvovex.teninone;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Works out a shopping total from price, two stacked percentage discounts, quantity and sales tax.
 * onCreateView binds five input fields and two output TextViews, wires the buttons and creates the
 * TenTool used for rounding. calculateDiscount validates each field in screen order, checks the
 * discount cap, then computes the discounted price, the taxed total and the savings, all rounded
 * to two places. Static TenTool.isNumber does the parsing checks, while the instance shoppingTool
 * does the rounding, so onCreateView must run first.
 */
public class ShoppingCalculator extends Fragment {
    private EditText editPrice;
    private EditText editDiscount;
    private EditText editExtra;
    private EditText editQuantity;
    private EditText editTax;
    private TextView priceView;
    private TextView savingsView;
    private TenTool shoppingTool;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View shoppingView = View.inflate(getActivity(), R.layout.fragment_shopping_calculator, null);

        editPrice = (EditText) shoppingView.findViewById(R.id.priceET);
        editPrice.setHint("0");
        // Each input is given the same "0" hint and black text.
        editPrice.setTextColor(Color.BLACK);

        editDiscount = (EditText) shoppingView.findViewById(R.id.discountET);
        editDiscount.setHint("0");
        editDiscount.setTextColor(Color.BLACK);

        editExtra = (EditText) shoppingView.findViewById(R.id.extraDiscountET);
        editExtra.setHint("0");
        editExtra.setTextColor(Color.BLACK);

        editQuantity = (EditText) shoppingView.findViewById(R.id.quantityET);
        editQuantity.setHint("0");
        editQuantity.setTextColor(Color.BLACK);

        editTax = (EditText) shoppingView.findViewById(R.id.salesTaxET);
        editTax.setHint("0");
        editTax.setTextColor(Color.BLACK);

        priceView = (TextView) shoppingView.findViewById(R.id.finalPriceTV);

        savingsView = (TextView) shoppingView.findViewById(R.id.savingsTV);

        Button resetButton = (Button) shoppingView.findViewById(R.id.resetBtn);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetShoppingCalculator();
            }
        });

        Button calculateButton = (Button) shoppingView.findViewById(R.id.calculateBtn);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateDiscount();
            }
        });

        // Created here rather than at declaration, so calculateDiscount depends on onCreateView
        // having run.
        shoppingTool = new TenTool();

        return shoppingView;
    }

    /**
     * Each failing field shows its own toast, takes focus and is cleared; only the first failure
     * in the order below is reported.
     */
    protected void calculateDiscount() {
        String price = editPrice.getText().toString();
        String discount = editDiscount.getText().toString();
        String extraDiscount = editExtra.getText().toString();
        String quantity = editQuantity.getText().toString();
        String tax = editTax.getText().toString();

        // Price and quantity reject the literal "0", while the discount and tax fields accept it.
        if (!TenTool.isNumber(price) || price.equals("0")) {
            Toast.makeText(getActivity(), "Price is required", Toast.LENGTH_LONG).show();
            editPrice.requestFocus();
            editPrice.setText("");
        } else if (!TenTool.isNumber(discount)) {
            Toast.makeText(getActivity(), "Enter discount or ZERO", Toast.LENGTH_LONG).show();
            editDiscount.requestFocus();
            editDiscount.setText("");
        } else if (!TenTool.isNumber(extraDiscount)) {
            Toast.makeText(getActivity(), "Enter extra discount or ZERO", Toast.LENGTH_LONG).show();
            editExtra.requestFocus();
            editExtra.setText("");
        } else if (!TenTool.isNumber(quantity) || quantity.equals("0")) {
            Toast.makeText(getActivity(), "Enter quantity or ONE", Toast.LENGTH_LONG).show();
            editQuantity.requestFocus();
            editQuantity.setText("");
        } else if (!TenTool.isNumber(tax)) {
            Toast.makeText(getActivity(), "Enter tax or ZERO", Toast.LENGTH_LONG).show();
            editTax.requestFocus();
            editTax.setText("");
        } else {
            double itemPrice = Double.parseDouble(price);
            double itemDiscount = Double.parseDouble(discount);
            double extraDiscountOff = Double.parseDouble(extraDiscount);
            double numberOfItems = Double.parseDouble(quantity);
            double salesTax = Double.parseDouble(tax);

            // Only the larger discount is checked: the larger of the two, divided by 100 and
            // rounded to two places by TenTool.round, must not exceed 1.
            if (shoppingTool.round(Math.max(itemDiscount, extraDiscountOff)/100, 2) > 1) {
                Toast.makeText(getActivity(), "Discount cannot exceed 100%", Toast.LENGTH_LONG).show();
                editDiscount.requestFocus();
                editDiscount.setText("");
            } else {
                // The discounts stack rather than add: 20 and 10 give 30 minus 200/100, which is
                // 28 percent off.
                double totalDiscount = itemDiscount + extraDiscountOff -
                        (itemDiscount * extraDiscountOff) / 100;

                // Example: price 50, quantity 2 and 28 percent off give 100 times 72/100, which is
                // 72.
                double salePrice = numberOfItems * itemPrice * (100 - totalDiscount) / 100;
                // Tax is applied after the discount: 8 percent on 72 gives 108 times 72/100, which
                // is 77.76.
                double salePlusTax = (100 + salesTax) * salePrice / 100;

                salePlusTax = shoppingTool.round(salePlusTax, 2);
                salePrice = shoppingTool.round(salePrice, 2);
                // Savings uses the rounded pre-tax sale price and leaves tax out: 100 minus 72 is
                // 28.
                double savings = shoppingTool.round(((itemPrice * numberOfItems) - salePrice), 2);
                // Concatenating a double uses Double.toString, so whole amounts show with one
                // decimal, as in "28.0".
                savingsView.setText(savings + "");

                priceView.setText(salePlusTax + "");
            }
        }
    }

    protected void resetShoppingCalculator() {
        editPrice.setText("");
        editDiscount.setText("");
        editExtra.setText("");
        editQuantity.setText("");
        editTax.setText("");
        // Reset shows "0.00", while a calculated result can show a form such as "28.0".
        priceView.setText("0.00");
        savingsView.setText("0.00");
    }
}
