/*
 * Plain data for one purchase; pointNum is parsed as an integer in SMS payment.
 */
package com.pay;

public class PayOrder {
	public String productName;
	public String orderDesc;
	public String pointNum;

	public int itemIndex;
	public int price;
}
