/*
 * Start screen: it labels the offer buttons, sets up config, analytics, the update check and
 * billing, then shows sign-up or the notice. Billing answers go to PurchaseReporter by item index,
 * and an offer click turns the product named by the button's tag into a PayOrder.
 */
package com.raldato.shoot;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import api.plugin.business.PushActivity;
import api.plugin.business.SignUpActivity;

import com.android.lib.GameConfig;
import com.pay.PayChannel;
import com.pay.PayManager;
import com.pay.PayOrder;
import com.raldato.store.ProductInfo;
import com.raldato.store.PurchaseReporter;
import com.umeng.UmengImpl;

public class MenuActivity extends ShootActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		// Each offer button's tag must hold a numeric index into ProductInfo.PRODUCTS, because
		// product() parses it; a missing tag fails here.
		for (int id : new int[] { R.id.offer_7, R.id.offer_8 }) {
			Button offer = findViewById(id);
			offer.setText(product(offer).title);
		}

		GameConfig.init();
		UmengImpl.init(this);
		UmengImpl.OnlineConfig.init(this);
		UmengImpl.update(this);
		if (PayManager.isPaySupported(this)) {
			PayManager.initPay(this, new PayChannel.PayCallback() {
				public void onSuccess(PayOrder order) {
					PurchaseReporter.reportPurchase(order.itemIndex);
				}

				public void onError(PayOrder order, int errorCode) {
					PurchaseReporter.showProductOffer(order.itemIndex);
				}

				public void onCancel(PayOrder order) {
					PurchaseReporter.refreshProductOffer(order.itemIndex);
				}
			});
		}

		// trySignUp gives false once the sign-up screen has already opened today, and the notice
		// is then launched at once; otherwise the notice follows a successful sign-up.
		boolean signUp = SignUpActivity.trySignUp(this,
				new SignUpActivity.SignUpCallback() {
					public void onSuccess() {
						PushActivity.launch(MenuActivity.this);
					}

					public void onDaySelected(int day) {
						Toast.makeText(MenuActivity.this,
								getString(R.string.signup_day, day),
								Toast.LENGTH_SHORT).show();
					}
				});
		if (!signUp) {
			PushActivity.launch(this);
		}
	}

	private static ProductInfo product(View offer) {
		return ProductInfo.PRODUCTS[Integer.parseInt(offer.getTag().toString())];
	}

	public void onOfferClick(View v) {
		ProductInfo product = product(v);
		PayOrder order = new PayOrder();
		order.productName = product.title;
		order.orderDesc = product.description;
		order.pointNum = product.payCode;
		order.itemIndex = product.index;
		order.price = product.priceCents;
		// true selects SMS payment, as the answers in PayManagerTest show.
		PayManager.pay(this, order, true);
	}
}
