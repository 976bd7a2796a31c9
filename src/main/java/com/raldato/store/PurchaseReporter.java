/*
 * Routes purchase outcomes for catalog items to the game screens that sell them and records
 * successful purchases with an analytics pay event. reportPurchase looks up the item in
 * ProductInfo.PRODUCTS, notifies the screen that owns it by index, and then reports the price
 * under an event name. showProductOffer and refreshProductOffer only forward an index to a
 * screen's failure or cancellation callback. Indices without a case get no screen notice.
 */
package com.raldato.store;

import com.android.lib.StringUtil;
import com.raldato.shoot.Armory_0_Activity;
import com.raldato.shoot.EndActivity;
import com.raldato.shoot.GameActivity;
import com.raldato.shoot.MenuActivity;
import com.raldato.shoot.Store_0_Activity;
import com.raldato.shoot.Store_1_Activity;
import com.umeng.UmengImpl;
import com.umeng.analytics.game.UMGameAgent;

public class PurchaseReporter {
	 /**
	  * An index outside 0 to 17 makes the array lookup throw before any screen is notified.
	  */
	 public static void reportPurchase(int purchaseIndex) {
	        String eventName = null;
	        // Both operands are ints, so the division runs in integer arithmetic before widening:
	        // 200 gives 2.0 and 1000 gives 10.0.
	        double priceInYuan = ProductInfo.PRODUCTS[purchaseIndex].priceCents / 100;
	        // 200 gives 20000.0 here.
	        double priceInCents = ProductInfo.PRODUCTS[purchaseIndex].priceCents * 100;
	        
	        // Indices 0 to 6 have no case, so eventName stays null and they go through the unnamed
	        // pay overload.
	        switch (purchaseIndex) {
	            case 7:
	                MenuActivity.onPurchaseSuccess(purchaseIndex);
	                eventName = "introductory_package";
	                break;
	            case 9:
	                EndActivity.onPurchaseSuccess(purchaseIndex);
	                eventName = "elite_package";
	                break;
	            case 8:
	                MenuActivity.onPurchaseSuccess(purchaseIndex);
	                eventName = "limited_time_offer";
	                break;
	            case 10:
	                // The armory is notified only if it is active; the purchase is reported either
	                // way.
	                if (Armory_0_Activity.isActive()) {
	                    Armory_0_Activity.onPurchaseSuccess(purchaseIndex);
	                }
	                eventName = "add_coin";
	                break;
	            case 11: //双倍优惠
	                // Only the first active screen among the armory, store 0 and store 1, checked
	                // in that order, is notified; if none is active, the pay event is still sent.
	                if (Armory_0_Activity.isActive()) {
	                    Armory_0_Activity.onPurchaseSuccess(purchaseIndex);
	                } else if (Store_0_Activity.isActive()) {
	                    Store_0_Activity.onPurchaseSuccess(purchaseIndex);
	                } else if (Store_1_Activity.isActive()) {
	                    Store_1_Activity.onPurchaseSuccess(purchaseIndex);
	                }
	                eventName = "double_preferential";
	                break;
	            case 12:
	                GameActivity.onPurchaseSuccess(purchaseIndex);
	                eventName = "buy_heart_rate";
	                break;
	            case 13:
	                GameActivity.onPurchaseSuccess(purchaseIndex);
	                eventName = "buy_bullet";
	                break;
	            case 14:
	                GameActivity.onPurchaseSuccess(purchaseIndex);
	                eventName = "buy_snip";
	                break;
	            case 15: //黄金沙漠之鹰
	                // Unlike cases 10 and 11, this one notifies the armory without checking that
	                // it is active.
	                Armory_0_Activity.onPurchaseSuccess(purchaseIndex);
	                eventName = "buy_golden_eagle";
	                break;
	            case 16:
	                GameActivity.onPurchaseSuccess(purchaseIndex);
	                eventName = "go_on_small";
	                break;
	            case 17:
	                GameActivity.onPurchaseSuccess(purchaseIndex);
	                eventName = "go_on_big";
	                break;
	        }
	        
	        // A named event reports a quantity of 1 for that item along with both price values.
	        if (!StringUtil.isEmpty(eventName)) {
	            UMGameAgent.pay(priceInYuan, eventName, 1, priceInCents, UmengImpl.PaySource.SKYMOBI);
	        } else {
	            UMGameAgent.pay(priceInYuan, priceInCents, UmengImpl.PaySource.SKYMOBI);
	        }
	    }
	
	 public static String[] keys = new String[] { "id" };
	 
	 /**
	  * Only indices 7, 8, 14 and 17 reach a screen, each through its onPurchaseFailed callback;
	  * any other index does nothing.
	  */
	 public static void showProductOffer(int productIndex) {
	        switch (productIndex) {
	            case 7:
	            	MenuActivity.onPurchaseFailed(productIndex);
	                break;
	            case 8:
	            	MenuActivity.onPurchaseFailed(productIndex);
	                break;
	            case 14:
	            	GameActivity.onPurchaseFailed(productIndex);
	                break;
	            case 17:
	            	GameActivity.onPurchaseFailed(productIndex);
	                break;
	        }
	    }
	 
	 /**
	  * The index set differs from showProductOffer: 11 goes to the first active of the armory,
	  * store 0 and store 1, 16 and 17 go to the game screen's cancellation callback rather than
	  * its failure one, and 14 is not handled.
	  */
	 public static void refreshProductOffer(int productIndex) {
	        switch (productIndex) {
	            case 7:
	                MenuActivity.onPurchaseFailed(productIndex);
	                break;
	            case 8:
	                MenuActivity.onPurchaseFailed(productIndex);
	                break;
	            case 11:
	                if (Armory_0_Activity.isActive()) {
	                    Armory_0_Activity.onPurchaseFailed(productIndex);
	                } else if (Store_0_Activity.isActive()) {
	                    Store_0_Activity.onPurchaseFailed(productIndex);
	                } else if (Store_1_Activity.isActive()) {
	                    Store_1_Activity.onPurchaseFailed(productIndex);
	                }
	                break;
	            case 16:
	                GameActivity.onPurchaseCancelled(productIndex);
	                break;
	            case 17:
	                GameActivity.onPurchaseCancelled(productIndex);
	                break;
	        }
	    }
}
