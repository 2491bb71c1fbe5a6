package com.platform.sdkkit.middlewear.offline;

/**
 * 平台回调接口
 * 
 */
public interface PlatformCallBack {

    /**
     * These are the only result values callbacks receive; any head status other than 1 arrives as
     * STATUS_FAIL.
     */
    static final int STATUS_SUCCESS = 1;
    static final int STATUS_FAIL= -1; 
	
	/**
	 * 初始化时回调
	 * @param	result  1 成功 -1 失败
	 * @param	msg	消息体
	 */	
	public void initCallBack(int result, String msg);
	
	/**
	 * 退出时回调
	 * @param	result  1 成功 -1 失败
	 * @param	msg	消息体
	 */	
	public void exitGameCallBack(int result, String msg);
	
	/**
	 * 支付时回调
	 * @param   payOrderId  订单号
	 * @param 	productId  产品Id
	 * @param   result  1 成功  -1 失败
	 * @param	msg	消息体
	 */	
	public void payCallBack(String payOrderId,int productId, int result,String msg);        
}
