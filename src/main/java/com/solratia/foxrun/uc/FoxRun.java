/*
 * Hosts a Cocos2d-x game in an Android activity and connects it to an offline payment SDK.
 * onCreate starts analytics and then the SDK, whose callback object decides what happens next: a
 * failed init or a confirmed exit ends the process, and a successful payment reports the static
 * payid to native code through paySuccess. Purchases come in through pay, which records the charge
 * point in payid and moves to the UI thread before doPay builds the SDK request. Exits go through
 * exitout to doExit. Each lifecycle override calls the superclass first, then forwards to sdkObj
 * unless it is still null.
 */
package com.solratia.foxrun.uc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.platform.sdkkit.middlewear.offline.PlatformCallBack;
import com.platform.sdkkit.middlewear.offline.PlatformSDKCore;
import com.umeng.mobclickcpp.MobClickCppHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FoxRun extends Cocos2dxActivity
{
	//加载本地库
	static
    {    
        // The static initializer runs once when the class loads, before any native method such as
        // paySuccess can be called. The cocos2dcpp library must be loaded first so those natives
        // can resolve.
        MobClickCppHelper.loadLibrary(); 
        System.loadLibrary("cocos2dcpp");
    }
    
    /**
     * Holds the charge point of the latest pay request. payCallBack reports this value rather than
     * the productid the SDK hands back, so it must stay set until the callback fires.
     */
    public static String payid = "";
    /**
    SDK核心对象
    */
   PlatformSDKCore sdkObj;
   
   public static Object getInstance()
   {
	   Log.i("找到啦", "啊啊啊啊啊啊啊");
	   return Cocos2dxActivity.getContext();
   }
   
	@Override
    public Cocos2dxGLSurfaceView onCreateView()
    {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB565 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
	
   @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MobClickCppHelper.init(this);
        // Runs after super.onCreate. sdkObj stays null until this call, which is why every
        // lifecycle override checks it for null.
        initPaySDK();
        Log.i("我靠", "这办法不行啊");
    }
   
   /**
    *  初始化支付SDK
    */
   private void initPaySDK(){
	   sdkObj = PlatformSDKCore.getInstance();
	   sdkObj.init(this, new Bundle(), new PlatformCallBack() {
		   /**  
		    * code=1：初始化成功   
		    * 其他：初始化失败，系统退出    
		    */
		   @Override 
		    public void initCallBack(int code, String msg) {   
		    	// Any code other than success ends the process at once.
		    	if(code!=PlatformCallBack.STATUS_SUCCESS)   
		    	{    //初始化失败，系统退出
		    		System.exit(0);   
		    		}
		    }
		   
		   @Override
		    public void  payCallBack(String appOrderId, int productid,int status, String msg) {   
		    	if(status== PlatformCallBack.STATUS_SUCCESS){       
		    		// Reports payid, not productid. For example, pay("2") sets payid to "2", and a
		    		// successful result then calls paySuccess("2").
		    		FoxRun.paySuccess(payid);
		    		} 
		    	else
		    	{      
		    		Log.i("Fail", "阿娇岁的老卡");
					}
		    }   
		   
		   @Override
		    public void exitGameCallBack(int code, String msg) {  
		    	if(code==PlatformCallBack.STATUS_SUCCESS){
		    	// code=1时，系统退出    
		    		System.exit(0);   
		    		}
		    }
	   });
   }
   
   private void showMsg(final String tag,final int productid,final int status,final String msg)
   {
   	runOnUiThread(new Runnable()
   	{
   		@Override
   		public void run() {
   			Toast.makeText(FoxRun.this,  "status = " +(status ==1 ?"success":"failed")  +"productid:" + productid +  " msg = " + msg , Toast.LENGTH_SHORT).show();
   		}
   	});
   }
   
   private void showMsg(final String tag, final int status,final String msg)
   {
   	runOnUiThread(new Runnable()
   	{
   		@Override
   		public void run() {
   			Toast.makeText(FoxRun.this,  "status = " +(status ==1 ?"success":"failed")   + " msg = " + msg , Toast.LENGTH_SHORT).show();
   		}
   	});
   }

   //按计费点组装支付参数并发起支付
   public void doPay(String chargePoint)
   {
   	Bundle bundle = new Bundle();
		// pay only ever passes "1" to "3". Any other value reaching doPay adds none of the amount,
		// productName or productid keys, yet the request is still sent with the empty role and
		// order fields.
		if ("1".equals(chargePoint)) {
			bundle.putInt("amount",200);
			bundle.putString("productName", "购买12000金币");
			bundle.putInt("productid",1);
		} else if ("2".equals(chargePoint)) {
			bundle.putInt("amount", 400);
			bundle.putString("productName", "购买30000金币");
			bundle.putInt("productid",2);
		}else if ("3".equals(chargePoint)) {
			bundle.putInt("amount", 600);
			bundle.putString("productName", "购买50000金币");
			bundle.putInt("productid",3);
		}
		bundle.putString("roleId", "");
		bundle.putString("appOrderId", "");
		bundle.putString("roleName", "");
		bundle.putString("extInfo", "");
		// 调用sdk支付接口
		sdkObj.pay(this, bundle);
   }
   
   /**调用退出接口*/
	public void doExit()
	{
		sdkObj.exitGame(this);
	}    
   
   public void exitout()
   {
	   // Posts to the UI thread, so exitGame runs there whichever thread calls exitout.
	   runOnUiThread(new Runnable() 
	   {
		    @Override
		    public void run() 
		    { 
		    	doExit();   
		    } 
	   });
   }
	    
	public void pay(final String chargePoint) {
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Log.i("1231231", chargePoint);
				// A charge point other than "1", "2" or "3" does nothing here: payid keeps its
				// previous value and no payment starts.
				if ("1".equals(chargePoint)) {
					payid="1";
					Log.i("xxx1", "你他妈的出不出来");
					doPay("1");
				} else if ("2".equals(chargePoint)) {
					payid="2";
					Log.i("xxx2", "你他妈的出不出来");
					doPay("2");
				}else if ("3".equals(chargePoint)) {
					payid="3";
					Log.i("xx3", "你他妈的出不出来");
					doPay("3");
				}
			}
		});
		
	}
	
	public static native void paySuccess(String payid);
    public static native void payFailed(String payid);
    
	 @Override 
	 protected void onStop()
	 {
		 super.onStop();
		 // sdkObj is assigned in onCreate, so this guard covers lifecycle calls that arrive before
		 // it exists.
		 if(sdkObj != null)
		 {
			 sdkObj.onStop();
		 }
	 } 
	 
	 @Override
	 protected void onPause()
	 {
		 super.onPause();
		 if(sdkObj != null)
		 {
			 sdkObj.onPause();
		 }
	 }

	 @Override
	 protected void onDestroy()
	 {
		 super.onDestroy();
		 if(sdkObj != null)
		 {
			 sdkObj.onDestroy();
		 }
	 }

	 @Override
	 protected void onResume() {
		 super.onResume();
		 if(sdkObj != null)
		 {
			 sdkObj.onResume();
		 }
	 }
				
	 @Override 
	 protected void onNewIntent(Intent intent)
	 {   
		 super.onNewIntent(intent);
		 if(sdkObj != null)
		 {                 
			 sdkObj.onNewIntent(intent);
		 }
	 }
	 
	
}
