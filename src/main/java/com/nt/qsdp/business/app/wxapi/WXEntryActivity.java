/*
 * Handles results that WeChat sends back. Each launch, and each later intent, goes to the SDK's
 * handleIntent, which calls onReq or onResp here. A response is only logged, and the activity then
 * finishes.
 */
package com.nt.qsdp.business.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;

	private static final String APP_ID = "";
    private static final String APP_SECRET = "";
    private String access_token = "";
    private String refresh_token = "";
    private String openid = "";
    private String nickName = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Colour 0 is fully transparent, so the activity's own window draws no background.
		getWindow().getDecorView().setBackgroundColor(0);
		api = WXAPIFactory.createWXAPI(this, APP_ID);
//      接收从微信传回来的结果，并在接口中回调结果,重写WXEntryActivity的onReq(BaseReq req) 和 onResp(BaseResp resp)
		api.handleIntent(getIntent(), this);
	}

	@Override
	 protected void onNewIntent(Intent intent) {
	     super.onNewIntent(intent);
	     // setIntent makes later getIntent calls return this newest delivery rather than the
	     // launching intent.
	     setIntent(intent);
	     api.handleIntent(intent, this);
	 }

	@Override
	public void onReq(BaseReq req) {

		Log.w("test_bug","onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.w("test_bug","onResp");
		// Both branches are empty, so denied auth and every other code reach finish the same way.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			break;

		default:
			break;
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

}
