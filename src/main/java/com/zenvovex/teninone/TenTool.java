package com.zenvovex.teninone;

public class TenTool {
	
	public double round(double val, int places) {	    
	    // Scale, round half up, then unscale. For example, round(3.14159, 2) gives 314.159, then
	    // 314, then 3.14.
	    long factor = (long)Math.pow(10,places);  
	    val = val * factor;
	    long tmp = Math.round(val);       
	    return (double)tmp/factor;        
	  }

	/**
	 * Tells whether the text of a numeric field parses as a number. Such a field still takes "", a
	 * lone "." or a lone "-", and none of these does.
	 */
	public static boolean isNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

}
